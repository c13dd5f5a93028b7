/*
 * Turns a domain ProfileDetails into either a business or a personal presentation model. Both
 * mappers copy the full name and format the phone number through formatPhoneNumber. Both also
 * build an AddressInfoPresentationModel from the same thirteen address getters and pick a display
 * message by the same rule. They differ in the extra fields they copy and in how the edit flag is
 * set.
 */
package app.profile2;

import android.telephony.PhoneNumberUtils;

import hu.renvolio.android.domain.model.ProfileDetails;

import app.backend.api.ProfileRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDetailsPresenter {
    public final ProfileRepository partnerInteractor;

    public ProfileDetailsPresenter(ProfileRepository profileRepository) {
        Intrinsics.checkNotNullParameter(profileRepository, "partnerInteractor");
        this.partnerInteractor = profileRepository;
    }

    /**
     * str must be non-null, since length() is read first. An empty string comes back unchanged
     * rather than as a bare prefix.
     */
    public static String formatPhoneNumber(String str) {
        if (str.length() == 0) {
            return str;
        }
        StringBuilder builder = new StringBuilder("+");
        // normalizeNumber drops formatting characters, then 36 is put in front and the result is
        // formatted for the HU region. For input 30 123 4567 the digits become 36301234567 before
        // formatting, and the builder adds the leading plus sign.
        builder.append(PhoneNumberUtils.formatNumber("36" + PhoneNumberUtils.normalizeNumber(str), "HU"));
        return builder.toString();
    }

    public static final ProfileDetailsBusinessPresentationModel toBusinessPresentationModel(ProfileDetailsPresenter presenter, ProfileDetails profileDetails) {
        String fullName = profileDetails.getFullName();
        String formatPhoneNumber = formatPhoneNumber(profileDetails.getPhoneNumber());
        String taxNumber = profileDetails.getTaxNumber();
        String companyId = profileDetails.getCompanyId();
        String groupId = profileDetails.getGroupId();
        boolean isTaxNumberDisabled = profileDetails.isTaxNumberDisabled();
        AddressInfoPresentationModel addressInfoPresentationModel = new AddressInfoPresentationModel(profileDetails.isPostBoxAvailable(), profileDetails.getCountry(), profileDetails.getZipCode(), profileDetails.getCity(), profileDetails.getPublicPlace(), profileDetails.getPublicPlaceType(), profileDetails.getHouseNumber(), profileDetails.getStaircase(), profileDetails.getFloor(), profileDetails.getDoorNumber(), profileDetails.getPostBoxZipCode(), profileDetails.getPostBoxLocation(), profileDetails.getPostBox());
        String errorMessage = null;
        // Non-business users are always editable. A business user takes the domain flag, so a
        // business profile whose getCanBeEdited() is false gives false.
        boolean canBeEdited = !profileDetails.getUserType().isBusiness() || profileDetails.getCanBeEdited();
        String modificationMessage = profileDetails.getModificationMessage();
        // The modification message wins over the error message. Only when both are null does the
        // early return give the model a null message.
        if (modificationMessage == null) {
            modificationMessage = profileDetails.getErrorMessage();
            if (modificationMessage == null) {
                return new ProfileDetailsBusinessPresentationModel(addressInfoPresentationModel, profileDetails, fullName, formatPhoneNumber, canBeEdited, errorMessage, taxNumber, companyId, groupId, isTaxNumberDisabled);
            }
        }
        // Turns each literal two-character backslash-n sequence into a real line break, so text
        // with one such pair displays as two lines.
        errorMessage = modificationMessage.replace("\\n", "\n");
        return new ProfileDetailsBusinessPresentationModel(addressInfoPresentationModel, profileDetails, fullName, formatPhoneNumber, canBeEdited, errorMessage, taxNumber, companyId, groupId, isTaxNumberDisabled);
    }

    public static final ProfileDetailsPersonalPresentationModel toPersonalPresentationModel(ProfileDetailsPresenter presenter, ProfileDetails profileDetails) {
        String fullName = profileDetails.getFullName();
        String formatPhoneNumber = formatPhoneNumber(profileDetails.getPhoneNumber());
        String legistrationDocumentId = profileDetails.getLegistrationDocumentId();
        AddressInfoPresentationModel addressInfoPresentationModel = new AddressInfoPresentationModel(profileDetails.isPostBoxAvailable(), profileDetails.getCountry(), profileDetails.getZipCode(), profileDetails.getCity(), profileDetails.getPublicPlace(), profileDetails.getPublicPlaceType(), profileDetails.getHouseNumber(), profileDetails.getStaircase(), profileDetails.getFloor(), profileDetails.getDoorNumber(), profileDetails.getPostBoxZipCode(), profileDetails.getPostBoxLocation(), profileDetails.getPostBox());
        String modificationMessage = profileDetails.getModificationMessage();
        if (modificationMessage == null) {
            modificationMessage = profileDetails.getErrorMessage();
            if (modificationMessage == null) {
                // Personal profiles are always editable. On this path the message variable is
                // null, so the model gets no message.
                return new ProfileDetailsPersonalPresentationModel(addressInfoPresentationModel, profileDetails, fullName, formatPhoneNumber, true, modificationMessage, legistrationDocumentId);
            }
        }
        modificationMessage = modificationMessage.replace("\\n", "\n");
        return new ProfileDetailsPersonalPresentationModel(addressInfoPresentationModel, profileDetails, fullName, formatPhoneNumber, true, modificationMessage, legistrationDocumentId);
    }
}
