package ebill.billingmethod;

import co.zsmb.rainbowcake.base.d_2;

import hu.renvolio.android.domain.model.EBill;

import g8.Intrinsics;

/**
 * Starts in InitialState. Billing method changes take effect only once a
 * BillingMethodSelectorReady state has been set.
 */
public final class EBillChangeBillingMethodViewModel extends d_2 {
    public final EBillChangeBillingMethodPresenter eBillChangeBillingMethodPresenter;

    public EBillChangeBillingMethodViewModel(EBillChangeBillingMethodPresenter eBillChangeBillingMethodPresenter) {
        super(InitialState.INSTANCE);
        Intrinsics.f(eBillChangeBillingMethodPresenter, "eBillChangeBillingMethodPresenter");
        this.eBillChangeBillingMethodPresenter = eBillChangeBillingMethodPresenter;
    }

    public final void changeBillingMethod(EBill.BillingMethod billingMethod) {
        Intrinsics.f(billingMethod, "billingMethod");
        Object currentState = d();
        BillingMethodSelectorReady billingMethodSelectorReady = currentState instanceof BillingMethodSelectorReady ? (BillingMethodSelectorReady) currentState : null;
        // Before a ready state exists, the selection is dropped without any feedback.
        if (billingMethodSelectorReady == null) {
            return;
        }
        // Mask 2043 sets every bit but 4, so only the billing method changes. The false and null
        // arguments are ignored, and loading, error and confirmation stay as they were.
        f(BillingMethodSelectorReady.copy(billingMethodSelectorReady, billingMethod, false, false, null, null, null, false, 2043));
    }
}
