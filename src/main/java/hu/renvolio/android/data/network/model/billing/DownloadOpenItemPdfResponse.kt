package hu.renvolio.android.data.network.model.billing

import Z3.b_2

import hu.renvolio.android.data.network.model.FileNetworkModel
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Same shape as DownloadInvoicePdfResponse: a Files wrapper of FileNetworkModel entries.
 */
data class DownloadOpenItemPdfResponse(
  @field:b_2("Files")
  val files: ResultsWrapper<FileNetworkModel>
) : NetworkResponseBaseModel()
