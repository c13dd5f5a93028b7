package hu.renvolio.android.data.network.model.partner

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Postcodes come inside a ResultsWrapper under the PostCodes key, not as a bare list.
 */
data class PostCodeResponse(
    @b_2("PostCodes")
    val postCodes: ResultsWrapper<PostCodeNetworkModel>
) : NetworkResponseBaseModel()
