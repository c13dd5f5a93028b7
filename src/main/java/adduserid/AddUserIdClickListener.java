/*
 * Routes a click to one of three AddUserIdFragment handlers, chosen by the index fixed at
 * construction, so that several views can share one listener class.
 */
package adduserid;

import android.view.View;

import hu.renvolio.android.ui.profile.userid.adduserid.AddUserIdFragment;

public final class AddUserIdClickListener implements View.OnClickListener {
    public final int index;
    public final AddUserIdFragment fragment;

    public AddUserIdClickListener(AddUserIdFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 and 1 pick their own handler; any other value, not only 2, falls through to
        // setupListeners$lambda5.
        switch (this.index) {
            case 0:
                AddUserIdFragment.setupListeners$lambda4(this.fragment, view);
                return;
            case 1:
                AddUserIdFragment.setupListeners$lambda6(this.fragment, view);
                return;
            default:
                AddUserIdFragment.setupListeners$lambda5(this.fragment, view);
                return;
        }
    }
}
