/*
 * Immutable view state for a business profile. It pairs a partner view model and a business
 * presentation model with an optional info text and an optional save error message. The
 * constructor rejects a null model but accepts null for either string. copy derives a new state
 * from an existing one, choosing for each field between the source and the arguments by mask bits.
 * equals, hashCode and toString all cover the same four fields in the same order, so states with
 * equal fields compare equal and hash alike.
 */
package app.profile2;

import partner.model.PartnerViewPresentationModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDetailsBusiness extends ProfileDetailsSaveState {
    public final String additionalInfoAfterSave;
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final ProfileDetailsBusinessPresentationModel profileDetailsPresentationModel;
    public final String saveErrorMessage;

    public ProfileDetailsBusiness(PartnerViewPresentationModel partnerViewPresentationModel, ProfileDetailsBusinessPresentationModel profileDetailsBusinessPresentationModel, String additionalInfoAfterSave, String saveErrorMessage) {
        // Both null checks run before any assignment, so a null model fails the call and no partly
        // built state escapes.
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        Intrinsics.checkNotNullParameter(profileDetailsBusinessPresentationModel, "profileDetailsPresentationModel");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.profileDetailsPresentationModel = profileDetailsBusinessPresentationModel;
        this.additionalInfoAfterSave = additionalInfoAfterSave;
        this.saveErrorMessage = saveErrorMessage;
    }

    /**
     * Copies {@code state}; bit 2 of {@code mask} keeps its presentation model,
     * bit 4 keeps its additional info.
     */
    public static ProfileDetailsBusiness copy(ProfileDetailsBusiness state, ProfileDetailsBusinessPresentationModel profileDetailsPresentationModel, String additionalInfoAfterSave, String saveErrorMessage, int mask) {
        // The partner view model is always carried over from state, and no argument or mask bit
        // replaces it.
        PartnerViewPresentationModel partnerViewPresentationModel = state.partnerViewPresentationModel;
        if ((mask & 2) != 0) {
            profileDetailsPresentationModel = state.profileDetailsPresentationModel;
        }
        // saveErrorMessage is never read from state, so every copy takes the argument. With mask 6
        // only the error changes, and passing null clears an earlier error.
        String additionalInfo = (mask & 4) != 0 ? state.additionalInfoAfterSave : additionalInfoAfterSave;
        // Going through the constructor reapplies its null checks, so a null model argument with
        // bit 2 clear fails here.
        return new ProfileDetailsBusiness(partnerViewPresentationModel, profileDetailsPresentationModel, additionalInfo, saveErrorMessage);
    }

    @Override // app.profile2.ProfileDetailsSaveState
    public final PartnerViewPresentationModel getPartnerViewPresentationModel() {
        return this.partnerViewPresentationModel;
    }

    /**
     * Widens the business model to the base ProfileDetailsPresentationModel, so code holding a
     * ProfileDetailsSaveState can read it.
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
        if (!(o instanceof ProfileDetailsBusiness)) {
            return false;
        }
        ProfileDetailsBusiness other = (ProfileDetailsBusiness) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, which
        // matters for the nullable string fields.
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
        // Folds the four fields with multiplier 31. The two models are non-null after construction
        // and hash directly, while a null string adds 0.
        int result = this.partnerViewPresentationModel.hashCode() * 31;
        result = (this.profileDetailsPresentationModel.hashCode() + result) * 31;
        result = (result + (this.additionalInfoAfterSave == null ? 0 : this.additionalInfoAfterSave.hashCode())) * 31;
        return result + (this.saveErrorMessage != null ? this.saveErrorMessage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ProfileDetailsBusiness(partnerViewPresentationModel=");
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
