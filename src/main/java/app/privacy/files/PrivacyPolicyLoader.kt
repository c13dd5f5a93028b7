/*
 * Builds the set of privacy policy file handles on the IO dispatcher and stores it in a
 * SpinnerItem as the session's view state. It asks the repository to load policies and makes sure
 * a privacyPolicy folder exists under the app's files directory. It then pairs each metadata
 * entry's file in that folder with a fixed file name. When the folder or the metadata is missing,
 * or any step after loadPolicies throws, the default file set is used instead.
 */
package app.privacy.files

import hu.renvolio.android.domain.model.PrivacyPolicyFiles
import java.io.File
import privacypolicymodel.SpinnerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrivacyPolicyLoader(private val loader: PolicyLoaderSession) {

    suspend fun load() {
        val files = withContext(Dispatchers.IO) {
            val repository = loader.filesSession.repository
            // This runs before the metadata read and its return value is unused. It sits outside
            // the try, so an exception here leaves load without setting a view state.
            repository.loadPolicies()
            try {
                // The folder is kept only if it already exists or mkdir creates it. A failed mkdir
                // yields null, which leads to the default set.
                val folder = with(repository) {
                    File(context.filesDir, "privacyPolicy")
                }.takeIf { it.exists() || it.mkdir() }
                val metadata = repository.secureStorageDataSource.privacyPolicyMetaDatas
                if (folder != null && metadata != null && folder.exists()) {
                    // Each entry holds a File in the folder named by that metadata entry, or null
                    // when the entry is absent, together with a fixed name.
                    PrivacyPolicyFiles(
                        dataProcessingList = PrivacyPolicyFiles.PrivacyPolicyFile(
                            metadata.dataProcessingList?.let { File(folder, it.filename) },
                            "Adatfeldolgozoi-lista-ugyfelek.pdf"
                        ),
                        privacyPolicyProspectus = PrivacyPolicyFiles.PrivacyPolicyFile(
                            metadata.privacyPolicyProspectus?.let { File(folder, it.filename) },
                            "Adatkezelesi-tajekoztato-AcmeUgyfelszolgalatmobil-applikacio.pdf"
                        ),
                        simplePayProspectus = PrivacyPolicyFiles.PrivacyPolicyFile(
                            metadata.simplePayProspectus?.let { File(folder, it.filename) },
                            "Adatkezelesi-tajekoztato-SimplePay.pdf"
                        ),
                        privacyPolicyBusinessProspectus = PrivacyPolicyFiles.PrivacyPolicyFile(
                            metadata.privacyPolicyBusinessProspectus?.let { File(folder, it.filename) },
                            "Adatkezelesi-tajekoztato-ugyfel-egyetemes-es-kereskedelmi-engedelyes.pdf"
                        ),
                        privacyPolicyDistributorProspectus = PrivacyPolicyFiles.PrivacyPolicyFile(
                            metadata.privacyPolicyDistributorProspectus?.let { File(folder, it.filename) },
                            "AdatkezelesiTajekoztato-ugyfel-elosztoi-es-halozati-engedelyesek.pdf"
                        ),
                        privacyPolicyVoluntaryProspectus = PrivacyPolicyFiles.PrivacyPolicyFile(
                            metadata.privacyPolicyVoluntaryProspectus?.let { File(folder, it.filename) },
                            "Adatkezelesi_tajekoztato_ugyfel_onkentes_hozzajarulas.pdf"
                        ),
                        eonHungaryGroupDataHandling = PrivacyPolicyFiles.PrivacyPolicyFile(
                            metadata.eonHungaryGroupDataHandling?.let { File(folder, it.filename) },
                            "Acme-Csoport-adatkezeloi.pdf"
                        ),
                        privacyPolicyContact = PrivacyPolicyFiles.PrivacyPolicyFile(
                            metadata.privacyPolicyContact?.let { File(folder, it.filename) },
                            "Adatvedelmi-tisztviselo.pdf"
                        ),
                        eonDataHandlingProspectus = PrivacyPolicyFiles.PrivacyPolicyFile(
                            metadata.eonDataHandlingProspectus?.let { File(folder, it.filename) },
                            "acme_adatkezelesi_tajekoztato.pdf"
                        ),
                        privacyPolicyIncidentForm = PrivacyPolicyFiles.PrivacyPolicyFile(
                            metadata.privacyPolicyIncidentForm?.let { File(folder, it.filename) },
                            "kulso_incidens_digit.pdf"
                        )
                    )
                } else {
                    PrivacyPolicyFiles.DEFAULT
                }
            } catch (e: Exception) {
                // Any exception from folder creation, the metadata read or file construction falls
                // back to the same default as missing data.
                PrivacyPolicyFiles.DEFAULT
            }
        }
        // This is set after withContext returns, so the view state is written on the caller's
        // context.
        loader.viewState = SpinnerItem(files)
    }
}
