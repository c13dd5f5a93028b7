package partnerselection

import partner.model.PartnerViewPresentationModel

/** What the partner selector dialog shows. */
abstract class PartnerViewState

object PartnerLoadingViewState : PartnerViewState()

/** The partners, the selected one first. */
class PartnerContentViewState(val partnerViewPresentationModels: List<PartnerViewPresentationModel>) : PartnerViewState()

object PartnerNoInternetViewState : PartnerViewState()

object PartnerMaintenanceViewState : PartnerViewState()

object PartnerServerDownViewState : PartnerViewState()

object PartnerLoginNeededViewState : PartnerViewState()

object PartnerUnknownViewState : PartnerViewState()

/** The server refused the request with this message. */
class PartnerErrorViewState(val message: String) : PartnerViewState()
