package hu.renvolio.android.data.network.model.billing

import Z3.b_2

import hu.renvolio.android.domain.model.Balance

data class BalanceNetworkModel(
  @field:b_2("Nyitott")
  val open: String,
  @field:b_2("Lejart")
  val expired: String,
  @field:b_2("Waers")
  val currency: String,
  @field:b_2("Vkont")
  val accountNumber: String
) {
  fun toBalance(): Balance {
    // Padding is trimmed first. A blank or non-numeric amount still throws NumberFormatException.
    val parsedOpen = open.trim().toDouble()
    val parsedExpired = expired.trim().toDouble()
    return Balance(
      parsedOpen,
      parsedExpired,
      accountNumber,
      currency
    )
  }
}
