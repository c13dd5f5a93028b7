/*
 * Holds the title, link and timestamp of up to ten privacy documents, and derives a timestamped
 * filename for each one.
 */
package hu.renvolio.android.domain.model

/**
 * Every entry is nullable, so callers must handle a document that is absent.
 */
data class PrivacyPolicyFileMetaDatas(
	val dataProcessingList: PrivacyPolicyFileMetaData?,
	val privacyPolicyProspectus: PrivacyPolicyFileMetaData?,
	val simplePayProspectus: PrivacyPolicyFileMetaData?,
	val privacyPolicyBusinessProspectus: PrivacyPolicyFileMetaData?,
	val privacyPolicyDistributorProspectus: PrivacyPolicyFileMetaData?,
	val privacyPolicyVoluntaryProspectus: PrivacyPolicyFileMetaData?,
	val eonHungaryGroupDataHandling: PrivacyPolicyFileMetaData?,
	val privacyPolicyContact: PrivacyPolicyFileMetaData?,
	val eonDataHandlingProspectus: PrivacyPolicyFileMetaData?,
	val privacyPolicyIncidentForm: PrivacyPolicyFileMetaData?,
) {

	/**
	 * For link "x/doc.pdf" and timestamp 5, filename is "doc-5.pdf". A link without ".pdf" keeps
	 * its last segment unchanged, because the split leaves one piece and nothing is inserted.
	 */
	data class PrivacyPolicyFileMetaData(
		val title: String,
		val link: String,
		val timestamp: Long
	) {
		// Last path segment of the link, with the timestamp inserted before ".pdf"
		val filename: String
			get() = link.split('/').last().split(".pdf").joinToString("-$timestamp.pdf")
	}
}
