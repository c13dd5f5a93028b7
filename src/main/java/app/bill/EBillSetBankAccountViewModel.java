package app.bill;

import co.zsmb.rainbowcake.base.d_2;

import g8.Intrinsics;

public final class EBillSetBankAccountViewModel extends d_2 {

    public final EBillSetBankAccountPresenter presenter;

    public EBillSetBankAccountViewModel(final EBillSetBankAccountPresenter eBillSetBankAccountPresenter) {
        // Starts in the shared bank account IdleState. A null presenter fails right after the
        // state is set.
        super(IdleState.INSTANCE);
        Intrinsics.checkNotNullParameter(eBillSetBankAccountPresenter, "eBillSetBankAccountPresenter");
        this.presenter = eBillSetBankAccountPresenter;
    }
}
