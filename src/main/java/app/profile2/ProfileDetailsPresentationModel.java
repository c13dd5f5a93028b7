package app.profile2;

import hu.renvolio.android.domain.model.ProfileDetails;

/**
 * What the personal and the business display models both show: name, phone, address and whether
 * the profile may be edited.
 */
public abstract class ProfileDetailsPresentationModel {
    public abstract AddressInfoPresentationModel getAddressInfoPresentationModel();

    public abstract boolean getCanBeEdited();

    public abstract String getErrorMessage();

    public abstract String getName();

    public abstract String getPhoneNumber();

    public abstract ProfileDetails getProfileDetails();
}
