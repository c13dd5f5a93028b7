/*
 * A single click listener class that serves two ProfileDetailsFragment controls, chosen by an int
 * passed at construction.
 */
package app.profile2;

import android.view.View;

import hu.renvolio.android.ui.profile.profiledetails.ProfileDetailsFragment;

public final class ProfileDetailsClickListener implements View.OnClickListener {
    public final int clickType;
    public final ProfileDetailsFragment fragment;

    public ProfileDetailsClickListener(ProfileDetailsFragment fragment, int i) {
        this.clickType = i;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // 0 routes to handleToolbarBack, and any other value, not just 1, routes to
        // handleEditButton.
        switch (clickType) {
            case 0:
                ProfileDetailsFragment.handleToolbarBack(this.fragment, view);
                return;
            default:
                ProfileDetailsFragment.handleEditButton(this.fragment, view);
                return;
        }
    }
}
