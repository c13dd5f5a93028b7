/*
 * Immutable view state for a personal profile. It holds a partner view model, a personal
 * presentation model, an optional info text and an optional save error message. The two models
 * must be non-null at construction, but the strings may be null. copy builds a fresh state from an
 * existing one, with mask bits deciding which fields come from the source. equals, hashCode and
 * toString walk the same four fields in one fixed order.
 */
package app.profile2;

import partner.model.PartnerViewPresentationModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDetailsPersonal extends ProfileDetailsSaveState {
    public final String additionalInfoAfterSave;
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final ProfileDetailsPersonalPresentationModel profileDetailsPresentationModel;
    public final String saveErrorMessage;

    public ProfileDetailsPersonal(PartnerViewPresentationModel partnerViewPresentationModel, ProfileDetailsPersonalPresentationModel profileDetailsPersonalPresentationModel, String additionalInfoAfterSave, String saveErrorMessage) {
        // A null model fails here, before any field is written.
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        Intrinsics.checkNotNullParameter(profileDetailsPersonalPresentationModel, "profileDetailsPresentationModel");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.profileDetailsPresentationModel = profileDetailsPersonalPresentationModel;
        this.additionalInfoAfterSave = additionalInfoAfterSave;
        this.saveErrorMessage = saveErrorMessage;
    }

    /**
     * Copies {@code state}; bit 2 of {@code mask} keeps its presentation model,
     * bit 4 keeps its additional info.
     */
    public static ProfileDetailsPersonal copy(ProfileDetailsPersonal state, ProfileDetailsPersonalPresentationModel profileDetailsPresentationModel, String additionalInfoAfterSave, String saveErrorMessage, int mask) {
        // copy has no parameter for the partner view model, so the source state's value is always
        // reused.
        PartnerViewPresentationModel partnerViewPresentationModel = state.partnerViewPresentationModel;
        if ((mask & 2) != 0) {
            profileDetailsPresentationModel = state.profileDetailsPresentationModel;
        }
        // Example: mask 4 with a new model keeps the old info text. The save error is taken from
        // the argument whatever the mask, since the source's value is never read.
        String additionalInfo = (mask & 4) != 0 ? state.additionalInfoAfterSave : additionalInfoAfterSave;
        // The constructor's null checks apply again, so a null model argument with bit 2 clear
        // fails.
        return new ProfileDetailsPersonal(partnerViewPresentationModel, profileDetailsPresentationModel, additionalInfo, saveErrorMessage);
    }

    @Override // app.profile2.ProfileDetailsSaveState
    public final PartnerViewPresentationModel getPartnerViewPresentationModel() {
        return this.partnerViewPresentationModel;
    }

    /**
     * Returned as the base type, so callers working through ProfileDetailsSaveState need not know
     * this is the personal variant.
     */
    @Override // app.profile2.ProfileDetailsSaveState
    public final ProfileDetailsPresentationModel getProfileDetailsPresentationModel() {
        return this.profileDetailsPresentationModel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileDetailsPersonal)) {
            return false;
        }
        ProfileDetailsPersonal other = (ProfileDetailsPersonal) o;
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, other.partnerViewPresentationModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileDetailsPresentationModel, other.profileDetailsPresentationModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalInfoAfterSave, other.additionalInfoAfterSave)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saveErrorMessage, other.saveErrorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same field order as equals. The models hash directly because the constructor
        // forbids null, and a null info or error string contributes 0.
        int result = this.partnerViewPresentationModel.hashCode() * 31;
        result = (this.profileDetailsPresentationModel.hashCode() + result) * 31;
        result = (result + (this.additionalInfoAfterSave == null ? 0 : this.additionalInfoAfterSave.hashCode())) * 31;
        return result + (this.saveErrorMessage != null ? this.saveErrorMessage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the type name and all four fields, and null strings appear as the text null.
        StringBuilder builder = new StringBuilder("ProfileDetailsPersonal(partnerViewPresentationModel=");
        builder.append(this.partnerViewPresentationModel);
        builder.append(", profileDetailsPresentationModel=");
        builder.append(this.profileDetailsPresentationModel);
        builder.append(", additionalInfoAfterSave=");
        builder.append(this.additionalInfoAfterSave);
        builder.append(", saveErrorMessage=");
        builder.append(this.saveErrorMessage);
        builder.append(')');
        return builder.toString();
    }
}
