/*
 * Reads the open-items response into the domain OpenItems. Balances and bills are converted, bills
 * without a positive amount are dropped, and a previous-bills notice is taken from the inherited
 * messages.
 */
package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper
import hu.renvolio.android.data.network.model.RetCodes
import hu.renvolio.android.domain.model.OpenItems
import hu.renvolio.android.domain.model.PreviousBillsMessage

data class OpenItemsResponse(
    @field:SerializedName("Balance") val balances: ResultsWrapper<BalanceNetworkModel>,
    @field:SerializedName("OpenItems") val openBills: ResultsWrapper<OpenBillNetworkModel>,
) : NetworkResponseBaseModel() {
    fun toOpenItems(): OpenItems {
        // Only the first message with either previous-bills code is used, and with no match the
        // result has no notice.
        val previousBillsMessage = messages.results.firstOrNull {
            it.code == RetCodes.RETCODE_PREVIOUS_BILLS_WW || it.code == RetCodes.RETCODE_PREVIOUS_BILLS_XX
        }
        // Every bill is parsed before filtering, so amounts such as 0.0 or -200.0 are removed
        // while 5000.0 stays.
        return OpenItems(
            balances.results.map { it.toBalance() },
            openBills.results.map { it.toOpenBill() }.filter { it.amount > 0.0 },
            previousBillsMessage?.let {
                PreviousBillsMessage(
                    it.message,
                    // Only the WW code carries a message id
                    if (it.code == RetCodes.RETCODE_PREVIOUS_BILLS_WW) it.id else null
                )
            }
        )
    }
}
