/*
 * Converts a Gson-decoded contacts response into the domain Contacts model. toContacts maps each
 * wrapped customer service and phone contact entry. Along the way it turns the numeric type codes
 * into ServiceType, the comma-separated coordinate text into an Android Location, and opening-hour
 * text into EverydayOpenHours through the private getOpenHoursFromString helper. Parsing is
 * lenient: malformed hours become Closed and malformed coordinates become null, so the whole
 * conversion does not fail.
 */
package hu.renvolio.android.data.network.model.contacts

import com.google.gson.annotations.SerializedName

import android.location.Location

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper
import hu.renvolio.android.domain.model.Contacts
import hu.renvolio.android.domain.model.CustomerService
import hu.renvolio.android.domain.model.EverydayOpenHours
import hu.renvolio.android.domain.model.PhoneContact
import hu.renvolio.android.domain.model.ServiceType

import java.util.Locale

data class ContactsResult(
    @SerializedName("TelCs") val phoneContacts: ResultsWrapper<PhoneContactNetworkModel>,
    @SerializedName("TelCo") val customerServices: ResultsWrapper<CustomerServiceNetworkModel>
) : NetworkResponseBaseModel() {

    /**
     * Parses one "start-end" range such as "8-16" by splitting on the dash. Each side's first
     * token is the hour, and an optional second token is the minute, which defaults to 0, so
     * "8-16" gives Open(8, 0, 16, 0).
     */
    private fun getOpenHoursFromString(string: String): EverydayOpenHours.OpenHours {
        return try {
            val h = string.split("-")
            // Text without a dash yields Closed.
            if (h.size < 2)
                return EverydayOpenHours.OpenHours.Closed
            val opening = h[0].split(*charArrayOf())
            val ending = h[1].split(*charArrayOf())
            EverydayOpenHours.OpenHours.Open(
                opening[0].toInt(),
                opening.getOrNull(1)?.toInt() ?: 0,
                ending[0].toInt(),
                ending.getOrNull(1)?.toInt() ?: 0
            )
        } catch (e: Exception) {
            // Any value that toInt rejects ends up here, so one malformed day becomes Closed
            // instead of aborting toContacts.
            EverydayOpenHours.OpenHours.Closed
        }
    }

    /**
     * Builds customer services first and then phone contacts, and each list keeps the order of its
     * wrapped results.
     */
    fun toContacts(): Contacts {
        return Contacts(
            customerServices.results.map {
                // Type codes map 99 to BOTH, 01 to ELECTRICAL, 02 to GAS and anything else to
                // UNKNOWN. Only Monday to Friday are parsed, and the weekend is fixed to Closed.
                CustomerService(
                    id = it.id,
                    regionName = it.regionName,
                    type = when (it.type) {
                        "99" -> ServiceType.BOTH
                        "01" -> ServiceType.ELECTRICAL
                        "02" -> ServiceType.GAS
                        else -> ServiceType.UNKNOWN
                    },
                    city = it.city,
                    address = it.address,
                    openHours = EverydayOpenHours(
                        getOpenHoursFromString(it.monday),
                        getOpenHoursFromString(it.tuesday),
                        getOpenHoursFromString(it.wednesday),
                        getOpenHoursFromString(it.thursday),
                        getOpenHoursFromString(it.friday),
                        EverydayOpenHours.OpenHours.Closed,
                        EverydayOpenHours.OpenHours.Closed
                    ),
                    extraMessage = it.extraMessage,
                    regionId = it.regionId,
                    extraType = it.extraType,
                    googleId = it.googleId,
                    coordinates = try {
                        // Coordinates arrive as "lat,lng" text. Too few parts or an unparsable
                        // number throws, and the surrounding catch stores null.
                        Location("").apply {
                            val latLng = it.coordinates.split(",").filterNot { it == "" || it == " " }
                            latitude = latLng[0].toDouble()
                            longitude = latLng[1].toDouble()
                        }
                    } catch (e: Exception) { null },
                    extras = it.extras.results.map {
                        CustomerService.Extras(it.id, it.extraDays)
                    }
                )
            },
            phoneContacts.results.map {
                PhoneContact(
                    id = it.id,
                    regionId = it.regionId,
                    regionName = it.regionName,
                    caseType = when (it.caseType) {
                        "" -> PhoneContact.CaseType.CUSTOMER_SERVICE
                        "Hibabejelentés" -> PhoneContact.CaseType.ERROR_REPORTING
                        "" -> PhoneContact.CaseType.DICTATION
                        else -> PhoneContact.CaseType.UNKNOWN
                    },
                    type = when (it.type) {
                        "99" -> ServiceType.BOTH
                        "01" -> ServiceType.ELECTRICAL
                        "02" -> ServiceType.GAS
                        else -> ServiceType.UNKNOWN
                    },
                    phone = it.phone,
                    mobile = it.mobile,
                    email = it.email,
                    openHours = if (it.openHours == "0-24") {
                        EverydayOpenHours.alwaysOpen()
                    } else {
                        // Every day starts Closed and is overwritten only by a matching label.
                        // saturday and sunday are never reassigned, so they stay Closed.
                        var monday: EverydayOpenHours.OpenHours = EverydayOpenHours.OpenHours.Closed
                        var tuesday: EverydayOpenHours.OpenHours = EverydayOpenHours.OpenHours.Closed
                        var wednesday: EverydayOpenHours.OpenHours = EverydayOpenHours.OpenHours.Closed
                        var thursday: EverydayOpenHours.OpenHours = EverydayOpenHours.OpenHours.Closed
                        var friday: EverydayOpenHours.OpenHours = EverydayOpenHours.OpenHours.Closed
                        var saturday: EverydayOpenHours.OpenHours = EverydayOpenHours.OpenHours.Closed
                        var sunday: EverydayOpenHours.OpenHours = EverydayOpenHours.OpenHours.Closed
                        // Lowercases the text with the default locale, cuts it at each ": ",
                        // splits it again and drops blank tokens. windowed(2, 2) then groups the
                        // tokens into (label, range) pairs and drops an odd trailing token.
                        it.openHours.lowercase(Locale.getDefault()).split(": ").map {
                            it.split(*charArrayOf())
                        }.flatten().filterNot { it == "" || it == " " }.windowed(2, 2).forEach {
                            if(it.size < 2)
                                return@forEach
                            // The second token of each pair is parsed like a customer service day,
                            // so a bad range gives Closed for that label.
                            val h = getOpenHoursFromString(it[1])
                            if(it[0].contains("")) monday = h
                            if(it[0].contains("")) tuesday = h
                            if(it[0].contains("")) wednesday = h
                            if(it[0].contains("")) thursday = h
                            if(it[0].contains("")) friday = h
                        }
                        EverydayOpenHours(monday, tuesday, wednesday, thursday, friday, saturday, sunday)
                    },
                    extraMessage = it.extraMessage
                )
            }
        )
    }
}
