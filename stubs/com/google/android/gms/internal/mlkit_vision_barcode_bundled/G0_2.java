// Compile-only stand-in for a library internal used by a library fragment (protobuf-lite inside ML Kit barcode).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class G0_2 {
    public static final o0_2 d = null;
}
