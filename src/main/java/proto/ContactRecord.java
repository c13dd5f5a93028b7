/*
 * Protocol buffer lite message with a header, name, address, four list fields and notes; its
 * generic operations are dispatched by method code through m. A single default instance is created
 * at class load and returned for the default lookup, and builders are made over it.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;

public final class ContactRecord extends i0 implements A0_2 {
   private int flags;
   private H_2 header;
   /**
    * Starts at 2; the default branch of m overwrites it with 0 for a null argument or 1 otherwise.
    */
   private byte memoizedIsInitialized = (byte)2;
   private String name = "";
   private String address = "";
   private o0_2 itemsA = G0_2.d;
   /**
    * The four list fields start out referring to the same G0_2.d object.
    */
   private o0_2 itemsB = itemsA;
   private o0_2 itemsC = itemsB;
   private o0_2 itemsD = itemsC;
   private String notes = "";
   private static final ContactRecord defaultInstance = new ContactRecord();

   public static ContactRecord getDefaultInstance() {
      return defaultInstance;
   }

   // Dispatches the protobuf-lite operations by their method code.
   @Override
   public final Object m(int method, i0 argument) {
      // The code is shifted down by one, so m(1, x) returns the flag, m(3, x) the H0 table object,
      // m(4, x) a new record, m(5, x) a builder and m(6, x) the default instance; code 2 and every
      // unlisted code fall to default.
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", "", I_2.class, "", ServiceLocation.class, "", "", G_2.class, ""};
            return new H0(defaultInstance, "", objects);
         case 3:
            return new ContactRecord();
         case 4:
            return new protobuilder.MessageBuilder(defaultInstance);
         case 5:
            return defaultInstance;
         default:
            this.memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
            return null;
      }
   }

   static {
      // Runs after defaultInstance is assigned, since static initializers run in textual order, so
      // the value passed to i0.h is already set.
      i0.h(ContactRecord.class, defaultInstance);
   }

   public final H_2 getHeader() {
      H_2 header = this.header;
      // With no header set, H_2.n() is returned in place of null.
      return header == null ? H_2.n() : header;
   }

   public final String getName() {
      return this.name;
   }

   public final String getAddress() {
      return this.address;
   }

   public final o0_2 getItemsA() {
      return this.itemsA;
   }

   public final o0_2 getItemsB() {
      return this.itemsB;
   }

   public final o0_2 getItemsC() {
      return this.itemsC;
   }

   public final o0_2 getItemsD() {
      return this.itemsD;
   }
}
