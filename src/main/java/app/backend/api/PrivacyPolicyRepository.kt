/*
 * Fetches the list of privacy policy documents from the API, picks ten of them by how their link
 * ends, and keeps a local copy of each in a privacyPolicy folder under the app's files dir.
 * loadPolicies drives the flow: it reads the stored metadata from UserPreferences, calls
 * downloadPolicyFile once per slot with the stored and the remote entry, and writes the merged
 * result back. downloadPolicyFile compares timestamps to skip unchanged files and resolves every
 * path through childFile. Failures come back as ApiResult values rather than thrown exceptions.
 */
package app.backend.api

import android.content.Context
import app.model.ContinuationHelper
import app.network.api.PrivacyPolicyApi
import repository.BaseRepository
import hu.renvolio.android.domain.model.PrivacyPolicyFileMetaDatas
import hu.renvolio.android.domain.model.PrivacyPolicyFileMetaDatas.PrivacyPolicyFileMetaData
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import timber.log.Timber
import prefs.UserPreferences
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PrivacyPolicyRepository(
    val privacyPolicyApi: PrivacyPolicyApi,
    val secureStorageDataSource: UserPreferences,
    val context: Context
) : BaseRepository() {

    /**
     * Gives the metadata to store for this file: the new one, or the current one when the download
     * failed, so the stored metadata never names a file that was not written.
     */
    suspend fun downloadPolicyFile(dir: File, currentMetaData: PrivacyPolicyFileMetaData?, metaData: PrivacyPolicyFileMetaData?): PrivacyPolicyFileMetaData? {
        try {
            val filename = currentMetaData?.filename
            // The old file is resolved only when stored metadata with a filename exists; otherwise
            // there is nothing to compare against or delete later.
            val oldFile = if (currentMetaData != null && filename != null) {
                childFile(dir, filename)
            } else {
                null
            }
            // Skip when the stored copy is still current and present on disk
            if (metaData == null || (currentMetaData != null && currentMetaData.timestamp == metaData.timestamp && oldFile != null && oldFile.exists()))
                return metaData
            // Only reached with non-null metaData: a null remote entry returns null above, which
            // clears that slot in the stored metadata.
            val response = privacyPolicyApi.getFileByUrl(metaData.link)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                val content = body.bytes()
                val file = childFile(dir, metaData.filename) ?: return metaData
                // createNewFile returns false for an existing file, and writeBytes then overwrites
                // it, so re-downloading under the same name replaces the content.
                file.createNewFile()
                file.writeBytes(content)
                // When the new name equals the old one the file was just rewritten and must stay;
                // only a differently named previous copy is removed.
                if (oldFile != file) oldFile?.delete()
            } else {
                // A failed response or missing body keeps the stored metadata, so the previously
                // downloaded file stays the one on record.
                return currentMetaData
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Errors such as an IOException from resolving or writing the file fall back to the
            // stored entry, like a failed response.
            return if (metaData == null) null else currentMetaData
        }
        return metaData
    }

    /**
     * Resolves name against dir after canonicalizing both, and accepts it only when the result
     * lies strictly below dir. For example, a name of "../x.pdf" resolves to dir's parent, fails
     * the prefix check and yields null.
     */
    private fun childFile(dir: File, name: String?): File? {
        if (name == null) return null
        val base = dir.canonicalFile
        val file = File(base, name).canonicalFile
        return if (file.path.startsWith(base.path + File.separator)) file else null
    }

    suspend fun loadPolicies(): ApiResult<*> = when {
        // The suspend-intrinsic result is cast to Boolean; false ends the call as Cancelled before
        // any network request.
        !(suspendCoroutineUninterceptedOrReturn<Any?> { ContinuationHelper.runSuspending(it) } as Boolean) -> Cancelled
        else -> {
            try {
                val response = privacyPolicyApi.getPrivacyPolicyFiles()
                if (response.isSuccessful) {
                    val remotePolicies = response.body()
                    if (remotePolicies != null) {
                        // Each slot takes the first remote entry whose link has the given ending;
                        // if none matches, the slot is null and downloadPolicyFile returns null
                        // for it.
                        val dataProcessingList = remotePolicies.firstOrNull {
                            it.link.endsWith("Adatfeldolgozoi-lista-ugyfelek.pdf")
                        }
                        val privacyPolicyProspectus = remotePolicies.firstOrNull {
                            it.link.endsWith("Adatkezelesi-tajekoztato-E-ONUgyfelszolgalatmobil-applikacio.pdf")
                        }
                        val simplePayProspectus = remotePolicies.firstOrNull {
                            it.link.endsWith("Adatkezelesi-tajekoztato-SimplePay.pdf")
                        }
                        val privacyPolicyBusinessProspectus = remotePolicies.firstOrNull {
                            it.link.endsWith("Adatkezelesi-tajekoztato-ugyfel-egyetemes-es-kereskedelmi-engedelyes.pdf")
                        }
                        val privacyPolicyDistributorProspectus = remotePolicies.firstOrNull {
                            it.link.endsWith("AdatkezelesiTajekoztato-ugyfel-elosztoi-es-halozati-engedelyesek.pdf")
                        }
                        val privacyPolicyVoluntaryProspectus = remotePolicies.firstOrNull {
                            it.link.endsWith("Adatkezelesi_tajekoztato_ugyfel_onkentes_hozzajarulas.pdf")
                        }
                        val eonHungaryGroupDataHandling = remotePolicies.firstOrNull {
                            it.link.endsWith("E-ON-Hungaria-Csoport-adatkezeloi.pdf")
                        }
                        val privacyPolicyContact = remotePolicies.firstOrNull {
                            it.link.endsWith("Adatvedelmi-tisztviselo.pdf")
                        }
                        val eonDataHandlingProspectus = remotePolicies.firstOrNull {
                            it.link.endsWith("eon_adatkezelesi_tajekoztato.pdf")
                        }
                        val privacyPolicyIncidentForm = remotePolicies.firstOrNull {
                            it.link.endsWith("kulso_incidens_digit.pdf")
                        }
                        val metaDatas = PrivacyPolicyFileMetaDatas(
                            dataProcessingList,
                            privacyPolicyProspectus,
                            simplePayProspectus,
                            privacyPolicyBusinessProspectus,
                            privacyPolicyDistributorProspectus,
                            privacyPolicyVoluntaryProspectus,
                            eonHungaryGroupDataHandling,
                            privacyPolicyContact,
                            eonDataHandlingProspectus,
                            privacyPolicyIncidentForm
                        )
                        // The stored metadata is read once before any download, so every slot is
                        // compared against the same earlier state.
                        val currentMetaDatas = secureStorageDataSource.privacyPolicyMetaDatas
                        val dir = File(context.filesDir, "privacyPolicy")
                        if (dir.exists() || dir.mkdir()) {
                            // The ten downloads run one after another, and the stored metadata is
                            // replaced as a whole only after all of them return.
                            secureStorageDataSource.privacyPolicyMetaDatas = PrivacyPolicyFileMetaDatas(
                                downloadPolicyFile(dir, currentMetaDatas?.dataProcessingList, metaDatas.dataProcessingList),
                                downloadPolicyFile(dir, currentMetaDatas?.privacyPolicyProspectus, metaDatas.privacyPolicyProspectus),
                                downloadPolicyFile(dir, currentMetaDatas?.simplePayProspectus, metaDatas.simplePayProspectus),
                                downloadPolicyFile(dir, currentMetaDatas?.privacyPolicyBusinessProspectus, metaDatas.privacyPolicyBusinessProspectus),
                                downloadPolicyFile(dir, currentMetaDatas?.privacyPolicyDistributorProspectus, metaDatas.privacyPolicyDistributorProspectus),
                                downloadPolicyFile(dir, currentMetaDatas?.privacyPolicyVoluntaryProspectus, metaDatas.privacyPolicyVoluntaryProspectus),
                                downloadPolicyFile(dir, currentMetaDatas?.eonHungaryGroupDataHandling, metaDatas.eonHungaryGroupDataHandling),
                                downloadPolicyFile(dir, currentMetaDatas?.privacyPolicyContact, metaDatas.privacyPolicyContact),
                                downloadPolicyFile(dir, currentMetaDatas?.eonDataHandlingProspectus, metaDatas.eonDataHandlingProspectus),
                                downloadPolicyFile(dir, currentMetaDatas?.privacyPolicyIncidentForm, metaDatas.privacyPolicyIncidentForm)
                            )
                            // The result carries the remote metadata, not the merged values just
                            // stored.
                            Success(metaDatas)
                        } else {
                            // Thrown inside the try, so the catch below turns it into ErrorResult.
                            throw IllegalStateException("Cannot create privacy policy dir")
                        }
                    } else ErrorResult
                } else HttpError(response.code(), response.message())
            } catch (e: Exception) {
                // A timeout maps to EmptyResult, an unresolved host to Cancelled, and any other
                // exception, including the folder error above, to ErrorResult.
                when (e) {
                    is SocketTimeoutException -> EmptyResult.INSTANCE as ApiResult<*>
                    is UnknownHostException -> Cancelled
                    else -> ErrorResult
                }
            }
        }
    }
}
