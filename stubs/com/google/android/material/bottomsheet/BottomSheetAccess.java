// Compile-only accessor for the package-private findScrollingChild of BottomSheetBehavior, used by a merged class's library case.
package com.google.android.material.bottomsheet;

import android.view.View;

public final class BottomSheetAccess {
    private BottomSheetAccess() {}

    @SuppressWarnings("rawtypes")
    public static View findScrollingChild(BottomSheetBehavior behavior, View view) { return behavior.findScrollingChild(view); }
}
