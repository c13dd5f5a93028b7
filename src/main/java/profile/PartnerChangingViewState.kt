package profile

import app.profile.ProfileViewState
import partner.model.PartnerViewPresentationModel

/** A partner switch from [currentPartner] to [targetPartner] is running. */
class PartnerChangingViewState(
    val currentPartner: PartnerViewPresentationModel?,
    val targetPartner: PartnerViewPresentationModel,
) : ProfileViewState()
