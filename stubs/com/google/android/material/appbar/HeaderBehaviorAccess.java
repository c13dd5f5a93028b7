// Compile-only accessor for the package-private onFlingFinished of material's header behaviors, used by a merged class's library case.
package com.google.android.material.appbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HeaderBehaviorAccess {
    private HeaderBehaviorAccess() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void onFlingFinished(Object behavior, CoordinatorLayout parent, View child) {
        ((HeaderBehavior) behavior).onFlingFinished(parent, child);
    }
}
