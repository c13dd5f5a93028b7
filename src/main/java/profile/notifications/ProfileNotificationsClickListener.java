/*
 * Click handler that forwards the clicked view to one of two static handlers on
 * ProfileNotificationsFragment, chosen by the action code fixed at construction.
 */
package profile.notifications;

import android.view.View;

import hu.renvolio.android.ui.profile.notifications.ProfileNotificationsFragment;

public final class ProfileNotificationsClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileNotificationsFragment fragment;

    public ProfileNotificationsClickListener(ProfileNotificationsFragment profileNotificationsFragment, int action) {
        this.action = action;
        this.fragment = profileNotificationsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 goes to onPrimaryActionClick; any other value, not just 1, goes to
        // onToolbarRightIconClick.
        switch (this.action) {
            case 0:
                ProfileNotificationsFragment.onPrimaryActionClick(this.fragment, view);
                return;
            default:
                ProfileNotificationsFragment.onToolbarRightIconClick(this.fragment, view);
                return;
        }
    }
}
