// Compile-only accessor for the package-private viewDragHelper of SwipeDismissBehavior, used by a merged class's library case.
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {}

    @SuppressWarnings("rawtypes")
    public static ViewDragHelper viewDragHelper(SwipeDismissBehavior behavior) { return behavior.viewDragHelper; }
}
