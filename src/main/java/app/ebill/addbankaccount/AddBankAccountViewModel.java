package app.ebill.addbankaccount;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AddBankAccountViewModel extends RainbowCakeViewModel<AddBankAccountState> {
        public final EBillAddBankAccountPresenter presenter;

        public AddBankAccountViewModel(EBillAddBankAccountPresenter eBillAddBankAccountPresenter) {
            // Screen state starts as the shared AddBankAccountLoading instance, handed to the
            // superclass constructor.
            super(AddBankAccountLoading.instance);
            Intrinsics.checkNotNullParameter(eBillAddBankAccountPresenter, "eBillAddBankAccountPresenter");
            this.presenter = eBillAddBankAccountPresenter;
        }

        public final void setState(AddBankAccountState state) {
            setViewState(state);
        }

        /**
         * Sends the typed number from the ready state. An empty value is sent only when
         * allowInitialSubmit is set; a malformed one shows the error card without a call.
         */
        public final void submitBankAccount(boolean allowInitialSubmit, String value) {
            if (!(getViewState() instanceof AddBankAccountReady)) {
                return;
            }
            AddBankAccountReady ready = (AddBankAccountReady) getViewState();
            if (ready.isLoading || (value.isEmpty() && !allowInitialSubmit)) {
                return;
            }
            execute(true, (scope, continuation) ->
                    SubmitBankAccountCoroutineKt.submitBankAccountCoroutine(this, ready, value, (Continuation) continuation));
        }
}
