// Compile-only accessor for package-private members of AppCompat's menu popups, used by a merged class's library case.
package androidx.appcompat.view.menu;

import android.view.View;
import androidx.appcompat.widget.MenuPopupWindow;
import java.util.List;

public final class MenuPopupAccess {
    private MenuPopupAccess() {}

    /** CascadingMenuPopup.mShowingMenus. */
    public static List<?> showingMenus(Object popup) { return ((CascadingMenuPopup) popup).mShowingMenus; }

    /** CascadingMenuInfo.window (the info class is private, so only a trivial body compiles here). */
    public static MenuPopupWindow menuWindow(Object info) { return null; }

    /** CascadingMenuPopup.mShownAnchorView. */
    public static View cascadingAnchor(Object popup) { return ((CascadingMenuPopup) popup).mShownAnchorView; }

    /** StandardMenuPopup.mPopup. */
    public static MenuPopupWindow standardWindow(Object popup) { return ((StandardMenuPopup) popup).mPopup; }

    /** StandardMenuPopup.mShownAnchorView. */
    public static View standardAnchor(Object popup) { return ((StandardMenuPopup) popup).mShownAnchorView; }
}
