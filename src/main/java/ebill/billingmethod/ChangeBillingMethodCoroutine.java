package ebill.billingmethod;

import partner.model.PartnerViewPresentationModel;

import hu.renvolio.android.domain.model.EBill;

import app.model.n5_2;

import T7.Unit;

import W7.f_2;

import X7.CoroutineSingletons;

import f8.b_2;

import Y7.i_2;

/**
 * Coroutine body that publishes a fresh ready state for the screen, built from the values it
 * captured.
 */
public final class ChangeBillingMethodCoroutine extends i_2 implements b_2 {
    public final EBillChangeBillingMethodViewModel viewModel;
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final String accountNumber;
    public final EBill.BillingMethod billingMethod;
    public final String accountDesignationFeature;
    public final boolean hasSelectedBankAccount;

    public ChangeBillingMethodCoroutine(EBillChangeBillingMethodViewModel eBillChangeBillingMethodViewModel, PartnerViewPresentationModel partnerViewPresentationModel, String accountNumber, EBill.BillingMethod billingMethod, String accountDesignationFeature, boolean hasSelectedBankAccount, f_2 continuation) {
        super(1, continuation);
        this.viewModel = eBillChangeBillingMethodViewModel;
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.accountNumber = accountNumber;
        this.billingMethod = billingMethod;
        this.accountDesignationFeature = accountDesignationFeature;
        this.hasSelectedBankAccount = hasSelectedBankAccount;
    }

    @Override
    public final f_2 create(f_2 continuation) {
        return new ChangeBillingMethodCoroutine(this.viewModel, this.partnerViewPresentationModel, this.accountNumber, this.billingMethod, this.accountDesignationFeature, this.hasSelectedBankAccount, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ChangeBillingMethodCoroutine changeBillingMethodCoroutine = (ChangeBillingMethodCoroutine) create((f_2) obj);
        Unit unit = Unit.a;
        // The result of invokeSuspend is dropped and Unit returned. Because the body never
        // suspends, its work is finished when this returns.
        changeBillingMethodCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        n5_2.b(obj);
        // The new state starts with no loading, no error and no confirmation, whatever the
        // previous state held.
        BillingMethodSelectorReady state = new BillingMethodSelectorReady(partnerViewPresentationModel, accountNumber, billingMethod, accountDesignationFeature, hasSelectedBankAccount, false, false, null, null, null, false);
        viewModel.f(state);
        return Unit.a;
    }
}
