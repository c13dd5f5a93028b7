// Compile-only stand-in for a library internal used by a library fragment (protobuf-lite inside ML Kit barcode).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class i0 {
    public abstract Object m(int method, i0 argument);

    public static void h(Class<?> type, i0 defaultInstance) {
    }
}
