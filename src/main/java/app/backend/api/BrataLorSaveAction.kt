/*
 * Sends edited installment billing readings to the billing API in one save call. Each
 * SaveBrataLorModel in the list becomes one SaveBrataLorNetworkModel, in list order. The models
 * are wrapped in a ResultsWrapper inside the save request, and the API result is returned
 * unchanged.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.ResultsWrapper
import hu.renvolio.android.data.network.model.billing.SaveBrataLorNetworkModel
import hu.renvolio.android.data.network.model.billing.SaveBrataLorRequest
import hu.renvolio.android.domain.model.SaveBrataLorModel
import org.threeten.bp.format.DateTimeFormatter

internal class BrataLorSaveAction(
    private val client: BillingRepository,
    private val installmentItems: ArrayList<SaveBrataLorModel>
) {
    /**
     * An empty list still makes the call, with an empty results list.
     */
    suspend operator fun invoke() = client.billingApi.saveBrataLor(NetworkModel(
        SaveBrataLorRequest(
            installmentBillings = ResultsWrapper(
                results = installmentItems.map {
                    // The 'T' and 'Z' in the pattern are quoted literals, so the formatter writes
                    // fromDate's fields as they are and adds a Z without converting any offset; a
                    // time of 14:30 is written as T14:30:00.000Z.
                    SaveBrataLorNetworkModel(
                        premiseId = it.premiseId,
                        meterId = it.meterId,
                        meterNumber = it.meterNumber,
                        newValue = it.newConsumption.toString(),
                        fromDate = it.fromDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
                    )
                }
            )
        )
    ))
}
