package app.async.tasks;

import android.view.View;

import hu.renvolio.android.ui.profile.userid.DeleteUserIdConfirmationDialogFragment;

/**
 * One listener class serves the delete dialog. Type 0 cancels, 1 confirms, and any other value
 * handles a background click. The fragment is passed to static handlers as it is.
 */
public final class DeleteUserIdClickListener implements View.OnClickListener {

    public final int type;

    public final DeleteUserIdConfirmationDialogFragment fragment;

    public DeleteUserIdClickListener(DeleteUserIdConfirmationDialogFragment deleteUserIdConfirmationDialogFragment, int i) {
        this.type = i;
        this.fragment = deleteUserIdConfirmationDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DeleteUserIdConfirmationDialogFragment.onCancelClicked(this.fragment, view);
                return;
            case 1:
                DeleteUserIdConfirmationDialogFragment.onConfirmClicked(this.fragment, view);
                return;
            default:
                DeleteUserIdConfirmationDialogFragment.onBackgroundClicked(this.fragment, view);
                return;
        }
    }
}
