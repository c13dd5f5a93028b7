package app.partner.state

import app.backend.api.ApiResult
import partner.model.PartnerViewPresentationModel

/** A screen that follows the partner switches of its activity. */
interface PartnerSelectionListener {
    fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel)

    fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel)

    fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>)
}
