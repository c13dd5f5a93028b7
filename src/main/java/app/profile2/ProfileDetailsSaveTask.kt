package app.profile2

import app.backend.api.ApiErrorResult
import app.backend.api.Success
import hu.renvolio.android.domain.model.CountryCode
import hu.renvolio.android.domain.model.ProfileDetails
import kotlinx.coroutines.CoroutineScope
import partner.model.PartnerViewPresentationModel
import kotlin.coroutines.Continuation

/** Loads the profile details of [partner] into the personal or the business state. */
class ProfileDetailsSaveTask(
    private val viewModel: ProfileDetailsViewModel,
    private val partner: PartnerViewPresentationModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.profileDetailsPresenter.partnerInteractor.refreshProfileDetails(false)
        if (result is Success) {
            viewModel.viewState = viewModel.detailsState(partner, result.value as ProfileDetails, null, null)
        } else {
            viewModel.handleResult(result, partner)
        }
    }
}

/** The personal or business state of [details], as the partner is a business or not. */
internal fun ProfileDetailsViewModel.detailsState(
    partner: PartnerViewPresentationModel,
    details: ProfileDetails,
    additionalInfoAfterSave: String?,
    saveErrorMessage: String?,
): ProfileDetailsSaveState = if (partner.isBusiness) {
    ProfileDetailsBusiness(partner, ProfileDetailsPresenter.toBusinessPresentationModel(profileDetailsPresenter, details), additionalInfoAfterSave, saveErrorMessage)
} else {
    ProfileDetailsPersonal(partner, ProfileDetailsPresenter.toPersonalPresentationModel(profileDetailsPresenter, details), additionalInfoAfterSave, saveErrorMessage)
}

/**
 * Saves the edited profile: the loaded details with the form's values. A save that needs
 * validation comes back with its message, which the details screen shows after the editor closes.
 */
fun ProfileDetailsViewModel.save(
    isPostbox: Boolean,
    countryCode: CountryCode,
    zipCode: String,
    city: String,
    streetName: String,
    streetType: String,
    houseNumber: String,
    staircase: String,
    floor: String,
    door: String,
    postboxZipCode: String,
    postboxCity: String,
    postbox: String,
    phone: String,
    idCardNumber: String,
    vatNumber: String,
    registrationNumber: String,
    groupVatNumber: String,
) {
    val current = viewState as? ProfileDetailsSaveState ?: return
    val partner = current.partnerViewPresentationModel
    val details = current.profileDetailsPresentationModel.profileDetails.copy(
        country = if (isPostbox) CountryCode.HUNGARY else countryCode,
        zipCode = if (isPostbox) "" else zipCode,
        city = if (isPostbox) "" else city,
        publicPlace = if (isPostbox) "" else streetName,
        publicPlaceType = if (isPostbox) "" else streetType,
        houseNumber = if (isPostbox) "" else houseNumber,
        staircase = if (isPostbox) "" else staircase,
        floor = if (isPostbox) "" else floor,
        doorNumber = if (isPostbox) "" else door,
        postBoxZipCode = if (isPostbox) postboxZipCode else "",
        postBoxLocation = if (isPostbox) postboxCity else "",
        postBox = if (isPostbox) postbox else "",
        phoneNumber = phone,
        legistrationDocumentId = idCardNumber,
        taxNumber = vatNumber,
        companyId = registrationNumber,
        groupId = groupVatNumber,
    )
    viewState = LoadingState(partner, true)
    loadJob = execute(true) {
        val result = profileDetailsPresenter.partnerInteractor.saveProfile(details)
        when (result) {
            is Success -> {
                val (additionalInfo, saved) = result.value as Pair<*, *>
                val saveResult = SaveResult(additionalInfo as String?, detailsState(partner, saved as ProfileDetails, null, null).profileDetailsPresentationModel)
                // The editor closes on SavedState; the details screen then shows the saved data.
                viewState = SavedState.INSTANCE
                viewState = detailsState(partner, saveResult.profileDetailsPresentationModel.profileDetails, saveResult.additionalInfo, null)
            }
            // The editor stays open with the server's message over the form.
            is ApiErrorResult -> viewState = detailsState(partner, details, null, result.message)
            else -> handleResult(result, partner)
        }
    }
}
