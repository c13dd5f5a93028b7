/*
 * Immutable screen state for the billing-method selector: the partner, account, chosen method and
 * flags for loading, error display and confirmation. The view model builds a fresh instance
 * whenever something changes, through the constructor or through copy, and hands it to
 * setViewState. equals and hashCode compare every field, so two states holding the same values
 * count as equal.
 */
package ebill.billingmethod;


import partner.model.PartnerViewPresentationModel;

import hu.renvolio.android.domain.model.EBill;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subtype of ContentViewState, so it can be the view model's state alongside InitialState and
 * EmptyState.
 */
public final class BillingMethodSelectorReady extends ContentViewState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final String currentAccountNumber;
    /**
     * Never null: both the constructor and copy reject a null value. equals compares it by
     * reference because it is an enum.
     */
    public final EBill.BillingMethod currentBillingMethod;
    public final String accountDesignationFeature;
    public final boolean hasSelectedBankAccount;
    public final boolean isLoading;
    public final boolean isErrorVisible;
    /**
     * Optional resource ids, where null means no id. hashCode counts a null here as 0.
     */
    public final Integer errorTitleResId;
    public final Integer errorMessageResId;
    public final String errorMessage;
    public final boolean isConfirmed;

    /**
     * Rejects a null account number, billing method or account designation. The partner model and
     * the three error fields may be null here.
     */
    public BillingMethodSelectorReady(PartnerViewPresentationModel partnerViewPresentationModel, String currentAccountNumber, EBill.BillingMethod currentBillingMethod, String accountDesignationFeature, boolean hasSelectedBankAccount, boolean isLoading, boolean isErrorVisible, Integer errorTitleResId, Integer errorMessageResId, String errorMessage, boolean isConfirmed) {
        Intrinsics.checkNotNullParameter(currentAccountNumber, "currentAccountNumber");
        Intrinsics.checkNotNullParameter(currentBillingMethod, "currentBillingMethod");
        Intrinsics.checkNotNullParameter(accountDesignationFeature, "accountDesignationFeature");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.currentAccountNumber = currentAccountNumber;
        this.currentBillingMethod = currentBillingMethod;
        this.accountDesignationFeature = accountDesignationFeature;
        this.hasSelectedBankAccount = hasSelectedBankAccount;
        this.isLoading = isLoading;
        this.isErrorVisible = isErrorVisible;
        this.errorTitleResId = errorTitleResId;
        this.errorMessageResId = errorMessageResId;
        this.errorMessage = errorMessage;
        this.isConfirmed = isConfirmed;
    }

    // Bits of mask that are set keep the value of the given state instead of the argument.
    public static BillingMethodSelectorReady copy(BillingMethodSelectorReady state, EBill.BillingMethod billingMethod, boolean isLoading, boolean isErrorVisible, Integer errorTitleResId, Integer errorMessageResId, String errorMessage, boolean isConfirmed, int mask) {
        // Partner, account number, designation and bank-account flag always come from the given
        // state. copy takes no argument for them, so no bit of the mask affects them.
        PartnerViewPresentationModel partnerViewPresentationModel = state.partnerViewPresentationModel;
        String currentAccountNumber = state.currentAccountNumber;
        // Only bits 4, 32, 64, 128, 256, 512 and 1024 are read. Example: the view model passes
        // 2043, binary 11111111011, where bit 4 is clear and every other read bit is set. Only the
        // billing method comes from the argument; loading, error and confirmation values are kept
        // from the state.
        EBill.BillingMethod currentBillingMethod = (mask & 4) != 0 ? state.currentBillingMethod : billingMethod;
        String accountDesignationFeature = state.accountDesignationFeature;
        boolean hasSelectedBankAccount = state.hasSelectedBankAccount;
        boolean newIsLoading = (mask & 32) != 0 ? state.isLoading : isLoading;
        boolean newIsErrorVisible = (mask & 64) != 0 ? state.isErrorVisible : isErrorVisible;
        Integer newErrorTitleResId = (mask & 128) != 0 ? state.errorTitleResId : errorTitleResId;
        Integer newErrorMessageResId = (mask & 256) != 0 ? state.errorMessageResId : errorMessageResId;
        String newErrorMessage = (mask & 512) != 0 ? state.errorMessage : errorMessage;
        boolean newIsConfirmed = (mask & 1024) != 0 ? state.isConfirmed : isConfirmed;
        state.getClass();
        // Unlike the constructor, copy also rejects a null partner model.
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        Intrinsics.checkNotNullParameter(currentAccountNumber, "currentAccountNumber");
        Intrinsics.checkNotNullParameter(currentBillingMethod, "currentBillingMethod");
        Intrinsics.checkNotNullParameter(accountDesignationFeature, "accountDesignationFeature");
        return new BillingMethodSelectorReady(partnerViewPresentationModel, currentAccountNumber, currentBillingMethod, accountDesignationFeature, hasSelectedBankAccount, newIsLoading, newIsErrorVisible, newErrorTitleResId, newErrorMessageResId, newErrorMessage, newIsConfirmed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingMethodSelectorReady)) {
            return false;
        }
        BillingMethodSelectorReady other = (BillingMethodSelectorReady) obj;
        // Object fields other than the enum go through areEqual, which treats two nulls as equal.
        return Intrinsics.areEqual(this.partnerViewPresentationModel, other.partnerViewPresentationModel) && Intrinsics.areEqual(this.currentAccountNumber, other.currentAccountNumber) && this.currentBillingMethod == other.currentBillingMethod && Intrinsics.areEqual(this.accountDesignationFeature, other.accountDesignationFeature) && this.hasSelectedBankAccount == other.hasSelectedBankAccount && this.isLoading == other.isLoading && this.isErrorVisible == other.isErrorVisible && Intrinsics.areEqual(this.errorTitleResId, other.errorTitleResId) && Intrinsics.areEqual(this.errorMessageResId, other.errorMessageResId) && Intrinsics.areEqual(this.errorMessage, other.errorMessage) && this.isConfirmed == other.isConfirmed;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the result with a multiplier of 31, in declaration order. Booleans
        // add 1 or 0, and each nullable error field adds 0 when null.
        int result = (this.partnerViewPresentationModel.hashCode() * 31 + this.currentAccountNumber.hashCode()) * 31;
        result = ((this.currentBillingMethod.hashCode() + result) * 31 + this.accountDesignationFeature.hashCode()) * 31;
        result = (result + (this.hasSelectedBankAccount ? 1 : 0)) * 31;
        result = (result + (this.isLoading ? 1 : 0)) * 31;
        result = (result + (this.isErrorVisible ? 1 : 0)) * 31;
        Integer num = this.errorTitleResId;
        result = (result + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.errorMessageResId;
        result = (result + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str = this.errorMessage;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        return result + (this.isConfirmed ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Produces text such as BillingMethodSelectorReady(partnerViewPresentationModel=...,
        // currentAccountNumber=..., ..., isConfirmed=false). Every field appears in declaration
        // order, and a null prints as null.
        StringBuilder sb2 = new StringBuilder("BillingMethodSelectorReady(partnerViewPresentationModel=");
        sb2.append(this.partnerViewPresentationModel);
        sb2.append(", currentAccountNumber=");
        sb2.append(this.currentAccountNumber);
        sb2.append(", currentBillingMethod=");
        sb2.append(this.currentBillingMethod);
        sb2.append(", accountDesignationFeature=");
        sb2.append(this.accountDesignationFeature);
        sb2.append(", hasSelectedBankAccount=");
        sb2.append(this.hasSelectedBankAccount);
        sb2.append(", isLoading=");
        sb2.append(this.isLoading);
        sb2.append(", isErrorVisible=");
        sb2.append(this.isErrorVisible);
        sb2.append(", errorTitleResId=");
        sb2.append(this.errorTitleResId);
        sb2.append(", errorMessageResId=");
        sb2.append(this.errorMessageResId);
        sb2.append(", errorMessage=");
        sb2.append(this.errorMessage);
        sb2.append(", isConfirmed=");
        return sb2.append(this.isConfirmed).append(')').toString();
    }
}
