// Compile-only stand-in for a library internal used by a merged class's library case.
package com.facebook;

import android.content.Context;
import java.util.HashSet;

public final class j_2 {
    public static HashSet<Object> a;
    public static String c;
    public static Context h;

    public static void i(Context context, String applicationId) {}
}
