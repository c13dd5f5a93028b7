package app.camera.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;

import g8.j_2;

import hu.renvolio.android.ui.common.ExpandableView;
import hu.teldalio.metereye.eon.CameraActivity;

import j.C_2;
import j.e_2;
import j.f_2;

import k.N_2;

import java.util.ArrayList;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int kind;

    public LayoutReadyListener(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    /**
     * Dispatches on kind: 0 expects a CameraActivity, 1 an ExpandableView, 2 an f_2, 3 a C_2, 4 an
     * AppCompatSpinner, and anything else an N_2. A mismatched owner fails at the cast.
     */
    public void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                {
                    CameraActivity activity = (CameraActivity) this.owner;
                    // The listener removes itself before reading the height, so the height target
                    // is set once and later layouts do not resend it.
                    activity.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int measuredHeight = activity.rootLayout.getMeasuredHeight();
                    activity.sheetBehavior.setPeekHeight(measuredHeight);
                    return;
                }
            case 1:
                {
                    ExpandableView expandableView = (ExpandableView) this.owner;
                    View titleLayout = expandableView.titleLayout;
                    if (titleLayout == null) {
                        j_2.m("titleLayout");
                        throw null;
                    }
                    // One-shot like case 0. Removal happens before any height work, so this branch
                    // runs only on the first layout.
                    titleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams layoutParams = expandableView.getLayoutParams();
                    // A value of -1 means not yet measured. The title's measured height becomes
                    // the collapsed height the first time only.
                    if (expandableView.collapsedHeight == -1) {
                        View measuredTitle = expandableView.titleLayout;
                        if (measuredTitle == null) {
                            j_2.m("titleLayout");
                            throw null;
                        }
                        expandableView.collapsedHeight = measuredTitle.getMeasuredHeight();
                    }
                    // The expanded state is restored only when both heights are known. Otherwise
                    // the view is held at the collapsed height.
                    if (expandableView.expanded && expandableView.expandedHeight != -1 && expandableView.collapsedHeight != -1) {
                        expandableView.setExpandedWithoutAnimation(true);
                    } else {
                        layoutParams.height = expandableView.collapsedHeight;
                        expandableView.setLayoutParams(layoutParams);
                    }
                    View contentLayout = expandableView.contentLayout;
                    if (contentLayout == null) {
                        j_2.m("contentLayout");
                        throw null;
                    }
                    if (contentLayout.getVisibility() != View.VISIBLE) {
                        View hiddenContent = expandableView.contentLayout;
                        if (hiddenContent == null) {
                            j_2.m("contentLayout");
                            throw null;
                        }
                        hiddenContent.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            case 2:
                {
                    f_2 popup = (f_2) this.owner;
                    if (popup.c()) {
                        ArrayList infos = popup.j_3;
                        if (infos.size() > 0 && !((e_2) infos.get(0)).a.y) {
                            View anchor = popup.q;
                            // If the anchor is missing or not shown, the owner is dismissed
                            // instead of being refreshed.
                            if (anchor != null && anchor.isShown()) {
                                for (e_2 info : (ArrayList<e_2>) infos) {
                                    info.a.d();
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
                    C_2 popup = (C_2) this.owner;
                    if (popup.c() && !popup.j_3.y) {
                        View anchor = popup.o;
                        // Same rule as case 2: a missing or hidden anchor dismisses the owner.
                        if (anchor != null && anchor.isShown()) {
                            popup.j_3.d();
                        } else {
                            popup.dismiss();
                        }
                    }
                    return;
                }
            case 4:
                {
                    AppCompatSpinner spinner = (AppCompatSpinner) this.owner;
                    // Adjusts text direction and alignment only while the internal popup is not
                    // showing.
                    if (!spinner.getInternalPopup().c()) {
                        int textDirection = spinner.getTextDirection();
                        int textAlignment = spinner.getTextAlignment();
                        spinner.f.m(textDirection, textAlignment);
                    }
                    // Case 4 removes itself after the first run. Cases 2, 3 and the default stay
                    // registered and run on every layout pass.
                    ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                    }
                    return;
                }
        }
        N_2 popup = (N_2) this.owner;
        View view = popup.G;
        // Dismisses when the view is detached or has no visible area on screen. Otherwise both
        // refresh calls run in order.
        if (view.isAttachedToWindow() && view.getGlobalVisibleRect(popup.E)) {
            popup.s();
            popup.d();
        } else {
            popup.dismiss();
        }
    }
}
