package hu.renvolio.android.data.network.model.partner

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Asks for the post codes with their cities; the list comes back in PostCodes.
 */
class PostCodeRequest : NetworkRequestBaseModel() {

    private val PostCodes: ResultsWrapper<Nothing> = ResultsWrapper()
}
