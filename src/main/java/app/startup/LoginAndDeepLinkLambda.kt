package app.startup

import android.net.Uri
import hu.renvolio.android.domain.model.Premise
import app.backend.api.ApiResult
import app.backend.api.ErrorResult
import app.backend.api.ResultCombiner
import app.backend.api.Success
import hu.renvolio.android.data.network.model.login.LoginRequest
import hu.renvolio.android.data.network.model.login.LoginResponse

/**
 * Logs in with the stored guid, refreshes the profile and, for a photo-dictation link,
 * also loads the premises with meter data.
 */
class LoginAndDeepLinkLambda(
    private val viewModel: LoginInteractors,
    private val link: String?,
) {
    suspend operator fun invoke(): ApiResult<*> {
        val auth = viewModel.authInteractor
        val guid = auth.secureStorageDataSource.guid
        // Without a stored guid there is nothing to log in with, so this counts as an error
        // result.
        val loginResult: ApiResult<*> = if (guid == null) {
            ErrorResult
        } else {
            auth.login(LoginRequest(guid = guid))
        }

        if (loginResult !is Success<*>) {
            return loginResult.map(LoginResultMapper(viewModel, 1))
        }

        // The refresh result is not used, so a failed profile refresh does not fail the login.
        viewModel.partnerInteractor.refreshProfileDetails(false)

        val response = loginResult.data as LoginResponse
        // A password-init login stops here, before any deep link is looked at.
        if (response.isPasswordInit) {
            return loginResult.map(LoginResultMapper(viewModel, 0))
        }

        // Only a photo-dictation link needs the premises.
        val uri = link?.let { Uri.parse(it) } ?: return loginResult.map(LoginResultMapper(viewModel, 1))
        // Matches a link whose host is the segment itself, or an app link whose path segment from
        // j_2.E is the segment.
        return if (
            uri.host == PHOTO_DICTATION_SEGMENT || uri.host == APPLINK_HOST && uri.pathSegments.firstOrNull() == PHOTO_DICTATION_SEGMENT
        ) {
            // The premises are loaded only after a successful login and only for this link.
            val premises = viewModel.dictationInteractor.fetchPremisesWithMeterData(false)
            // The combination of app.async.tasks.ProfileActionFunction case 3, written here while
            // that merged class is out of the build: a premise is preselected only when exactly
            // one exists.
            ResultCombiner.combineTwo(loginResult, premises) { response: Any?, list: Any? ->
                val premiseList = list as List<*>
                val partner = viewModel.partnerInteractor.inMemoryDataSource.partner
                LoginResult(
                    (response as LoginResponse).isPasswordInit,
                    viewModel.partnerInteractor.hasSelectedPartner(),
                    partner?.isBusiness ?: false,
                    if (premiseList.size == 1) premiseList.first() as Premise else null
                )
            }
        } else {
            loginResult.map(LoginResultMapper(viewModel, 1))
        }
    }

    companion object {
        private const val APPLINK_HOST = "applink.vendor.example"
        private const val PHOTO_DICTATION_SEGMENT = "photo-dictation"
    }
}
