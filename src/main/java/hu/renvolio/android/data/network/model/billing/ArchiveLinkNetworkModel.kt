/*
 * Maps archive links between the JSON keys named in SerializedName and the domain ArchiveLink. The
 * secondary constructor builds this model from an ArchiveLink, and toArchiveLink builds one back;
 * both copy all four fields unchanged.
 */
package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.domain.model.ArchiveLink

data class ArchiveLinkNetworkModel(
  @field:SerializedName("ArchivId")
  val archiveId: String,
  @field:SerializedName("ArcDocId")
  val documentId: String,
  @field:SerializedName("Eszamla")
  val isEBill: Boolean,
  @field:SerializedName("Saeuri")
  val uri: String
) {
  constructor(archiveLink: ArchiveLink) : this(
    archiveId = archiveLink.archiveId,
    documentId = archiveLink.documentId,
    isEBill = archiveLink.isEBill,
    uri = archiveLink.uri
  )

  fun toArchiveLink(): ArchiveLink {
    return ArchiveLink(
      archiveId = archiveId,
      documentId = documentId,
      isEBill = isEBill,
      uri = uri
    )
  }
}
