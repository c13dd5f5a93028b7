/*
 * Converts MarketingData to a MarketingSaveRequest with fromMarketingData, then sends it to
 * userApi.saveMarketing wrapped in a NetworkModel.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.partner.MarketingSaveRequest
import hu.renvolio.android.domain.model.MarketingData

internal suspend fun ProfileRepository.marketingSaveContinuation(marketingData: MarketingData) =
    userApi.saveMarketing(NetworkModel(MarketingSaveRequest.fromMarketingData(marketingData)))
