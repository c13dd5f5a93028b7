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
    suspend operator fun invoke() = client.billingApi.saveBrataLor(NetworkModel(
        SaveBrataLorRequest(
            data = ResultsWrapper(
                results = installmentItems.map {
                    // Each target field takes the source property paired with it here. The names
                    // do not line up one to one, so edit the pairs individually.
                    SaveBrataLorNetworkModel(
                        partnerId = it.premiseId,
                        premiseId = it.meterId,
                        meterId = it.meterNumber,
                        newConsumption = it.newConsumption.toString(),
                        date = it.fromDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
                    )
                }
            )
        )
    ))
}
