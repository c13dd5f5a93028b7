/*
 * Holds one set of marketing consent values: seven mutable flags named as checkboxes plus fixed
 * fields.
 */
package hu.renvolio.android.domain.model

/**
 * Only the var flags change in place; other fields need copy().
 */
data class MarketingData(
    var isAllChecked: Boolean,
    var isMarketResearchChecked: Boolean,
    var isSweepstakesChecked: Boolean,
    var isOfferChecked: Boolean,
    var isElectronicChecked: Boolean,
    var isPhoneChecked: Boolean,
    var isPostChecked: Boolean,
    val emailbais: Boolean,
    val elfoghaszn: Boolean,
    val azonerr: Int,
    val allPartner: Boolean,
    val contact: String,
    val akiv4: Boolean,
    val akiv5: Boolean,
)
