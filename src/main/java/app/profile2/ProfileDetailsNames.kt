package app.profile2

import partner.model.PartnerViewPresentationModel

// The names the profile screens read the details' states and models under.

val ProfileDetailsPersonal.details: ProfileDetailsPersonalPresentationModel get() = profileDetailsPresentationModel
val ProfileDetailsBusiness.details: ProfileDetailsBusinessPresentationModel get() = profileDetailsPresentationModel
val ProfileDetailsPersonal.profileDetailsPersonalPresentationModel get() = profileDetailsPresentationModel
val ProfileDetailsBusiness.profileDetailsBusinessPresentationModel get() = profileDetailsPresentationModel

val ProfileDetailsSaveState.partner: PartnerViewPresentationModel get() = partnerViewPresentationModel
val LoadingState.partner: PartnerViewPresentationModel get() = partnerViewPresentationModel
val PartnerApiErrorState.partner: PartnerViewPresentationModel? get() = partnerViewPresentationModel

/** The editor's loading row: the partner shown and whether it is a save. */
val LoadingState.item: PartnerViewPresentationModel get() = partnerViewPresentationModel
val LoadingState.flag: Boolean get() = isSaving

/** The server's message on a failed save, shown over the editor's form. */
val ProfileDetailsSaveState.message: String?
    get() = when (this) {
        is ProfileDetailsPersonal -> saveErrorMessage
        is ProfileDetailsBusiness -> saveErrorMessage
        else -> null
    }

val ProfileDetailsPresentationModel.warningMessage: String? get() = errorMessage
val ProfileDetailsPresentationModel.isEditable: Boolean get() = canBeEdited
val ProfileDetailsPresentationModel.addressInfo: AddressInfoPresentationModel get() = addressInfoPresentationModel

/** A business profile's representative: the partner's name as the contract lists it. */
val ProfileDetailsBusinessPresentationModel.representativeName: String get() = profileDetails.mcName1

/** A post box address is shown as free text (post code, town, box), not as a street address. */
val AddressInfoPresentationModel.isFreeText: Boolean get() = isPostBox
val AddressInfoPresentationModel.isPostbox: Boolean get() = isPostBox
val AddressInfoPresentationModel.countryCode get() = country
val AddressInfoPresentationModel.postalCode: String get() = zipCode
val AddressInfoPresentationModel.building: String get() = staircase
val AddressInfoPresentationModel.addressLine1: String get() = postBoxZipCode
val AddressInfoPresentationModel.addressLine2: String get() = postBoxCity
val AddressInfoPresentationModel.addressLine3: String get() = postBoxNumber

fun ProfileDetailsViewModel.updateViewState(state: ProfileDetailsState) {
    viewState = state
}
