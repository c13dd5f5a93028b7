/*
 * A global-layout listener shared by several owners, chosen by kind, that does its work once views
 * have been measured. The CameraActivity, ExpandableView and spinner cases unregister themselves,
 * so each runs on a single layout pass. The menu popup cases and the ListPopupWindow fallback stay
 * registered. On every pass they re-show their windows while the anchor is still shown, and
 * dismiss them when it is not.
 */
package app.camera.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.view.menu.MenuPopupAccess;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SpinnerAccess;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.ui.common.ExpandableView;
import hu.teldalio.metereye.eon.CameraActivity;

import java.util.List;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int kind;

    public LayoutReadyListener(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    /**
     * Dispatches on kind: 0 expects a CameraActivity, 1 an ExpandableView, 2 a cascading menu popup, 3 a
     * standard menu popup, 4 an AppCompatSpinner, and anything else its dropdown popup. A mismatched owner fails at the cast.
     */
    public void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                {
                    CameraActivity activity = (CameraActivity) this.owner;
                    // The listener is removed first so that later layout passes leave the peek
                    // height alone. Measured height is valid only after layout, which is why this
                    // waits for one.
                    activity.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int measuredHeight = activity.rootLayout.getMeasuredHeight();
                    // The sheet's peek height becomes the root layout's full measured height.
                    activity.sheetBehavior.setPeekHeight(measuredHeight);
                    return;
                }
            case 1:
                {
                    ExpandableView expandableView = (ExpandableView) this.owner;
                    View titleLayout = expandableView.titleLayout;
                    if (titleLayout == null) {
                        // An unset lateinit property throws here, so the throw null below is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("titleLayout");
                        throw null;
                    }
                    titleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams layoutParams = expandableView.getLayoutParams();
                    // -1 marks a title height that has not been measured; after the first pass the
                    // cached value is kept.
                    if (expandableView.titleHeight == -1) {
                        View measuredTitle = expandableView.titleLayout;
                        if (measuredTitle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("titleLayout");
                            throw null;
                        }
                        expandableView.titleHeight = measuredTitle.getMeasuredHeight();
                    }
                    // The view expands without animation only when it is expanded and both heights
                    // are known. Example: expanded with contentHeight -1 instead collapses to the
                    // title height.
                    if (expandableView.expanded && expandableView.contentHeight != -1 && expandableView.titleHeight != -1) {
                        expandableView.setExpandedWithoutAnimation(true);
                    } else {
                        layoutParams.height = expandableView.titleHeight;
                        expandableView.setLayoutParams(layoutParams);
                    }
                    View contentLayout = expandableView.contentLayout;
                    if (contentLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentLayout");
                        throw null;
                    }
                    // Content ends up VISIBLE in every outcome of this case, whether the view
                    // expanded or collapsed.
                    if (contentLayout.getVisibility() != View.VISIBLE) {
                        View hiddenContent = expandableView.contentLayout;
                        if (hiddenContent == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("contentLayout");
                            throw null;
                        }
                        hiddenContent.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            case 2:
                {
                    ShowableListMenu popup = (ShowableListMenu) this.owner;
                    // Nothing happens while the popup is hidden. The first menu's window alone
                    // decides modality for the whole cascade.
                    if (popup.isShowing()) {
                        List<?> infos = MenuPopupAccess.showingMenus(popup);
                        // Modal windows are left untouched. Non-modal ones are shown again so they
                        // track the anchor's new position.
                        if (infos.size() > 0 && !MenuPopupAccess.menuWindow(infos.get(0)).isModal()) {
                            View anchor = MenuPopupAccess.cascadingAnchor(popup);
                            // A missing or hidden anchor dismisses the whole cascade, not just one
                            // level.
                            if (anchor != null && anchor.isShown()) {
                                for (Object info : infos) {
                                    MenuPopupAccess.menuWindow(info).show();
                                }
                            } else {
                                popup.dismiss();
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    ShowableListMenu popup = (ShowableListMenu) this.owner;
                    // The same rule applies to a single standard menu window: re-show it while the
                    // anchor is shown, otherwise dismiss.
                    if (popup.isShowing() && !MenuPopupAccess.standardWindow(popup).isModal()) {
                        View anchor = MenuPopupAccess.standardAnchor(popup);
                        if (anchor != null && anchor.isShown()) {
                            MenuPopupAccess.standardWindow(popup).show();
                        } else {
                            popup.dismiss();
                        }
                    }
                    return;
                }
            case 4:
                {
                    AppCompatSpinner spinner = (AppCompatSpinner) this.owner;
                    // The popup opens only if it is not already showing, and it uses the spinner's
                    // text direction and alignment.
                    if (!SpinnerAccess.internalPopupShowing(spinner)) {
                        int textDirection = spinner.getTextDirection();
                        int textAlignment = spinner.getTextAlignment();
                        SpinnerAccess.showInternalPopup(spinner, textDirection, textAlignment);
                    }
                    ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                    // The observer may be null, so removal is guarded.
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                    }
                    return;
                }
        }
        // Reached for any kind other than 0 to 4.
        ListPopupWindow popup = (ListPopupWindow) this.owner;
        View view = popup.getAnchorView();
        // A visible anchor gets a recomputed content width before show repositions the popup;
        // otherwise the popup is dismissed. The listener stays registered.
        if (SpinnerAccess.isVisibleToUser(popup, view)) {
            SpinnerAccess.computeContentWidth(popup);
            popup.show();
        } else {
            popup.dismiss();
        }
    }
}
