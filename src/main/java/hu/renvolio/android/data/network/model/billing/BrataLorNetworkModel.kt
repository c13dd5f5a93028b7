package hu.renvolio.android.data.network.model.billing

import V9.k_2

import Z3.b_2

import hu.renvolio.android.domain.model.BrataLor
import hu.renvolio.android.domain.model.ServiceType

data class BrataLorNetworkModel(
  @field:b_2("Vstelle")
  val premiseId: String,
  @field:b_2("Geraet")
  val meterId: String,
  @field:b_2("Zwnummer")
  val meterNumber: String,
  @field:b_2("Massread")
  val unit: String,
  @field:b_2("PerverbrMin")
  val minValue: String,
  @field:b_2("PerverbrMax")
  val maxValue: String,
  @field:b_2("ZperverbrOrig")
  val actualValue: String,
  @field:b_2("Endabrpe")
  val accountingPeriodEnd: k_2?,
  @field:b_2("Sparte")
  val sparte: String
) {
  /**
   * The three values are parsed with toInt() without trimming. Blank, padded, decimal or
   * out-of-range strings throw NumberFormatException.
   */
  fun toBrataLor(): BrataLor {
    // An unrecognised sparte maps to UNKNOWN rather than failing, and accountingPeriodEnd may pass
    // through as null.
    return BrataLor(
      premiseId,
      meterId,
      meterNumber,
      unit,
      minValue.toInt(),
      maxValue.toInt(),
      actualValue.toInt(),
      accountingPeriodEnd,
      // Service type codes: 01 electricity, 02 gas, 99 both
      when(sparte) {
        "01" -> ServiceType.ELECTRICAL
        "02" -> ServiceType.GAS
        "99" -> ServiceType.BOTH
        else -> ServiceType.UNKNOWN
      }
    )
  }
}
