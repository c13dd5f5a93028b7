package app.profile

import app.backend.api.ProfileRepository
import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import hu.renvolio.android.domain.model.ProfileDetails
import partner.model.PartnerViewPresentationModel

/** The profile tab's data source: the session's partners and the profile details. */
class ProfileSessionContext(val repository: ProfileRepository)

class ProfileViewModel(val sessionContext: ProfileSessionContext) :
    RainbowCakeViewModel<ProfileViewState>(ContentViewState(null, null))

abstract class ProfileViewState

/** Loading the profile of [request]; the contract name is known already. */
class ContentViewState(val contractName: String?, val request: PartnerViewPresentationModel?) : ProfileViewState()

/** The profile of [partner]; details is null when the partner is not in the session. */
data class ProfileLoadedState(val details: ProfileSummary?, val partner: PartnerViewPresentationModel?) : ProfileViewState()

object ErrorViewState : ProfileViewState()

/** What the profile tab shows of the user: greeting name, contract and user type. */
data class ProfileSummary(
    val name: String,
    val contractName: String,
    val userType: ProfileDetails.UserType,
    val isMainUser: Boolean,
    val isZenteToAvailable: Boolean = false,
)
