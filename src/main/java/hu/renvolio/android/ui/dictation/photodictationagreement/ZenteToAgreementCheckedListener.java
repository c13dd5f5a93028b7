/*
 * Routes checkbox changes to one of two static handlers on ZenteToAgreementFragment, chosen by the
 * id fixed at construction.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

import android.widget.CompoundButton;

public final class ZenteToAgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int listenerId;
    public final ZenteToAgreementFragment fragment;

    public ZenteToAgreementCheckedListener(ZenteToAgreementFragment zenteToAgreementFragment, int listenerId) {
        this.listenerId = listenerId;
        this.fragment = zenteToAgreementFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Id 0 picks the first handler; any other id, not just 1, picks the second.
        if (this.listenerId != 0) {
            // The handlers are static, so the bound fragment is passed in explicitly.
            ZenteToAgreementFragment.onSecondCheckedChanged(this.fragment, compoundButton, isChecked);
        } else {
            ZenteToAgreementFragment.onFirstCheckedChanged(this.fragment, compoundButton, isChecked);
        }
    }
}
