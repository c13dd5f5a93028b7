/*
 * Immutable presentation model for a personal profile. It holds the source ProfileDetails, a
 * display name, a phone number, an edit flag, an optional message, an optional ID number and an
 * optional address model. Only profileDetails and name are required at construction, and every
 * other reference may be null. The overriding getters expose six fields through the base
 * ProfileDetailsPresentationModel, while idCardNumber is reachable only through its public field.
 * equals, hashCode and toString cover all seven fields, so models built from equal inputs compare
 * equal and hash alike.
 */
package app.profile2;

import hu.renvolio.android.domain.model.ProfileDetails;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDetailsPersonalPresentationModel extends ProfileDetailsPresentationModel {
    public final AddressInfoPresentationModel addressInfoPresentationModel;
    public final ProfileDetails profileDetails;
    public final String name;
    public final String phoneNumber;
    public final boolean canBeEdited;
    public final String errorMessage;
    public final String idCardNumber;

    /**
     * ProfileDetailsPresenter.toPersonalPresentationModel always passes true for canBeEdited and
     * the legistration document ID as idCardNumber.
     */
    public ProfileDetailsPersonalPresentationModel(AddressInfoPresentationModel addressInfoPresentationModel, ProfileDetails profileDetails, String name, String phoneNumber, boolean canBeEdited, String errorMessage, String idCardNumber) {
        // Only these two are checked. Because name is non-null, hashCode can call name.hashCode()
        // without a guard.
        Intrinsics.checkNotNullParameter(profileDetails, "profileDetails");
        Intrinsics.checkNotNullParameter(name, "name");
        this.addressInfoPresentationModel = addressInfoPresentationModel;
        this.profileDetails = profileDetails;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.canBeEdited = canBeEdited;
        this.errorMessage = errorMessage;
        this.idCardNumber = idCardNumber;
    }

    @Override // app.profile2.ProfileDetailsPresentationModel
    public final AddressInfoPresentationModel getAddressInfoPresentationModel() {
        return this.addressInfoPresentationModel;
    }

    @Override // app.profile2.ProfileDetailsPresentationModel
    public final boolean getCanBeEdited() {
        return this.canBeEdited;
    }

    @Override // app.profile2.ProfileDetailsPresentationModel
    public final String getErrorMessage() {
        return this.errorMessage;
    }

    @Override // app.profile2.ProfileDetailsPresentationModel
    public final String getName() {
        return this.name;
    }

    @Override // app.profile2.ProfileDetailsPresentationModel
    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because this class is final, only another personal model can pass; null and other
        // subclasses of the base type fail here.
        if (!(o instanceof ProfileDetailsPersonalPresentationModel)) {
            return false;
        }
        ProfileDetailsPersonalPresentationModel other = (ProfileDetailsPersonalPresentationModel) o;
        if (!Intrinsics.areEqual(this.addressInfoPresentationModel, other.addressInfoPresentationModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileDetails, other.profileDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
            return false;
        }
        // The edit flag is a primitive and is compared with !=, while every other field goes
        // through the null-safe Intrinsics.areEqual.
        if (this.canBeEdited != other.canBeEdited) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idCardNumber, other.idCardNumber)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the domain object the model was built from, as required by the base type alongside
     * the other getters.
     */
    @Override // app.profile2.ProfileDetailsPresentationModel
    public final ProfileDetails getProfileDetails() {
        return this.profileDetails;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31, and equals compares the same seven
        // fields. A null address, phone, error or ID adds 0, and canBeEdited adds 1 or 0. For two
        // fields a=1, b=2 the result is 1*31+2 = 33.
        int result = (this.addressInfoPresentationModel == null ? 0 : this.addressInfoPresentationModel.hashCode()) * 31;
        result = (this.profileDetails.hashCode() + result) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode())) * 31;
        result = (result + (this.canBeEdited ? 1 : 0)) * 31;
        result = (result + (this.errorMessage == null ? 0 : this.errorMessage.hashCode())) * 31;
        return result + (this.idCardNumber != null ? this.idCardNumber.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces data-class style text. A null address, phone, error or ID prints as null, and
        // canBeEdited prints as true or false.
        StringBuilder builder = new StringBuilder("ProfileDetailsPersonalPresentationModel(addressInfoPresentationModel=");
        builder.append(this.addressInfoPresentationModel);
        builder.append(", profileDetails=");
        builder.append(this.profileDetails);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", phoneNumber=");
        builder.append(this.phoneNumber);
        builder.append(", canBeEdited=");
        builder.append(this.canBeEdited);
        builder.append(", errorMessage=");
        builder.append(this.errorMessage);
        builder.append(", idCardNumber=");
        builder.append(this.idCardNumber);
        builder.append(')');
        return builder.toString();
    }
}
