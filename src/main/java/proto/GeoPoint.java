/*
 * Protocol buffer lite message holding a latitude and longitude, with the same m dispatch and
 * class-load default instance as the other messages here.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0;

public final class GeoPoint extends i0 implements A0_2 {
   private int flags;
   private double latitude;
   private double longitude;
   /**
    * Stays 2 until the default branch of m stores 0 for a null argument or 1 otherwise.
    */
   private byte memoizedIsInitialized = (byte)2;
   private static final GeoPoint defaultInstance = new GeoPoint();

   public static GeoPoint getDefaultInstance() {
      return defaultInstance;
   }

   // Dispatches the protobuf-lite operations by their method code.
   @Override
   public final Object m(int method, i0 argument) {
      switch (method - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            return new H0(defaultInstance, "", objects);
         case 3:
            return new GeoPoint();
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
      i0.h(GeoPoint.class, defaultInstance);
   }

   /**
    * Unset coordinates read as 0.0, the Java default for double fields, so these getters cannot
    * tell a missing point from one at 0,0.
    */
   public final double getLatitude() {
      return this.latitude;
   }

   public final double getLongitude() {
      return this.longitude;
   }
}
