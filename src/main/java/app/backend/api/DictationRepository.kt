/*
 * Loads premises and their meter data from the backend, caches them in the shared in-memory data
 * source, and submits meter readings with their photos. The premise loader chains three calls
 * (premises, meter reads, previous meter values) and stops at the first one that is not a Success.
 * Saving opens a session first, then posts the readings, then reloads premises. Every public
 * method catches exceptions, logs them with Timber and returns ErrorResult instead of throwing.
 */
package app.backend.api

import android.util.Base64
import androidx.exifinterface.media.ExifInterface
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
import hu.renvolio.android.domain.model.MeterDate
import hu.renvolio.android.domain.model.Premise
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

    /**
     * The cached meter dates are returned only when useCache is false and the cache holds at least
     * one entry; with useCache true, or a null or empty cache, the server is always called.
     */
    suspend fun fetchPremises(useCache: Boolean): ApiResult<List<MeterDate>> = try {
        if (!useCache && !inMemoryDataSource.meterDates.isNullOrEmpty()) {
            Success(inMemoryDataSource.meterDates!!)
        } else {
            apiCall { meterDateFetchContinuation() }.map { ResponseMapper2.METER_DATES.invoke(it) as List<MeterDate> }
        }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    /**
     * Uses the same cache rule as fetchPremises: passing true always forces the three-call reload,
     * which saveMeterReadings relies on to get fresh data after a save.
     */
    suspend fun fetchPremisesWithMeterData(useCache: Boolean): ApiResult<List<Premise>> = try {
        if (!useCache && !inMemoryDataSource.premises.isNullOrEmpty()) {
            Success(inMemoryDataSource.premises!!)
        } else {
            when (val premisesResult = apiCall { premiseFetchContinuation() }) {
                // A failed premise call ends the chain here, so neither the meter read call nor
                // the previous-values call is made.
                !is Success -> premisesResult.map { ResponseMapper2.PREMISE.invoke(it) as List<Premise> }
                else -> {
                    val premisesResponse = premisesResult.data!!
                    // True only when at least one premise activity entry is valid
                    inMemoryDataSource.hasValidActLst =
                        premisesResponse.premiseActLst.results.any { !it.isInvalid() }

                    // hasValidActLst has already been updated at this point, so it keeps the new
                    // value even if this call or the next one fails.
                    when (val meterReadResult = apiCall { meterReadContinuation() }) {
                        !is Success -> meterReadResult.map { ResponseMapper2.METER_READ.invoke(it) as List<Premise> }
                        else -> {
                            val meterReadResponse: MeterReadResult = meterReadResult.data!!

                            val previousMeterValuesResult =
                                apiCall { previousMeterValuesContinuation() }
                            when (previousMeterValuesResult) {
                                !is Success -> previousMeterValuesResult.map { ResponseMapper2.PREVIOUS_METER_VALUES.invoke(it) as List<Premise> }
                                else -> {
                                    val previousMeterValueResponse =
                                        previousMeterValuesResult.data!!
                                    // Only premises flagged isActual are kept. Each is joined to
                                    // the other responses by premiseId using sameAs. For example,
                                    // premise P1 gets every meter and previous value whose
                                    // premiseId matches P1, but only the first matching message.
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
                                        // When several meter-premise rows match, minByOrNull
                                        // prefers one with cannotDictateByContract false (key 0)
                                        // over true (key 1) and takes the first on ties. With rows
                                        // [true, false] the second is chosen; with no match the
                                        // result is null.
                                        val meterPremise =
                                            meterReadResponse.meterPremises.results.filter {
                                                it.premiseId sameAs premiseIn.premiseId
                                            }.minByOrNull { if (it.cannotDictateByContract) 1 else 0 }

                                        // A message code of RETCODE_OPUS or RETCODE_IDEGEN sets
                                        // the matching flag. With no message, both flags are false
                                        // and the text is null.
                                        premiseIn.toPremise(
                                            meters,
                                            previousMeterValues,
                                            meterPremise,
                                            message?.code == RetCodes.RETCODE_OPUS,
                                            message?.code == RetCodes.RETCODE_IDEGEN,
                                            message?.message
                                        )
                                    }
                                    // The cache is replaced only on this fully successful path;
                                    // any failed call leaves the previous premises in place.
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

    /**
     * Sends all dictations in one save request, after a session is opened for the selected partner
     * and the logged-in partner id.
     */
    suspend fun saveMeterReadings(
        loggedPartnerId: String,
        dictations: List<Dictation>
    ): ApiResult<*> = try {
        // Without a partner already held in memory, this throws; the outer catch turns that into
        // ErrorResult before any network call is made.
        val partner = inMemoryDataSource.partner ?: throw IllegalStateException("No partner selected")
        val request = SessionRequest(
            partner.authId,
            partner.partnerId,
            loggedPartnerId
        )
        // The call object is given this repository so it can reach userApi, and it is invoked at
        // once. A non-Success session result is returned as is, and nothing is saved.
        val sessionResult = apiCall { SessionRequestCall(this, request)() }
        when (sessionResult) {
            !is Success -> sessionResult
            else -> {
                val saveRequestBody = MeterSaveRequest(
                    ResultsWrapper(
                        results = dictations.map {
                            // A dictation without an image file yields an empty file wrapper. Any
                            // failure while tagging, reading or encoding an image is logged and
                            // rethrown, so one bad photo makes the whole save return ErrorResult.
                            val files = try {
                                it.getImageFile()?.let { file ->
                                    // The reading goes into the photo's metadata as well.
                                    val exif = ExifInterface(file)
                                    exif.setAttribute(
                                        ExifInterface.TAG_USER_COMMENT,
                                        it.value.toString()
                                    )
                                    // The EXIF write happens before readBytes, so the uploaded
                                    // bytes already carry the reading as a user comment. It also
                                    // changes the file on disk.
                                    exif.saveAttributes()

                                    // NO_WRAP keeps the Base64 text on a single line without line
                                    // breaks.
                                    val imageFileBase =
                                        android.util.Base64.encodeToString(
                                            file.readBytes(),
                                            Base64.NO_WRAP
                                        )
                                    // Each image is sent as a one-item list with a fresh random
                                    // UUID string and a fixed image/jpeg type.
                                    ResultsWrapper(
                                        listOf(
                                            FileNetworkModel(
                                                imageFileBase,
                                                UUID.randomUUID().toString(),
                                                "image/jpeg"
                                            )
                                        )
                                    )

                                } ?: ResultsWrapper<FileNetworkModel>()
                            } catch (e: Exception) {
                                Timber.e(e)
                                throw e
                            }

                            // The reading value is converted to a string here, just as it was for
                            // the EXIF comment.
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

                // Kotlin evaluates fetchPremisesWithMeterData(true) before combineTwo runs. So
                // premises are reloaded from the server whether or not the save succeeded, and
                // both results are handed to the combiner with MeterSaveResultSelector.
                val resultSet = apiCall {
                    meterSaveContinuation(saveRequestBody)
                }
                // Reload premises from the server so the cache reflects the saved readings
                ResultCombiner.combineTwo(resultSet, fetchPremisesWithMeterData(true), MeterSaveResultSelector.instance)
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }
}
