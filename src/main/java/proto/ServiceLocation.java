/*
 * Protocol buffer lite message with a name, code, label and a numeric kind, dispatched through m
 * like the other messages but with no stored initialization flag.
 */
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0;

public final class ServiceLocation extends i0 implements A0_2 {
   private int flags;
   /**
    * Holds the raw stored value; callers see it only through getKind's mapping.
    */
   private int kind;
   private String name = "";
   private String code = "";
   private String label = "";
   private static final ServiceLocation defaultInstance = new ServiceLocation();

   public static ServiceLocation getDefaultInstance() {
      return defaultInstance;
   }

   // Dispatches the protobuf-lite operations by their method code.
   @Override
   public final Object m(int method, i0 argument) {
      switch (method - 1) {
         case 0:
            // Returns the constant 1 in place of a stored flag, and the default branch changes
            // nothing.
            return (byte) 1;
         case 2:
            Object[] objects = new Object[]{"", "", KindVerifier.INSTANCE, "", "", ""};
            return new H0(defaultInstance, "", objects);
         case 3:
            return new ServiceLocation();
         case 4:
            return new protobuilder.MessageBuilder(defaultInstance);
         case 5:
            return defaultInstance;
         default:
            return null;
      }
   }

   static {
      i0.h(ServiceLocation.class, defaultInstance);
   }

    public final String getName() {
        return name;
    }

    public final String getLabel() {
        return label;
    }

    public final String getCode() {
        return code;
    }

    // Maps the stored kind (0, 1, 2) to its number (1, 2, 3); unknown values give 1.
    public final int getKind() {
        int kind = this.kind;
        int result;
        // The inner branches set result to 0 for an unknown kind so the check below can swap it
        // for 1; for example, kind 7 gives 0 and then 1, while kind 1 keeps the 2 set first.
        if (kind != 0) {
            result = 2;
            if (kind != 1) {
                if (kind != 2) {
                    result = 0;
                } else {
                    result = 3;
                }
            }
        } else {
            result = 1;
        }
        if (result == 0) {
            return 1;
        }
        return result;
    }

}
