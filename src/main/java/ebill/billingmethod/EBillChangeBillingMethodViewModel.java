/*
 * Drives the change-billing-method screen, which starts in InitialState. submitChange fills in a
 * BillingMethodSelectorReady, changeBillingMethod swaps the chosen method, and load either posts a
 * one-shot event or starts the save. changeBillingMethod and load do nothing unless the current
 * state is BillingMethodSelectorReady, so submitChange must run before them.
 */
package ebill.billingmethod;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;
import hu.renvolio.android.domain.model.EBill;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class EBillChangeBillingMethodViewModel extends RainbowCakeViewModel<ContentViewState> {

    public final EBillChangeBillingMethodPresenter eBillChangeBillingMethodPresenter;

    /** The account's billing method when the screen opened; saving is needed only on a change. */
    public EBill.BillingMethod initialBillingMethod;

    public EBillChangeBillingMethodViewModel(EBillChangeBillingMethodPresenter eBillChangeBillingMethodPresenter) {
        super(InitialState.INSTANCE);
        Intrinsics.checkNotNullParameter(eBillChangeBillingMethodPresenter, "eBillChangeBillingMethodPresenter");
        this.eBillChangeBillingMethodPresenter = eBillChangeBillingMethodPresenter;
    }

    public final void changeBillingMethod(EBill.BillingMethod billingMethod) {
        Intrinsics.checkNotNullParameter(billingMethod, "billingMethod");
        Object currentState = getViewState();
        BillingMethodSelectorReady billingMethodSelectorReady = currentState instanceof BillingMethodSelectorReady ? (BillingMethodSelectorReady) currentState : null;
        if (billingMethodSelectorReady == null) {
            return;
        }
        // Mask 2043 replaces only the billing method. Any loading flag, error or confirmation
        // already in the state stays as it was.
        setViewState(BillingMethodSelectorReady.copy(billingMethodSelectorReady, billingMethod, false, false, null, null, null, false, 2043));
    }

    public final void submitChange(PartnerViewPresentationModel partner, String accountNumber, EBill.BillingMethod billingMethod, String accountDesignationFeature, boolean hasSelectedBankAccount) {
        // Stored before the coroutine runs, so load compares later choices against this starting
        // method.
        initialBillingMethod = billingMethod;
        // Builds a template coroutine with no continuation, then invokes it with the continuation
        // that execute supplies. invoke copies the fields into an instance bound to that
        // continuation.
        execute(false, (scope, continuation) -> new ChangeBillingMethodCoroutine(
                this, partner, accountNumber, billingMethod, accountDesignationFeature, hasSelectedBankAccount, null
        ).invoke(continuation));
    }

    /**
     * Saves the chosen method. Leaving e-bill asks for confirmation first, and e-bill without a
     * bank account goes to the bank account choice instead.
     */
    public final void load(boolean confirmed) {
        if (!(getViewState() instanceof BillingMethodSelectorReady)) {
            return;
        }
        BillingMethodSelectorReady ready = (BillingMethodSelectorReady) getViewState();
        // Ignores repeated taps while a save is in flight.
        if (ready.isLoading) {
            return;
        }
        // This check comes before the confirmation rule, so e-bill with no bank account always
        // leads to the account choice. The event carries the current account number.
        if (ready.currentBillingMethod == EBill.BillingMethod.E_BILL && !ready.hasSelectedBankAccount) {
            postEvent(new OnBankAccountNeeded(ready.currentAccountNumber));
            return;
        }
        // Example: the screen opened with E_BILL and now shows PAPER_BASED_BILL. load(false) posts
        // DismissEvent, while load(true) goes on to save. If submitChange never ran,
        // initialBillingMethod is null and this rule never fires.
        if (initialBillingMethod == EBill.BillingMethod.E_BILL && ready.currentBillingMethod != EBill.BillingMethod.E_BILL && !confirmed) {
            postEvent(DismissEvent.INSTANCE);
            return;
        }
        // The state read above is passed as it is, so the save uses the values from the moment of
        // the call.
        execute(true, (scope, continuation) -> SaveBillingMethodCoroutineKt.saveBillingMethod(this, ready, (Continuation) continuation));
    }
}
