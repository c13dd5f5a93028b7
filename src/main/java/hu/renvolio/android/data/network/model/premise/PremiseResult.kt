package hu.renvolio.android.data.network.model.premise

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Pairs two result lists; both wrappers are non-null, so each must be supplied.
 */
data class PremiseResult(
    @b_2("Premises")
    val premises: ResultsWrapper<PremiseNetworkModel>,

    @b_2("PremiseActLst")
    val premiseActLst: ResultsWrapper<PremiseActLstNetworkModel>
) : NetworkResponseBaseModel()
