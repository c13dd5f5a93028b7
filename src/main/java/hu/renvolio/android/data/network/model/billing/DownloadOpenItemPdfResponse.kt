/*
 * Response model that reads the Files key into a ResultsWrapper of FileNetworkModel, shaped the
 * same as DownloadInvoicePdfResponse.
 */
package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.FileNetworkModel
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class DownloadOpenItemPdfResponse(
  @field:SerializedName("Files")
  val files: ResultsWrapper<FileNetworkModel>
) : NetworkResponseBaseModel()
