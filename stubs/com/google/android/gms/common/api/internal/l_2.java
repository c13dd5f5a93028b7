// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package com.google.android.gms.common.api.internal;

public class l_2 {
}
