/*
 * Selects a partner on the profile repository and refreshes profile details only on success; the
 * selection result is returned either way.
 */
package app.login.flow

import app.backend.api.ApiResult
import app.backend.api.Success
import partner.model.PartnerViewPresentationModel

internal suspend fun LoginFlowInteractor.LoginCall(
    request: PartnerViewPresentationModel
): ApiResult<*>? {
    // Falls back to the name when partnerId is null.
    val selectedPartnerId = request.partnerId ?: request.name
    val isBusiness = request.isBusiness
    val selectResult = profileRepository.selectPartner(selectedPartnerId, isBusiness)
    return when (selectResult) {
        is Success<*> -> {
            profileRepository.refreshProfileDetails(false)
            selectResult
        }
        else -> selectResult
    }
}
