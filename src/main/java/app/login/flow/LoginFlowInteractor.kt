package app.login.flow

import app.backend.api.ProfileRepository
import app.backend.api.UserRepository
import app.backend.api.VersionRepository
import app.partner.state.toPresentation
import partner.model.PartnerPresentationModel
import partner.model.PartnerViewPresentationModel
import prefs.UserPreferences

/**
 * The repositories behind MainActivity's session: re-login, session restore, version check,
 * partner switch and log out (the suspend functions in this package).
 */
class LoginFlowInteractor(
    val userRepository: UserRepository,
    val profileRepository: ProfileRepository,
    val versionRepository: VersionRepository,
    val localDataSource: UserPreferences,
) {
    /** The onboarding pages have not been shown for this app version. */
    fun shouldShowOnboarding(): Boolean = localDataSource.onboardedAppVersion != "2.5.12"

    /**
     * The drawer's partner data with [selected] marked as selected, or the stored selected partner
     * when it is null. Null while no partners are loaded.
     */
    fun buildPartnerPresentation(selected: PartnerViewPresentationModel?): PartnerPresentationModel? {
        val dataSource = profileRepository.inMemoryDataSource
        val partners = dataSource.partners?.takeIf { it.isNotEmpty() } ?: return null
        val selectedId = selected?.partnerId ?: dataSource.partner?.partnerId
        val models = partners.map { it.toPresentation(it.partnerId == selectedId) }
        val partner = models.firstOrNull { it.isSelected } ?: models.first()
        return PartnerPresentationModel(partner.name, partner, ArrayList(models))
    }
}
