package app.async.tasks;

import android.view.View;

import hu.renvolio.android.ui.profile.userid.DeleteUserIdConfirmationDialogFragment;

/**
 * One listener class serves the delete dialog. Type 0 cancels, 1 confirms, and any other value
 * handles a background click, each through the dialog's own handler.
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
                this.fragment.cancelClicked(view);
                return;
            case 1:
                this.fragment.confirmClicked(view);
                return;
            default:
                this.fragment.backgroundClicked(view);
                return;
        }
    }
}
