package hu.renvolio.android.data.network.model.message

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * "HavaSystem" must match the key the request sends.
 */
data class SystemMessageResponse(

    @b_2("HavaSystem")
    val systemMessages: ResultsWrapper<SystemMessageNetworkModel>

) : NetworkResponseBaseModel()
