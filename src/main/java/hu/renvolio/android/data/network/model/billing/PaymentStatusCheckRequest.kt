/*
 * Sends the SimpleGuid and a default SimpleData wrapper; it inherits its remaining fields from
 * NetworkResponseBaseModel.
 */
package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

class PaymentStatusCheckRequest(@SerializedName("SimpleGuid") val simpleGuid: String) : NetworkResponseBaseModel() {

    private val SimpleData: ResultsWrapper<Any> = ResultsWrapper()
}
