/*
 * Defines a serializable partner record and string checks that classify codes by exact match or by
 * a leading V.
 */
package hu.renvolio.android.domain.model

import java.io.Serializable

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

fun String.isL000():Boolean = this == "L000"

/**
 * True for any V-prefixed code except V002, so together with isV002 it splits everything
 * isBusiness accepts.
 */
fun String.isV000_V001():Boolean = this.startsWith("V") && (this != "V002")
fun String.isV002():Boolean = this == "V002"

fun String.isBusiness():Boolean = this.startsWith("V")
