/*
 * Click listener for the max-value-exceeded dialog's buttons. Index 0 calls the dialog's static
 * cancel handler and any other index calls its accept handler; both receive the dialog and the
 * clicked view.
 */
package app.dictation3;

import android.view.View;

import hu.renvolio.android.ui.dictation.zenteto.MaxValueExceededDialogFragment;

public final class MaxValueExceededClickListener implements View.OnClickListener {

    public final int index;
    public final MaxValueExceededDialogFragment fragment;

    public MaxValueExceededClickListener(MaxValueExceededDialogFragment maxValueExceededDialogFragment, int index) {
        this.index = index;
        this.fragment = maxValueExceededDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MaxValueExceededDialogFragment.onCancelClicked(this.fragment, view);
                return;
            // Every index other than 0, not just 1, leads to accept.
            default:
                MaxValueExceededDialogFragment.onAcceptClicked(this.fragment, view);
                return;
        }
    }
}
