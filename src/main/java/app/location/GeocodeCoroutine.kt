/*
 * Builds the customer service list for the finder, sorted by distance from a reference point. The
 * point is the given location if there is one, otherwise the first geocoder match for the query,
 * otherwise none. Contacts come from loadContacts(false), and the result's map turns them into
 * presentation items. Each item carries its distance, whether it is open now, and today's hours.
 */
package app.location

import android.location.Location

import app.backend.api.ApiResult
import app.common.util.NumberFormats
import hu.renvolio.android.domain.model.EverydayOpenHours
import org.threeten.bp.LocalDateTime
import timber.log.Timber
import ui.finder.CustomerServiceFinderListItemPresentationModel

internal suspend fun geocodeCoroutine(
    inputLocation: Location?,
    query: String?,
    presenter: CustomerServiceFinderPresenter
): ApiResult<List<CustomerServiceFinderListItemPresentationModel>> {
    // When the logger is null, nothing is logged per item.
    val LOGGER: Timber.Tree? = Timber.asTree()
    // A given inputLocation wins. A null or empty query skips geocoding and leaves location null,
    // so every item's distance is null.
    val location = inputLocation ?: if (query?.isNotEmpty() == true) {
        val location = try {
            // Asks the geocoder for at most one match inside the bounding values passed here. Any
            // exception is logged and treated as no match, so the contact list still loads.
            presenter.contactsInteractor
                .geocoder
                .getFromLocationName(query, 1, 45.48418, 15.6054083, 48.611599, 23.4241193)
                ?.firstOrNull()
        } catch (e: Exception) {
            logging.Logger.log(e)
            null
        }
        // Only latitude and longitude are copied into a new Location with an empty provider name,
        // so that distanceTo can be called on it.
        location?.let {
            return@let Location("").apply {
                latitude = it.latitude
                longitude = it.longitude
            }
        }
    } else {
        null
    }
    return presenter.contactsInteractor
        .loadContacts(false)
        .map {
            // The time is read once, so every item judges its open state and today's hours against
            // the same moment.
            val now = LocalDateTime.now()
            val tmpItemList = buildList(it.customerServices.size) {
                for ((index, contact) in it.customerServices.withIndex()) {
                    val contactLocation = contact.coordinates
                    // Today's hours as "08:00 - 16:00", empty on a closed day.
                    val todayOpenHours = contact.openHours.getOpenHoursFor(now)
                    val item = CustomerServiceFinderListItemPresentationModel(
                        contact.id,
                        contact.city,
                        contact.address,
                        // Straight-line distance in kilometres.
                        location?.let { location ->
                            contactLocation?.let { location.distanceTo(it) / 1000.0 }
                        },
                        contact.openHours.isOpenAt(now),
                        if (todayOpenHours is EverydayOpenHours.OpenHours.Open) {
                            NumberFormats.formatClock(todayOpenHours.startHours, todayOpenHours.startMinutes) + " - " +
                                NumberFormats.formatClock(todayOpenHours.endHours, todayOpenHours.endMinutes)
                        } else {
                            ""
                        },
                        contactLocation?.latitude,
                        contactLocation?.longitude,
                        false
                    )
                    add(item)
                    // Only the first ten items are logged, at verbose level.
                    if (index < 10) {
                        LOGGER?.v(
                            "Selected location=${item.city} -> distance=${item.distance} -> latitude=${location?.latitude} -> longitude=${location?.longitude}"
                        )
                    }
                }
            }
            // sortedBy puts null distances first and keeps the original order among equal values;
            // for example, distances 3.2, null and 1.5 become null, 1.5, 3.2.
            val orderedList = tmpItemList.sortedBy { it.distance }
            return@map orderedList
        }
}
