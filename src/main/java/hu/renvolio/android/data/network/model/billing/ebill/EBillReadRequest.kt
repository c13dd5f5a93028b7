/*
 * Request model for reading e-bill data and the bank selection list.
 */
package hu.renvolio.android.data.network.model.billing.ebill

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

class EBillReadRequest: NetworkRequestBaseModel() {
    /**
     * Without SerializedName, Gson would write these fields under their own names.
     */
    private val BankselLst = ResultsWrapper<Any>()
    private val EBills = ResultsWrapper<Any>()
}
