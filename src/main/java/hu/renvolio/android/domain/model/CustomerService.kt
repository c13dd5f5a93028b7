/*
 * Immutable record of one customer service point: region, service type, address, optional
 * coordinates, opening hours and extra-day entries.
 */
package hu.renvolio.android.domain.model

import android.location.Location

data class CustomerService(
    val id: String,
    val regionName: String,
    val type: ServiceType,
    val city: String,
    val address: String,
    val openHours: EverydayOpenHours,
    val extraMessage: String,
    val regionId: String,
    val extraType: String,
    val googleId: String,
    val coordinates: Location?,
    val extras: List<Extras>
) {
    /**
     * One extra entry, with its days held as text.
     */
    data class Extras(
        val id: String,
        val extraDays: String
    )
}
