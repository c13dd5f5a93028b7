/*
 * Converts a domain Partner into its network model, copying fields positionally and encoding the
 * service type as a server code.
 */
@file:JvmName("PartnerNetworkModelKt")

package hu.renvolio.android.data.network.model.login

import hu.renvolio.android.domain.model.Partner
import hu.renvolio.android.domain.model.ServiceType

fun Partner.toNetworkModel() = PartnerNetworkModel(
        authId,
        partnerId,
        name,
        privateName,
        guid,
        inactive,
        type.run {
            // Exhaustive `when` expression: a new ServiceType will not compile until it is mapped,
            // and UNKNOWN is sent as an empty string.
            when (this) {
                ServiceType.ELECTRICAL -> "01"
                ServiceType.GAS -> "02"
                ServiceType.BOTH -> "99"
                ServiceType.UNKNOWN -> ""
            }
        })
