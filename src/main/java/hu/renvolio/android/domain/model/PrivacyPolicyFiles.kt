/*
 * Holds ten policy documents, each as a PrivacyPolicyFile that pairs an optional local File with a
 * non-null asset path. The nested type implements Parcelable by hand, so one document can go into
 * a Bundle or Intent, and its writer and creator must keep the same field order. DEFAULT builds
 * the whole set with no local files, leaving only the asset paths.
 */
package hu.renvolio.android.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class PrivacyPolicyFiles(
    val dataProcessingList: PrivacyPolicyFile,
    val privacyPolicyProspectus: PrivacyPolicyFile,
    val simplePayProspectus: PrivacyPolicyFile,
    val privacyPolicyBusinessProspectus: PrivacyPolicyFile,
    val privacyPolicyDistributorProspectus: PrivacyPolicyFile,
    val privacyPolicyVoluntaryProspectus: PrivacyPolicyFile,
    val eonHungaryGroupDataHandling: PrivacyPolicyFile,
    val privacyPolicyContact: PrivacyPolicyFile,
    val eonDataHandlingProspectus: PrivacyPolicyFile,
    val privacyPolicyIncidentForm: PrivacyPolicyFile,
) {
    data class PrivacyPolicyFile(
        val file: File?,
        val fallbackAssetPath: String,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // File is Serializable, so a null file is written as well and comes back as null
            // through the File? cast on read.
            parcel.writeSerializable(file)
            parcel.writeString(fallbackAssetPath)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PrivacyPolicyFile> {
            /**
             * Reads in the order writeToParcel wrote, file first and then path; the !! holds
             * because the path property is never null when written.
             */
            override fun createFromParcel(parcel: Parcel) =
                PrivacyPolicyFile(parcel.readSerializable() as File?, parcel.readString()!!)

            override fun newArray(size: Int): Array<PrivacyPolicyFile?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Every entry starts with a null file, so only the asset names are set here.
         */
        val DEFAULT = PrivacyPolicyFiles(
            dataProcessingList = PrivacyPolicyFile(null, "Adatfeldolgozoi-lista-ugyfelek.pdf"),
            privacyPolicyProspectus = PrivacyPolicyFile(null, "Adatkezelesi-tajekoztato-E-ONUgyfelszolgalatmobil-applikacio.pdf"),
            simplePayProspectus = PrivacyPolicyFile(null, "Adatkezelesi-tajekoztato-SimplePay.pdf"),
            privacyPolicyBusinessProspectus = PrivacyPolicyFile(null, "Adatkezelesi-tajekoztato-ugyfel-egyetemes-es-kereskedelmi-engedelyes.pdf"),
            privacyPolicyDistributorProspectus = PrivacyPolicyFile(null, "AdatkezelesiTajekoztato-ugyfel-elosztoi-es-halozati-engedelyesek.pdf"),
            privacyPolicyVoluntaryProspectus = PrivacyPolicyFile(null, "Adatkezelesi_tajekoztato_ugyfel_onkentes_hozzajarulas.pdf"),
            eonHungaryGroupDataHandling = PrivacyPolicyFile(null, "E-ON-Hungaria-Csoport-adatkezeloi.pdf"),
            privacyPolicyContact = PrivacyPolicyFile(null, "Adatvedelmi-tisztviselo.pdf"),
            eonDataHandlingProspectus = PrivacyPolicyFile(null, "eon_adatkezelesi_tajekoztato.pdf"),
            privacyPolicyIncidentForm = PrivacyPolicyFile(null, "kulso_incidens_digit.pdf"),
        )
    }
}
