// Compile-only accessor for the package-private lastInsets of CollapsingToolbarLayout, used by a merged class's library case.
package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

public final class CollapsingToolbarAccess {
    private CollapsingToolbarAccess() {}

    public static Object lastInsets(CollapsingToolbarLayout layout) { return layout.lastInsets; }

    public static void setLastInsets(CollapsingToolbarLayout layout, Object insets) { layout.lastInsets = (WindowInsetsCompat) insets; }
}
