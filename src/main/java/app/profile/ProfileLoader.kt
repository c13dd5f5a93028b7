package app.profile

import partner.model.PartnerViewPresentationModel

/** Loads the profile for [request] unless it is already the one shown. */
internal suspend fun ProfileViewModel.loadProfileIfNeeded(request: PartnerViewPresentationModel?) {
    val current = viewState as? ProfileLoadedState
    // Nothing reloads when this request is already loaded, and a null request keeps the current
    // state.
    if (current != null && current.partner == request) return
    if (request == null) return
    val context = sessionContext
    viewState = ContentViewState(request.name, request)
    val profile = context.partnerProfileOrNull(request.partnerId)
    viewState = ProfileLoadedState(profile, request)
}
