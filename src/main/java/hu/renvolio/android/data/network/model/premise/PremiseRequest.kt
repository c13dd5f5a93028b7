/*
 * Builds the premise request body: on top of the base request fields, it carries four empty
 * private ResultsWrapper fields, which Gson serializes under their own field names.
 */
package hu.renvolio.android.data.network.model.premise

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Data model for Premise request.
 */
@Suppress("unused")
class PremiseRequest : NetworkRequestBaseModel() {

    private val Premises: ResultsWrapper<Nothing> = ResultsWrapper()

    private val PremisesUkm: ResultsWrapper<Nothing> = ResultsWrapper()

    private val PremiseActLst: ResultsWrapper<Nothing> = ResultsWrapper()

    private val PremiseLst: ResultsWrapper<Nothing> = ResultsWrapper()
}
