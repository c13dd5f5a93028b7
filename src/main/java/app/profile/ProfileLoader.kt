package app.profile

import model.PartnerSelection

/** Loads the profile for [request] unless it is already the one shown. */
internal suspend fun ProfileViewModel.loadProfileIfNeeded(request: PartnerSelection?) {
    val current = d() as? ProfileLoadedState
    // Nothing reloads when this request is already loaded, and a null request keeps the current
    // state.
    if (current != null && current.request == request) return
    if (request == null) return
    val context = sessionContext
    f(ContentViewState(context.repository.session.contractName, request))
    // selectedPartnerId takes precedence over partnerId.
    val profile = context.partnerProfileOrNull(request.selectedPartnerId ?: request.partnerId)
    f(ProfileLoadedState(profile, request))
}
