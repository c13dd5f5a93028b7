package app.partner.state

import app.backend.api.PartnerSelectionError
import partner.model.PartnerViewPresentationModel

/** A screen that follows the partner switches of its activity. */
interface PartnerSelectionListener {
    fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel)

    fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel)

    fun onPartnerSelectionChangeFailed(errorResult: PartnerSelectionError)
}
