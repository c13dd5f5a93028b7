/*
 * Profile details view data for a business partner: its ProfileDetails, an optional address, name
 * and phone, the edit flag, an error message, and tax, registration and group numbers. It extends
 * ProfileDetailsPresentationModel and exposes the shared fields through overriding getters.
 * equals, hashCode and toString treat every field as part of the value, in the same order, so two
 * models that differ only in isTaxNumberDisabled are unequal.
 */
package app.profile2;


import hu.renvolio.android.domain.model.ProfileDetails;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDetailsBusinessPresentationModel extends ProfileDetailsPresentationModel {
    public final AddressInfoPresentationModel addressInfoPresentationModel;
    public final boolean canBeEdited;
    public final String errorMessage;
    public final String groupNumber;
    public final boolean isTaxNumberDisabled;
    public final String name;
    public final String phoneNumber;
    public final ProfileDetails profileDetails;
    public final String registrationNumber;
    public final String taxNumber;

    /**
     * Only profileDetails and name are null-checked. Every other reference argument, including the
     * address, may be null and is stored as given.
     */
    public ProfileDetailsBusinessPresentationModel(AddressInfoPresentationModel addressInfoPresentationModel, ProfileDetails profileDetails, String name, String phoneNumber, boolean canBeEdited, String errorMessage, String taxNumber, String registrationNumber, String groupNumber, boolean isTaxNumberDisabled) {
        Intrinsics.checkNotNullParameter(profileDetails, "profileDetails");
        Intrinsics.checkNotNullParameter(name, "name");
        this.addressInfoPresentationModel = addressInfoPresentationModel;
        this.profileDetails = profileDetails;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.canBeEdited = canBeEdited;
        this.errorMessage = errorMessage;
        this.taxNumber = taxNumber;
        this.registrationNumber = registrationNumber;
        this.groupNumber = groupNumber;
        this.isTaxNumberDisabled = isTaxNumberDisabled;
    }

    /**
     * These overrides return the stored fields unchanged, so code holding the base type sees
     * exactly the constructor arguments.
     */
    @Override
    public final AddressInfoPresentationModel getAddressInfoPresentationModel() {
        return this.addressInfoPresentationModel;
    }

    @Override
    public final boolean getCanBeEdited() {
        return this.canBeEdited;
    }

    @Override
    public final String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * Fields are compared in constructor order with null-tolerant Intrinsics.areEqual. The two
     * booleans are compared directly, and the first difference returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileDetailsBusinessPresentationModel)) {
            return false;
        }
        ProfileDetailsBusinessPresentationModel businessModel = (ProfileDetailsBusinessPresentationModel) obj;

        if (!Intrinsics.areEqual(this.addressInfoPresentationModel, businessModel.addressInfoPresentationModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileDetails, businessModel.profileDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, businessModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, businessModel.phoneNumber)) {
            return false;
        }
        if (this.canBeEdited != businessModel.canBeEdited) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, businessModel.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taxNumber, businessModel.taxNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registrationNumber, businessModel.registrationNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupNumber, businessModel.groupNumber)) {
            return false;
        }
        if (this.isTaxNumberDisabled != businessModel.isTaxNumberDisabled) {
            return false;
        }
        return true;
    }

    @Override
    public final ProfileDetails getProfileDetails() {
        return this.profileDetails;
    }

    public final int hashCode() {
        // The address may be null, since the constructor does not check it; a null address counts
        // as 0.
        AddressInfoPresentationModel address = this.addressInfoPresentationModel;
        // The address is folded first, so it is multiplied by 31 before profileDetails is added,
        // and name follows. Example: a null address, a profileDetails hash of 5 and a name hash of
        // 2 give ((0*31 + 5)*31 + 2)*31 = 4867.
        int nameHash = (((this.profileDetails.hashCode() + ((address == null ? 0 : address.hashCode()) * 31)) * 31) + this.name.hashCode()) * 31;
        String phone = this.phoneNumber;
        // Each nullable String adds 0 when null, and then the running value is multiplied by 31.
        int phoneHash = (nameHash + (phone == null ? 0 : phone.hashCode())) * 31;
        int editable = this.canBeEdited ? 1 : 0;
        // canBeEdited adds 1 when true and 0 when false.
        int editableHash = (phoneHash + (editable != 0 ? 1 : editable)) * 31;
        String error = this.errorMessage;
        int errorHash = (editableHash + (error == null ? 0 : error.hashCode())) * 31;
        String tax = this.taxNumber;
        int taxHash = (errorHash + (tax == null ? 0 : tax.hashCode())) * 31;
        String registration = this.registrationNumber;
        int registrationHash = (taxHash + (registration == null ? 0 : registration.hashCode())) * 31;
        String group = this.groupNumber;
        int groupHash = (registrationHash + (group != null ? group.hashCode() : 0)) * 31;
        int taxDisabled = this.isTaxNumberDisabled ? 1 : 0;
        // isTaxNumberDisabled adds 1 or 0 last, with no trailing multiply.
        return groupHash + (taxDisabled == 0 ? taxDisabled : 1);
    }

    /**
     * Prints the fields in the same order as equals, and a null field appears as the text null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProfileDetailsBusinessPresentationModel(addressInfoPresentationModel=");
        sb.append(this.addressInfoPresentationModel);
        sb.append(", profileDetails=");
        sb.append(this.profileDetails);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", canBeEdited=");
        sb.append(this.canBeEdited);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", taxNumber=");
        sb.append(this.taxNumber);
        sb.append(", registrationNumber=");
        sb.append(this.registrationNumber);
        sb.append(", groupNumber=");
        sb.append(this.groupNumber);
        sb.append(", isTaxNumberDisabled=");
        return sb.append(this.isTaxNumberDisabled).append(')').toString();
    }
}
