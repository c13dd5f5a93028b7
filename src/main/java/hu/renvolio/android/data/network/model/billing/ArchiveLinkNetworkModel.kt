package hu.renvolio.android.data.network.model.billing

import Z3.b_2

import hu.renvolio.android.domain.model.ArchiveLink

data class ArchiveLinkNetworkModel(
  @field:b_2("ArchivId")
  val archiveId: String,
  @field:b_2("ArcDocId")
  val documentId: String,
  @field:b_2("Eszamla")
  val isEBill: Boolean,
  @field:b_2("Saeuri")
  val uri: String
) {
  /**
   * Builds the network form from a domain ArchiveLink. toArchiveLink copies the same four fields
   * back, so both directions must change together.
   */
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
