// Compile-only accessor for package-private members of AppCompatSpinner, used by a merged class's library case.
package androidx.appcompat.widget;

import android.view.View;

public final class SpinnerAccess {
    private SpinnerAccess() {}

    /** getInternalPopup().isShowing(). */
    public static boolean internalPopupShowing(AppCompatSpinner spinner) { return spinner.getInternalPopup().isShowing(); }

    /** getInternalPopup().show(textDirection, textAlignment). */
    public static void showInternalPopup(AppCompatSpinner spinner, int textDirection, int textAlignment) {
        spinner.getInternalPopup().show(textDirection, textAlignment);
    }

    /** DropdownPopup.isVisibleToUser(view). */
    public static boolean isVisibleToUser(ListPopupWindow popup, View view) {
        return ((AppCompatSpinner.DropdownPopup) popup).isVisibleToUser(view);
    }

    /** DropdownPopup.computeContentWidth(). */
    public static void computeContentWidth(ListPopupWindow popup) { ((AppCompatSpinner.DropdownPopup) popup).computeContentWidth(); }
}
