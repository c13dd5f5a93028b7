package hu.renvolio.android.data.network.model.message

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Outage entries come back under "OutagePartner", the same name the request object uses.
 */
data class OutageMessageResponse(

    @b_2("OutagePartner")
    val outageMessages: ResultsWrapper<OutageMessageNetworkModel>

) : NetworkResponseBaseModel()
