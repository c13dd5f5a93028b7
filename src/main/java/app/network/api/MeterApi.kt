/*
 * Declares the Retrofit endpoints for saving and reading meter values, fetching premise data,
 * listing previous meter values and getting meter dates. Each posts a NetworkModel-wrapped request
 * to its own path and returns the raw Response of a NetworkModel, so the caller checks
 * isSuccessful and a nullable body. Only network or conversion failures throw, and no two methods
 * share a path.
 */
package app.network.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.meter.MeterDateRequest
import hu.renvolio.android.data.network.model.meter.MeterDateResult
import hu.renvolio.android.data.network.model.meter.MeterReadRequest
import hu.renvolio.android.data.network.model.meter.MeterReadResult
import hu.renvolio.android.data.network.model.meter.MeterSaveRequest
import hu.renvolio.android.data.network.model.meter.MeterSaveResult
import hu.renvolio.android.data.network.model.meter.PreviousMeterValuesRequest
import hu.renvolio.android.data.network.model.meter.PreviousMeterValuesResult
import hu.renvolio.android.data.network.model.premise.PremiseRequest
import hu.renvolio.android.data.network.model.premise.PremiseResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MeterApi {

    @POST("MeterSave")
    suspend fun saveMeter(
        @Body meterSaveRequest: NetworkModel<MeterSaveRequest>
    ): Response<NetworkModel<MeterSaveResult>>

    @POST("MeterRead")
    suspend fun readMeter(
        @Body meterReadRequest: NetworkModel<MeterReadRequest>
    ): Response<NetworkModel<MeterReadResult>>

    @POST("Premise")
    suspend fun getPremise(
        @Body premiseRequest: NetworkModel<PremiseRequest>
    ): Response<NetworkModel<PremiseResult>>

    @POST("MeterLst")
    suspend fun getPreviousMeterValues(
        @Body previousMeterValuesRequest: NetworkModel<PreviousMeterValuesRequest>
    ): Response<NetworkModel<PreviousMeterValuesResult>>

    @POST("MeterDate")
    suspend fun getMeterDate(
        @Body meterReadRequest: NetworkModel<MeterDateRequest>
    ): Response<NetworkModel<MeterDateResult>>
}
