/*
 * Immutable ready state of the add-bank-account screen: the partner view model, loading and error
 * flags, optional error resource ids or message, and a confirmation flag. copy$default builds a
 * changed copy, and equals, hashCode and toString all cover the same seven fields.
 */
package app.ebill.addbankaccount;


import kotlin.jvm.internal.Intrinsics;

import partner.model.PartnerViewPresentationModel;

public final class AddBankAccountReady extends AddBankAccountState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final boolean isLoading;
    public final boolean isErrorVisible;
    /**
     * Error title and message ids are nullable Integers, compared by value.
     */
    public final Integer errorTitleResId;
    public final Integer errorMessageResId;
    public final String errorMessage;
    public final boolean isConfirmed;

    public AddBankAccountReady(PartnerViewPresentationModel partnerViewPresentationModel, boolean isLoading, boolean isErrorVisible, Integer errorTitleResId, Integer errorMessageResId, String errorMessage, boolean isConfirmed) {
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.isLoading = isLoading;
        this.isErrorVisible = isErrorVisible;
        this.errorTitleResId = errorTitleResId;
        this.errorMessageResId = errorMessageResId;
        this.errorMessage = errorMessage;
        this.isConfirmed = isConfirmed;
    }

    /**
     * Returns a new state with isLoading and isErrorVisible always taken from the arguments, and
     * partnerViewPresentationModel and isConfirmed always kept from state. Mask bits 8, 16 and 32
     * keep the state's errorTitleResId, errorMessageResId and errorMessage instead of the passed
     * values; no other bit is read. Example: mask 56 changes only the two flags, while mask 0
     * takes all three error fields from the arguments.
     */
    public static AddBankAccountReady copy$default(AddBankAccountReady state, boolean isLoading, boolean isErrorVisible, Integer errorTitleResId, Integer errorMessageResId, String errorMessage, int mask) {
        PartnerViewPresentationModel partnerViewPresentationModel = state.partnerViewPresentationModel;
        if ((mask & 8) != 0) {
            errorTitleResId = state.errorTitleResId;
        }

        if ((mask & 16) != 0) {
            errorMessageResId = state.errorMessageResId;
        }

        if ((mask & 32) != 0) {
            errorMessage = state.errorMessage;
        }

        boolean isConfirmed = state.isConfirmed;
        // Throws if the source state holds a null partner model, before any new state is built.
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        return new AddBankAccountReady(partnerViewPresentationModel, isLoading, isErrorVisible, errorTitleResId, errorMessageResId, errorMessage, isConfirmed);
    }

    @Override
    public final int hashCode() {
        // Expects a non-null partner model. Example: model hash 0, isErrorVisible true and every
        // other field null or false trace through 1, 31, 961 and 29791 to 923521.
        int result = this.partnerViewPresentationModel.hashCode();
        result = (result * 31 + (this.isLoading ? 1 : 0)) * 31;
        result = result + (this.isErrorVisible ? 1 : 0);
        Integer errorResId = this.errorTitleResId;
        result = 31 * result + (errorResId == null ? 0 : errorResId.hashCode());
        errorResId = this.errorMessageResId;
        result = result * 31 + (errorResId == null ? 0 : errorResId.hashCode());
        String errorMessage = this.errorMessage;
        result = result * 31 + (errorMessage == null ? 0 : errorMessage.hashCode());
        result = result * 31;

        return result + (this.isConfirmed ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddBankAccountReady)) {
            return false;
        } else {
            AddBankAccountReady otherState = (AddBankAccountReady)other;
            // Compares fields in declaration order and returns false at the first mismatch.
            if (!Intrinsics.areEqual(this.partnerViewPresentationModel, otherState.partnerViewPresentationModel)) {
                return false;
            } else if (this.isLoading != otherState.isLoading) {
                return false;
            } else if (this.isErrorVisible != otherState.isErrorVisible) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorTitleResId, otherState.errorTitleResId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorMessageResId, otherState.errorMessageResId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorMessage, otherState.errorMessage)) {
                return false;
            } else {
                return this.isConfirmed == otherState.isConfirmed;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("AddBankAccountReady(partnerViewPresentationModel=")).append(this.partnerViewPresentationModel).append(", isLoading=").append(this.isLoading).append(", isErrorVisible=").append(this.isErrorVisible).append(", errorTitleResId=").append(this.errorTitleResId).append(", errorMessageResId=").append(this.errorMessageResId).append(", errorMessage=").append(this.errorMessage).append(", isConfirmed=");
        return builder.append(this.isConfirmed).append(')').toString();
    }

}
