package hu.renvolio.android.domain.model

import java.io.Serializable

/**
 * privateName is the only var, so it alone can change after construction.
 */
data class Partner(
    val authId: String,
    val partnerId: String,
    val name: String,
    var privateName: String,
    val guid: String,
    val inactive: Boolean,
    val type: ServiceType,
    val isBusiness: Boolean,
    val isPersonalBusiness: Boolean
) : Serializable
