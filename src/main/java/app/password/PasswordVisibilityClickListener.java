/*
 * Click listener that forwards a click, with its view, to one of three static handlers on
 * ProfilePasswordFragment, chosen by the action code it was built with.
 */
package app.password;

import android.view.View;

import hu.renvolio.android.ui.profile.password.ProfilePasswordFragment;

public final class PasswordVisibilityClickListener implements View.OnClickListener {
    public final int action;
    public final ProfilePasswordFragment fragment;

    public PasswordVisibilityClickListener(ProfilePasswordFragment profilePasswordFragment, int action) {
        this.action = action;
        this.fragment = profilePasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 goes to the toolbar back handler, 1 goes to submit, and every other value goes to
        // the partner view handler.
        switch (this.action) {
            case 0:
                ProfilePasswordFragment.handleToolbarBackClick(this.fragment, view);
                return;
            case 1:
                ProfilePasswordFragment.handleSubmitClick(this.fragment, view);
                return;
            default:
                ProfilePasswordFragment.handlePartnerViewClick(this.fragment, view);
                return;
        }
    }
}
