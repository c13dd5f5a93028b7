/*
 * Routes clicks from the meter-validation-error dialog by index. Index 0 dismisses, 1 starts a new
 * reading, and any other value aborts the dictation. Each action goes through a static handler on
 * the dialog that receives the dialog and the clicked view.
 */
package app.dictation3;

import android.view.View;

import hu.renvolio.android.ui.dictation.zenteto.MeterValidationErrorDialogFragment;

public final class MeterValidationErrorClickListener implements View.OnClickListener {

    public final int index;
    public final MeterValidationErrorDialogFragment fragment;

    public MeterValidationErrorClickListener(MeterValidationErrorDialogFragment meterValidationErrorDialogFragment, int index) {
        this.index = index;
        this.fragment = meterValidationErrorDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MeterValidationErrorDialogFragment.onDismissClicked(this.fragment, view);
                return;
            case 1:
                MeterValidationErrorDialogFragment.onNewReadingClicked(this.fragment, view);
                return;
            // This is the catch-all branch, so an unexpected index aborts the dictation rather
            // than being ignored.
            default:
                MeterValidationErrorDialogFragment.onAbortDictationClicked(this.fragment, view);
                return;
        }
    }
}
