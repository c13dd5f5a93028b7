/*
 * Holds archive links in a ResultsWrapper that Gson reads and writes under the key ArchiveLinks,
 * taken from the field's own name.
 */
package hu.renvolio.android.data.network.model.billing

import hu.renvolio.android.data.network.model.ResultsWrapper
import hu.renvolio.android.domain.model.ArchiveLink

data class ArchiveLinksWrapper(
  private val ArchiveLinks: ResultsWrapper<ArchiveLink> = ResultsWrapper()
)
