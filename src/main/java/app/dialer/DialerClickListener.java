/*
 * Routes clicks from five views in DialerFragment through one listener class. The mode fixed at
 * construction picks which static fragment handler gets the fragment and the clicked view.
 */
package app.dialer;

import android.view.View;

import hu.renvolio.android.ui.contacts.dial.DialerFragment;

public final class DialerClickListener implements View.OnClickListener {
    public final int mode;
    public final DialerFragment fragment;

    public DialerClickListener(DialerFragment dialerFragment, int mode) {
        this.mode = mode;
        this.fragment = dialerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0 to 3 map to the three dial handlers and the close handler; every other mode
        // value, including negatives, falls to the root-click handler.
        switch (this.mode) {
            case 0:
                DialerFragment.dialFirstNumber(this.fragment, view);
                return;
            case 1:
                DialerFragment.dialSecondNumber(this.fragment, view);
                return;
            case 2:
                DialerFragment.dialThirdNumber(this.fragment, view);
                return;
            case 3:
                DialerFragment.dismissOnCloseClick(this.fragment, view);
                return;
            default:
                DialerFragment.dismissOnRootClick(this.fragment, view);
                return;
        }
    }
}
