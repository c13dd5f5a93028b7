package app.backend.api

import android.util.Base64
import app.model.readFileBytes
import app.network.api.LegalAgreementApi
import app.network.api.MeterApi
import app.network.api.PartnerApi
import datasource.InMemoryDataSource
import hu.renvolio.android.data.network.model.FileNetworkModel
import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.ResultsWrapper
import hu.renvolio.android.data.network.model.RetCodes
import hu.renvolio.android.data.network.model.meter.MeterReadResult
import hu.renvolio.android.data.network.model.meter.MeterSaveNetworkModel
import hu.renvolio.android.data.network.model.meter.MeterSaveRequest
import hu.renvolio.android.data.network.model.session.SessionRequest
import hu.renvolio.android.domain.model.Dictation
import java.util.UUID
import timber.log.Timber
import prefs.UserPreferences
import repository.BaseRepository
import util.sameAs

class DictationRepository(
    val dictationApi: MeterApi,
    val legalAgreementApi: LegalAgreementApi,
    val userApi: PartnerApi,
    inMemoryDataSource: InMemoryDataSource,
    secureStorageDataSource: UserPreferences
) : BaseRepository() {

    val inMemoryDataSource = inMemoryDataSource

    suspend fun fetchPremises(useCache: Boolean): ApiResult<List<MeterDate>> = try {
        // Cached items are returned only when useCache is false and the cache is non-empty;
        // passing true always goes to the network.
        if (!useCache && !inMemoryDataSource.cachedItems.isNullOrEmpty()) {
            Success(inMemoryDataSource.cachedItems!!)
        } else {
            apiCall { dictationApi.getDatesAsync() }.map(meterDatesMapper)
        }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun fetchPremisesWithMeterData(useCache: Boolean): ApiResult<List<Premise>> = try {
        // Same cache rule as fetchPremises: true forces a reload from the server.
        if (!useCache && !inMemoryDataSource.premises.isNullOrEmpty()) {
            Success(inMemoryDataSource.premises!!)
        } else {
            // Three calls run in order, and the first failure ends the chain, so later calls are
            // never made.
            when (val premisesResult = apiCall { dictationApi.getPremisesAsync() }) {
                !is Success -> premisesResult.map(premiseMapper)
                else -> {
                    val premisesResponse = premisesResult.data!!
                    // True only when at least one premise activity entry is valid
                    inMemoryDataSource.hasValidActLst =
                        premisesResponse.premiseActLst.results.any { !it.isInvalid }

                    when (val meterReadResult = apiCall { dictationApi.getMeterReadAsync() }) {
                        !is Success -> meterReadResult.map(meterReadMapper)
                        else -> {
                            val meterReadResponse: MeterReadResult = meterReadResult.data!!

                            val previousMeterValuesResult =
                                apiCall { dictationApi.getPreviousMeterValuesAsync() }
                            when (previousMeterValuesResult) {
                                !is Success -> previousMeterValuesResult.map(previousMeterValuesMapper)
                                else -> {
                                    val previousMeterValueResponse =
                                        previousMeterValuesResult.data!!
                                    // Only actual premises are kept; each one is joined to the
                                    // other responses by premiseId through sameAs.
                                    val premises = premisesResponse.premises.results.filter {
                                        it.isActual
                                    }.map { premiseIn ->
                                        val message =
                                            meterReadResponse.messages.results.firstOrNull {
                                                it.id sameAs premiseIn.premiseId
                                            }
                                        val meters =
                                            meterReadResponse.meters.results.filter {
                                                it.premiseId sameAs premiseIn.premiseId
                                            }
                                        val previousMeterValues =
                                            previousMeterValueResponse.previousMeterValues.results.filter {
                                                it.premiseId sameAs premiseIn.premiseId
                                            }
                                        val meterPremise =
                                            meterReadResponse.meterPremises.results.filter {
                                                it.premiseId sameAs premiseIn.premiseId
                                            }.minByOrNull { if (it.cannotDictateByContract) 1 else 0 }

                                        // A missing message makes both code flags false and the
                                        // message text null.
                                        premiseIn.toPremise(
                                            meters,
                                            previousMeterValues,
                                            meterPremise,
                                            message?.code == RetCodes.RETCODE_OPUS,
                                            message?.code == RetCodes.RETCODE_IDEGEN,
                                            message?.message
                                        )
                                    }
                                    // The cache is replaced only after all three calls succeed.
                                    inMemoryDataSource.premises = premises

                                    Success(premises)
                                }
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun saveMeterReadings(
        loggedPartnerId: String,
        dictations: List<Dictation>
    ): ApiResult<*> = try {
        // Without a current partner, nothing is sent and the save fails.
        val partner = inMemoryDataSource.currentPartner ?: return ErrorResult
        val request = SessionRequest(
            partner.authId,
            partner.partnerId,
            loggedPartnerId
        )
        // A session must be created before saving; a failed session result is returned as-is.
        val sessionResult = apiCall { SessionRequestCall(this, request)() }
        when (sessionResult) {
            !is Success -> sessionResult
            else -> {
                val saveRequestBody = MeterSaveRequest(
                    ResultsWrapper(
                        results = dictations.map {
                            val files = try {
                                // A dictation without an image gets an empty file wrapper. Any
                                // exception while handling an image aborts the whole save before
                                // the request is sent.
                                it.imageFile?.let { file ->
                                    val currentDate = U.g(file)
                                    currentDate.z(
                                        it.value.toString()
                                    )
                                    currentDate.x()

                                    // The whole file is read into memory; NO_WRAP keeps the Base64
                                    // output on one line with no line breaks.
                                    val imageFileBase =
                                        android.util.Base64.encodeToString(
                                            file.readFileBytes(),
                                            Base64.NO_WRAP
                                        )
                                    ResultsWrapper(
                                        listOf(
                                            FileNetworkModel(
                                                imageFileBase,
                                                UUID.randomUUID().toString(),
                                                "image/jpeg"
                                            )
                                        )
                                    )

                                } ?: ResultsWrapper()
                            } catch (e: Exception) {
                                Timber.e(e)
                                return ErrorResult
                            }

                            MeterSaveNetworkModel(
                                it.meterId,
                                it.premiseId,
                                it.meterNumber,
                                it.registerId,
                                it.value.toString(),
                                files,
                                it.isReadingResultValid,
                                it.isPictureValid,
                                it.meterEyeValue
                            )
                        }
                    )
                )

                // The premises reload below is evaluated whether or not this save succeeds, so the
                // cache is refreshed either way.
                val resultSet = apiCall {
                    dictationApi.saveDictationAsync(
                        NetworkModel(saveRequestBody)
                    )
                }
                // Reload premises from the server so the cache reflects the saved readings
                combineTwo(resultSet, fetchPremisesWithMeterData(true), MeterSaveResultSelector)
            }
        }
    } catch (e: Exception) {
        // Any exception in the flow is logged and reported as ErrorResult.
        Timber.e(e)
        ErrorResult
    }
}
