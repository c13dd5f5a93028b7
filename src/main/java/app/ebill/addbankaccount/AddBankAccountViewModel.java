package app.ebill.addbankaccount;

import co.zsmb.rainbowcake.base.d_2;

import g8.Intrinsics;

public final class AddBankAccountViewModel extends d_2<AddBankAccountState> {
        public final EBillAddBankAccountPresenter presenter;

        public AddBankAccountViewModel(EBillAddBankAccountPresenter eBillAddBankAccountPresenter) {
            // Screen state starts as the shared AddBankAccountLoading instance, handed to the
            // superclass constructor.
            super(AddBankAccountLoading.instance);
            Intrinsics.f(eBillAddBankAccountPresenter, "eBillAddBankAccountPresenter");
            this.presenter = eBillAddBankAccountPresenter;
        }
}
