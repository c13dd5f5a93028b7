/*
 * Parses the e-bill save reply: the same BankselLst and EBills wrappers as the read reply, without
 * its domain conversion.
 */
package hu.renvolio.android.data.network.model.billing.ebill

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

class EBillSaveResponse(
    @SerializedName("BankselLst") val bankAccountNumbers: ResultsWrapper<BankAccountNetworkModel>,
    @SerializedName("EBills") val eBills: ResultsWrapper<EBillNetworkModel>
) : NetworkResponseBaseModel()
