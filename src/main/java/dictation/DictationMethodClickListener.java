/*
 * Routes a click to one of three onCreateDialog handlers of DictationMethodSelectorDialogFragment,
 * chosen by the index fixed at construction, so that several views in the dialog can share one
 * listener class.
 */
package dictation;

import android.view.View;

import hu.renvolio.android.ui.dictation.dictationmethodselector.DictationMethodSelectorDialogFragment;

public final class DictationMethodClickListener implements View.OnClickListener {
    public final int index;
    public final DictationMethodSelectorDialogFragment fragment;

    public DictationMethodClickListener(DictationMethodSelectorDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 and 1 pick their own handler; any other index, including negative values, uses
        // onCreateDialog$lambda2.
        switch (this.index) {
            case 0:
                DictationMethodSelectorDialogFragment.onCreateDialog$lambda0(this.fragment, view);
                return;
            case 1:
                DictationMethodSelectorDialogFragment.onCreateDialog$lambda1(this.fragment, view);
                return;
            default:
                DictationMethodSelectorDialogFragment.onCreateDialog$lambda2(this.fragment, view);
                return;
        }
    }
}
