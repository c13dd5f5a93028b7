/*
 * View model of the set-bank-account screen. It starts in IdleState, lets callers read and replace
 * the current BankAccountState, and runs the load and confirm work as coroutine jobs through
 * RainbowCake's execute.
 */
package app.bill;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class EBillSetBankAccountViewModel extends RainbowCakeViewModel<BankAccountState> {
    public final EBillSetBankAccountPresenter presenter;

    public EBillSetBankAccountViewModel(final EBillSetBankAccountPresenter eBillSetBankAccountPresenter) {
        super(IdleState.INSTANCE);
        Intrinsics.checkNotNullParameter(eBillSetBankAccountPresenter, "eBillSetBankAccountPresenter");
        this.presenter = eBillSetBankAccountPresenter;
    }

    public final BankAccountState currentState() {
        return getViewState();
    }

    /**
     * Replaces the view state. currentState reads the same value back.
     */
    public final void setState(final BankAccountState state) {
        setViewState(state);
    }

    public final void loadBankAccounts(final String accountNumber, final boolean isChangingToEBill, final PartnerViewPresentationModel selectedPartner) {
        // This call passes false to execute and confirmBankAccount passes true. The job receives
        // this view model together with all three arguments.
        execute(false, (scope, continuation) ->
                new BillRefreshLambda(this, accountNumber, isChangingToEBill, selectedPartner).invoke((Continuation) continuation));
    }

    public final void confirmBankAccount() {
        // BillNotifyLambda receives only this view model, so whatever it needs must already be in
        // the view model or the presenter.
        execute(true, (scope, continuation) -> new BillNotifyLambda(this).invoke((Continuation) continuation));
    }
}
