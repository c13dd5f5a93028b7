/*
 * Immutable holder of archiveId, documentId, the isEBill flag and uri string.
 */
package hu.renvolio.android.domain.model

data class ArchiveLink(
        val archiveId: String,
        val documentId: String,
        val isEBill: Boolean,
        val uri: String
)
