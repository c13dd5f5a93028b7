/*
 * Converts a network record of one meter's consumption into the domain BrataLor. toBrataLor parses
 * the three consumption values as integers, passes the nullable period end through unchanged, and
 * maps the sparte code to a ServiceType.
 */
package hu.renvolio.android.data.network.model.billing

import org.threeten.bp.OffsetDateTime

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.domain.model.BrataLor
import hu.renvolio.android.domain.model.ServiceType

data class BrataLorNetworkModel(
  @field:SerializedName("Vstelle")
  val premiseId: String,
  @field:SerializedName("Geraet")
  val meterId: String,
  @field:SerializedName("Zwnummer")
  val meterNumber: String,
  @field:SerializedName("Massread")
  val unit: String,
  @field:SerializedName("PerverbrMin")
  val minValue: String,
  @field:SerializedName("PerverbrMax")
  val maxValue: String,
  @field:SerializedName("ZperverbrOrig")
  val actualValue: String,
  @field:SerializedName("Endabrpe")
  val accountingPeriodEnd: OffsetDateTime?,
  @field:SerializedName("Sparte")
  val sparte: String
) {
  /**
   * Unlike BalanceNetworkModel, these values are not trimmed before toInt, so " 12" or "12.5"
   * throws NumberFormatException. The sparte code must match exactly, so "1" maps to UNKNOWN.
   */
  fun toBrataLor(): BrataLor {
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
