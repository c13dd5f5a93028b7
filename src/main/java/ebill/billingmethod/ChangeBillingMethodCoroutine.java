/*
 * Coroutine body that turns the data passed to EBillChangeBillingMethodViewModel.submitChange into
 * a ready selector state and stores it on that view model. The inputs are carried as fields.
 * create copies them into a new instance bound to a continuation, and invokeSuspend does the work
 * in one step without ever suspending.
 */
package ebill.billingmethod;

import partner.model.PartnerViewPresentationModel;

import hu.renvolio.android.domain.model.EBill;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ChangeBillingMethodCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final EBillChangeBillingMethodViewModel viewModel;
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final String accountNumber;
    public final EBill.BillingMethod billingMethod;
    public final String accountDesignationFeature;
    public final boolean hasSelectedBankAccount;

    public ChangeBillingMethodCoroutine(EBillChangeBillingMethodViewModel eBillChangeBillingMethodViewModel, PartnerViewPresentationModel partnerViewPresentationModel, String accountNumber, EBill.BillingMethod billingMethod, String accountDesignationFeature, boolean hasSelectedBankAccount, Continuation continuation) {
        super(1, continuation);
        this.viewModel = eBillChangeBillingMethodViewModel;
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.accountNumber = accountNumber;
        this.billingMethod = billingMethod;
        this.accountDesignationFeature = accountDesignationFeature;
        this.hasSelectedBankAccount = hasSelectedBankAccount;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Builds a new instance for each run. The fields of the template built in submitChange,
        // which has a null continuation, are copied across unchanged.
        return new ChangeBillingMethodCoroutine(this.viewModel, this.partnerViewPresentationModel, this.accountNumber, this.billingMethod, this.accountDesignationFeature, this.hasSelectedBankAccount, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs the body at once on the caller's thread and always returns Unit, since
        // invokeSuspend never returns the suspended marker.
        ChangeBillingMethodCoroutine changeBillingMethodCoroutine = (ChangeBillingMethodCoroutine) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        changeBillingMethodCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; on a normal start it is Unit.
        ResultKt.throwOnFailure(obj);
        // Starts clean whatever the screen showed before: not loading, no error shown, no error
        // texts and not confirmed. The constructor's checks apply, so a null account number,
        // billing method or designation throws here.
        BillingMethodSelectorReady state = new BillingMethodSelectorReady(partnerViewPresentationModel, accountNumber, billingMethod, accountDesignationFeature, hasSelectedBankAccount, false, false, null, null, null, false);
        viewModel.setViewState(state);
        return Unit.INSTANCE;
    }
}
