/*
 * Turns a balance received as strings into a domain Balance with numeric amounts.
 */
package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.domain.model.Balance

data class BalanceNetworkModel(
  @field:SerializedName("Nyitott")
  val open: String,
  @field:SerializedName("Lejart")
  val expired: String,
  @field:SerializedName("Waers")
  val currency: String,
  @field:SerializedName("Vkont")
  val accountNumber: String
) {
  fun toBalance(): Balance {
    // Each amount is trimmed and then parsed, so " 1500.50 " becomes 1500.5; text that is not a
    // number throws NumberFormatException.
    val parsedOpen = open.trim().toDouble()
    val parsedExpired = expired.trim().toDouble()
    // The arguments are matched by position, with accountNumber before currency.
    return Balance(
      parsedOpen,
      parsedExpired,
      accountNumber,
      currency
    )
  }
}
