/*
 * Click listener for two ZenteToFragment controls. Index 0 runs the toolbar back handler and any
 * other index runs the action handler; both are static methods that receive the fragment and the
 * clicked view.
 */
package app.dictation3;

import android.view.View;

import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment;

public final class ZenteToClickListener implements View.OnClickListener {

    public final int index;
    public final ZenteToFragment fragment;

    public ZenteToClickListener(ZenteToFragment zenteToFragment, int index) {
        this.index = index;
        this.fragment = zenteToFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ZenteToFragment.onToolbarBackClicked(this.fragment, view);
                return;
            default:
                ZenteToFragment.onActionClicked(this.fragment, view);
                return;
        }
    }
}
