/*
 * Value-type state for the bank-account screen while loading. It carries the selected partner and
 * the bank account number to select next, and its equals, hashCode and toString are built from
 * those two fields.
 */
package app.bill;

import kotlin.jvm.internal.Intrinsics;

import partner.model.PartnerViewPresentationModel;

public final class LoadingState extends BankAccountState {

    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final String nextSelectedBankAccountNumber;

    /**
     * Neither argument is null-checked; both are stored as given.
     */
    public LoadingState(final String nextSelectedBankAccountNumber,
            final PartnerViewPresentationModel partnerViewPresentationModel) {
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.nextSelectedBankAccountNumber = nextSelectedBankAccountNumber;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Any object that is not a LoadingState is unequal. Because the class is final, no
        // subclass can make equality one-sided.
        if (o instanceof LoadingState == false) {
            return false;
        }
        final LoadingState loadingState = (LoadingState) o;
        PartnerViewPresentationModel partnerViewPresentationModel = loadingState.partnerViewPresentationModel;
        // areEqual compares null-safely, so two states with null account numbers are equal when
        // their partners are equal.
        return Intrinsics.areEqual(this.partnerViewPresentationModel, partnerViewPresentationModel)
                && Intrinsics.areEqual(this.nextSelectedBankAccountNumber,
                        loadingState.nextSelectedBankAccountNumber);
    }

    @Override
    public final int hashCode() {
        // The hash is partnerHash * 31 + numberHash, where a null number counts as 0. For example,
        // partner hash 2 and number hash 5 give 2 * 31 + 5 = 67.
        final int hashCode = partnerViewPresentationModel.hashCode();
        final String nextSelectedBankAccountNumber = this.nextSelectedBankAccountNumber;
        int hashCode2;
        if (nextSelectedBankAccountNumber == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = nextSelectedBankAccountNumber.hashCode();
        }

        return hashCode * 31 + hashCode2;
    }

    @Override
    public final String toString() {
        // The printed label is Loading, not the class name. Null fields print as null.
        final StringBuilder sb = new StringBuilder("Loading(partnerViewPresentationModel=");
        final String nextSelectedBankAccountNumber = this.nextSelectedBankAccountNumber;

        sb.append(this.partnerViewPresentationModel);
        sb.append(", nextSelectedBankAccountNumber=");
        return sb.append(nextSelectedBankAccountNumber).append(')').toString();
    }
}
