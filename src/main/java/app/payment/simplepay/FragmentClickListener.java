/*
 * Dispatches a click to one of seven static handlers on PaymentConfirmationFragment, chosen by
 * clickIndex, passing along the bound fragment and the clicked view. One class serves several
 * buttons, each instance fixed to an index at construction.
 */
package app.payment.simplepay;

import android.view.View;

import hu.renvolio.android.ui.billing.paymentconfirmation.PaymentConfirmationFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int clickIndex;
    public final PaymentConfirmationFragment fragment;

    public FragmentClickListener(PaymentConfirmationFragment fragment, int clickIndex) {
        this.clickIndex = clickIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Indexes 0 to 5 pick a listed handler; any other value, negatives included, falls to
        // onErrorBackClick.
        switch (this.clickIndex) {
            case 0:
                PaymentConfirmationFragment.onToolbarBackClick(fragment, v);
                break;
            case 1:
                PaymentConfirmationFragment.onBackToBillingClick(fragment, v);
                break;
            case 2:
                PaymentConfirmationFragment.onBackButtonClick(fragment, v);
                break;
            case 3:
                PaymentConfirmationFragment.onEmailSupportClick(fragment, v);
                break;
            case 4:
                PaymentConfirmationFragment.onCallSupportClick(fragment, v);
                break;
            case 5:
                PaymentConfirmationFragment.onRetryClick(fragment, v);
                break;
            default:
                PaymentConfirmationFragment.onErrorBackClick(fragment, v);
        }
    }
}
