/*
 * Immutable state of the bank-account screen once the accounts are known. It holds the partner,
 * the account rows, the account number and the e-bill switch flag, plus flags for loading, errors
 * and confirmation. copy builds a changed state in which a bitmask decides, field by field,
 * whether the old value is kept or the passed-in one is used. equals, hashCode and toString all
 * cover the ten fields in declaration order, so adding a field means updating all four members.
 */
package app.bill;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import partner.model.PartnerViewPresentationModel;

public final class SetBankAccountReadyState extends BankAccountState {

    /**
     * copy rejects a null partner, and hashCode uses this field without a null check.
     */
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    /**
     * The list is stored by reference, not copied. Changing it later also changes this state's
     * equals and hashCode results.
     */
    public final List<app.ebill.accounts.EBillBankAccountItem> bankAccounts;
    public final String accountNumber;
    public final boolean isChangingToEBill;
    public final boolean isLoading;
    public final boolean isErrorVisible;
    /**
     * The three error fields may be null. Two nulls compare equal, and a null adds 0 to the hash.
     */
    public final Integer errorTitleResId;
    public final Integer errorMessageResId;
    public final String errorMessage;
    /**
     * Only the constructor sets this flag, because copy always carries it over from the source
     * state.
     */
    public final boolean isConfirmed;

    public SetBankAccountReadyState(
            final PartnerViewPresentationModel partnerViewPresentationModel,
            final List bankAccounts, final String accountNumber,
            final boolean isChangingToEBill, final boolean isLoading, final boolean isErrorVisible,
            final Integer errorTitleResId, final Integer errorMessageResId,
            final String errorMessage, final boolean isConfirmed) {
        super();
        // Only accountNumber is checked here. copy adds checks for the partner and the list before
        // it calls this constructor.
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.bankAccounts = bankAccounts;
        this.accountNumber = accountNumber;
        this.isChangingToEBill = isChangingToEBill;
        this.isLoading = isLoading;
        this.isErrorVisible = isErrorVisible;
        this.errorTitleResId = errorTitleResId;
        this.errorMessageResId = errorMessageResId;
        this.errorMessage = errorMessage;
        this.isConfirmed = isConfirmed;
    }

    // Bits of the mask choose which values are taken over from the source state
    public static SetBankAccountReadyState copy(final SetBankAccountReadyState setBankAccountReadyState, final ArrayList newBankAccounts, final boolean newIsLoading, final boolean newIsErrorVisible, final Integer newErrorTitleResId, final Integer newErrorMessageResId, final String newErrorMessage, final int mask) {
        // The partner, account number, e-bill flag and confirmed flag always come from the source
        // state, whatever the mask.
        final PartnerViewPresentationModel partnerViewPresentationModel = setBankAccountReadyState.partnerViewPresentationModel;
        List bankAccounts;
        // If bit 0x2 is set, the source list is kept; otherwise newBankAccounts is used. For
        // example, mask 0x1E0 has 0x2 and 0x10 clear, so it replaces the list and isLoading and
        // keeps every error field.
        if ((mask & 0x2) != 0x0) {
            bankAccounts = setBankAccountReadyState.bankAccounts;
        }
        else {
            bankAccounts = newBankAccounts;
        }
        final String accountNumber = setBankAccountReadyState.accountNumber;
        final boolean isChangingToEBill = setBankAccountReadyState.isChangingToEBill;
        boolean isLoading;
        // Bit 0x10 keeps isLoading; if it is clear, newIsLoading is used.
        if ((mask & 0x10) != 0x0) {
            isLoading = setBankAccountReadyState.isLoading;
        }
        else {
            isLoading = newIsLoading;
        }
        boolean isErrorVisible;
        // Bits 0x20, 0x40, 0x80 and 0x100 work the same way for isErrorVisible, errorTitleResId,
        // errorMessageResId and errorMessage. Bit 0x1 and bits 0x4 and 0x8 have no effect here.
        if ((mask & 0x20) != 0x0) {
            isErrorVisible = setBankAccountReadyState.isErrorVisible;
        }
        else {
            isErrorVisible = newIsErrorVisible;
        }
        Integer errorTitleResId;
        if ((mask & 0x40) != 0x0) {
            errorTitleResId = setBankAccountReadyState.errorTitleResId;
        }
        else {
            errorTitleResId = newErrorTitleResId;
        }
        Integer errorMessageResId;
        if ((mask & 0x80) != 0x0) {
            errorMessageResId = setBankAccountReadyState.errorMessageResId;
        }
        else {
            errorMessageResId = newErrorMessageResId;
        }
        String errorMessage;
        if ((mask & 0x100) != 0x0) {
            errorMessage = setBankAccountReadyState.errorMessage;
        }
        else {
            errorMessage = newErrorMessage;
        }
        final boolean isConfirmed = setBankAccountReadyState.isConfirmed;
        // A source state whose partner is null fails here, before any new state is built.
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        // If bit 0x2 is clear and newBankAccounts is null, the null list is rejected here rather
        // than stored.
        Intrinsics.checkNotNullParameter(bankAccounts, "bankAccounts");
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        return new SetBankAccountReadyState(partnerViewPresentationModel, bankAccounts, accountNumber, isChangingToEBill, isLoading, isErrorVisible, errorTitleResId, errorMessageResId, errorMessage, isConfirmed);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Any other type is unequal. After this check, every field is compared and the method
        // returns false at the first mismatch.
        if (o instanceof SetBankAccountReadyState == false) {
            return false;
        }
        final SetBankAccountReadyState setBankAccountReadyState = (SetBankAccountReadyState) o;
        // Object fields are compared with null-safe areEqual and boolean fields with ==.
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, setBankAccountReadyState.partnerViewPresentationModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankAccounts, setBankAccountReadyState.bankAccounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountNumber, setBankAccountReadyState.accountNumber)) {
            return false;
        }
        if (this.isChangingToEBill != setBankAccountReadyState.isChangingToEBill) {
            return false;
        }
        if (this.isLoading != setBankAccountReadyState.isLoading) {
            return false;
        }
        if (this.isErrorVisible != setBankAccountReadyState.isErrorVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorTitleResId, setBankAccountReadyState.errorTitleResId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessageResId, setBankAccountReadyState.errorMessageResId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, setBankAccountReadyState.errorMessage)) {
            return false;
        }
        if (this.isConfirmed != setBankAccountReadyState.isConfirmed) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash to the running total and then multiplies by 31. For
        // example, if the partner, list and account-number hashes are 1, 2 and 3, then
        // combinedHash is ((1 * 31 + 2) * 31 + 3) * 31 = 31806. Overflow wraps silently, which is
        // fine for a hash.
        final int combinedHash = (((this.partnerViewPresentationModel.hashCode() * 31 + this.bankAccounts.hashCode()) * 31) + this.accountNumber.hashCode()) * 31;
        // Booleans count as 1 for true and 0 for false throughout.
        final int changingToEBillHash = this.isChangingToEBill ? 1 : 0;
        final int afterChangingToEBill = (changingToEBillHash + combinedHash) * 31;
        final int loadingHash = this.isLoading ? 1 : 0;
        final int afterLoading = (afterChangingToEBill + loadingHash) * 31;
        final int errorVisibleHash = this.isErrorVisible ? 1 : 0;
        final int afterErrorVisible = (afterLoading + errorVisibleHash) * 31;
        final Integer errorTitleResId = this.errorTitleResId;
        int errorTitleHash;
        // A null resource id adds 0, so a state without an error hashes the same no matter which
        // error field is null.
        if (errorTitleResId == null) {
            errorTitleHash = 0;
        }
        else {
            errorTitleHash = errorTitleResId.hashCode();
        }
        final int afterErrorTitle = (afterErrorVisible + errorTitleHash) * 31;
        final Integer errorMessageResId = this.errorMessageResId;
        int errorMessageResHash;
        if (errorMessageResId == null) {
            errorMessageResHash = 0;
        }
        else {
            errorMessageResHash = errorMessageResId.hashCode();
        }
        final int afterErrorMessageRes = (afterErrorTitle + errorMessageResHash) * 31;
        final String errorMessage = this.errorMessage;
        int errorMessageHash;
        if (errorMessage == null) {
            errorMessageHash = 0;
        }
        else {
            errorMessageHash = errorMessage.hashCode();
        }
        final int afterErrorMessage = (afterErrorMessageRes + errorMessageHash) * 31;
        int confirmedHash = 0;
        if (this.isConfirmed) {
            confirmedHash = 1;
        }
        // The last field is added without a final multiply, as in a Kotlin data class.
        return afterErrorMessage + confirmedHash;
    }

    @Override
    public final String toString() {
        // The printed label is SetBankAccountReady, and the list prints through its own toString.
        final StringBuilder sb = new StringBuilder("SetBankAccountReady(partnerViewPresentationModel=");
        final List bankAccounts = this.bankAccounts;
        final String accountNumber = this.accountNumber;
        final boolean isChangingToEBill = this.isChangingToEBill;
        final boolean isLoading = this.isLoading;
        final boolean isErrorVisible = this.isErrorVisible;
        final Integer errorTitleResId = this.errorTitleResId;
        final Integer errorMessageResId = this.errorMessageResId;
        final String errorMessage = this.errorMessage;
        sb.append(this.partnerViewPresentationModel);
        sb.append(", bankAccounts=");
        sb.append(bankAccounts);
        sb.append(", accountNumber=");
        sb.append(accountNumber);
        sb.append(", isChangingToEBill=");
        sb.append(isChangingToEBill);
        sb.append(", isLoading=");
        sb.append(isLoading);
        sb.append(", isErrorVisible=");
        sb.append(isErrorVisible);
        sb.append(", errorTitleResId=");
        sb.append(errorTitleResId);
        sb.append(", errorMessageResId=");
        sb.append(errorMessageResId);
        sb.append(", errorMessage=");
        sb.append(errorMessage);
        sb.append(", isConfirmed=");
        return sb.append(this.isConfirmed).append(')').toString();
    }
}
