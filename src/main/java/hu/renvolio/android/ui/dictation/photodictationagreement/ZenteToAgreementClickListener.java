/*
 * Click counterpart of the checked-change listener. Each instance is bound to a fragment and an id
 * and forwards clicks to one of four static fragment handlers.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

import android.view.View;

public final class ZenteToAgreementClickListener implements View.OnClickListener {
    public final int listenerId;
    public final ZenteToAgreementFragment fragment;

    public ZenteToAgreementClickListener(ZenteToAgreementFragment zenteToAgreementFragment, int listenerId) {
        this.listenerId = listenerId;
        this.fragment = zenteToAgreementFragment;
    }

    @Override
    public final void onClick(View view) {
        // One listener class serves several views; the id picks the handler
        switch (this.listenerId) {
            // Ids 0, 1 and 2 map to the first three handlers in order.
            case 0:
                ZenteToAgreementFragment.onFirstViewClicked(this.fragment, view);
                return;
            case 1:
                ZenteToAgreementFragment.onSecondViewClicked(this.fragment, view);
                return;
            case 2:
                ZenteToAgreementFragment.onThirdViewClicked(this.fragment, view);
                return;
            // Any other id, including 3 and negative values, falls through to the fourth handler,
            // so no id is left without a handler.
            default:
                ZenteToAgreementFragment.onFourthViewClicked(this.fragment, view);
                return;
        }
    }
}
