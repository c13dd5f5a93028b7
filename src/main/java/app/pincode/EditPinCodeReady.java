/*
 * Immutable snapshot of the pin-code screen: the typed pin, flags for initial, loading and error
 * display, optional error texts and a partner model. The static copy builds a changed snapshot
 * from an existing one. equals, hashCode and toString cover all eight fields, so two snapshots
 * holding equal values compare equal and hash alike.
 */
package app.pincode;

import partner.model.PartnerViewPresentationModel;

import kotlin.jvm.internal.Intrinsics;

public final class EditPinCodeReady extends EditPinCodeState {
    /**
     * The three error fields may be null: equals compares them null-aware, and hashCode counts a
     * null as 0.
     */
    public final Integer errorMessageResId;
    public final String errorMessage;
    public final Integer errorTitleResId;
    public final boolean isErrorVisible;
    public final boolean isInitial;
    public final boolean isLoading;
    /**
     * The constructor does not check this for null, yet hashCode calls its hashCode directly, so
     * hashing needs a non-null model.
     */
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final String pinCode;

    public EditPinCodeReady(String pinCode, boolean isInitial, PartnerViewPresentationModel partnerViewPresentationModel, boolean isLoading, boolean isErrorVisible, Integer errorTitleResId, Integer errorMessageResId, String errorMessage) {
        super();
        // Only pinCode is checked for null; a null pin throws before any field is set.
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        this.pinCode = pinCode;
        this.isInitial = isInitial;
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.isLoading = isLoading;
        this.isErrorVisible = isErrorVisible;
        this.errorTitleResId = errorTitleResId;
        this.errorMessageResId = errorMessageResId;
        this.errorMessage = errorMessage;
    }

    // Set bits of mask take the value from the given instance instead of the argument
    public static EditPinCodeReady copy(EditPinCodeReady editPinCodeReady, String pinCode, boolean isLoading, boolean isErrorVisible, Integer errorTitleResId, Integer errorMessageResId, String errorMessage, int mask) {
        // Only bits 1, 2, 32, 64 and 128 are read, so bits 4, 8 and 16 change nothing. isLoading
        // and isErrorVisible always come from the arguments, and the partner model always comes
        // from the instance. For example, mask 131 (1+2+128) keeps the pin, the initial flag and
        // the message, and takes both resource ids from the arguments.
        if ((mask & 1) != 0) {
            pinCode = editPinCodeReady.pinCode;
        }
        // There is no isInitial parameter, so a clear bit 2 forces false rather than taking a
        // caller value.
        boolean isInitial = (mask & 2) != 0 ? editPinCodeReady.isInitial : false;
        // Dereferences the instance, so a null source fails here with NullPointerException even
        // when no mask bit reads from it.
        editPinCodeReady.getClass();
        return new EditPinCodeReady(
                pinCode,
                isInitial,
                editPinCodeReady.partnerViewPresentationModel,
                isLoading,
                isErrorVisible,
                (mask & 32) != 0 ? editPinCodeReady.errorTitleResId : errorTitleResId,
                (mask & 64) != 0 ? editPinCodeReady.errorMessageResId : errorMessageResId,
                (mask & 128) != 0 ? editPinCodeReady.errorMessage : errorMessage
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditPinCodeReady)) {
            return false;
        }
        EditPinCodeReady editPinCodeReady = (EditPinCodeReady) obj;
        // Any of the eight fields differing makes the snapshots unequal; Intrinsics.areEqual
        // treats two nulls as equal.
        if (!Intrinsics.areEqual(this.pinCode, editPinCodeReady.pinCode) || this.isInitial != editPinCodeReady.isInitial || !Intrinsics.areEqual(this.partnerViewPresentationModel, editPinCodeReady.partnerViewPresentationModel) || this.isLoading != editPinCodeReady.isLoading || this.isErrorVisible != editPinCodeReady.isErrorVisible || !Intrinsics.areEqual(this.errorTitleResId, editPinCodeReady.errorTitleResId) || !Intrinsics.areEqual(this.errorMessageResId, editPinCodeReady.errorMessageResId) || !Intrinsics.areEqual(this.errorMessage, editPinCodeReady.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard multiply-by-31 chain in constructor order, with each boolean adding 1 for true
        // and 0 for false.
        int hashCode = (((((this.pinCode.hashCode() * 31) + (this.isInitial ? 1 : 0)) * 31) + this.partnerViewPresentationModel.hashCode()) * 31);
        int i2 = (hashCode + (this.isLoading ? 1 : 0)) * 31;
        return ((((((i2 + (this.isErrorVisible ? 1 : 0)) * 31) + (this.errorTitleResId == null ? 0 : this.errorTitleResId.hashCode())) * 31) + (this.errorMessageResId == null ? 0 : this.errorMessageResId.hashCode())) * 31) + (this.errorMessage != null ? this.errorMessage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text like EditPinCodeReady(pinCode=123, isInitial=false, ...), with nulls
        // printed as "null".
        StringBuilder builder = new StringBuilder("EditPinCodeReady(pinCode=");
        builder.append(this.pinCode);
        builder.append(", isInitial=");
        builder.append(this.isInitial);
        builder.append(", partnerViewPresentationModel=");
        builder.append(this.partnerViewPresentationModel);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", isErrorVisible=");
        builder.append(this.isErrorVisible);
        builder.append(", errorTitleResId=");
        builder.append(this.errorTitleResId);
        builder.append(", errorMessageResId=");
        builder.append(this.errorMessageResId);
        builder.append(", errorMessage=");
        builder.append(this.errorMessage);
        builder.append(')');
        return builder.toString();
    }
}
