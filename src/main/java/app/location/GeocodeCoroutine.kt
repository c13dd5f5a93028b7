package app.location

import android.location.Location

import app.backend.api.PartnerSelectionError

internal suspend fun geocodeCoroutine(
    inputLocation: Location?,
    query: String?,
    presenter: CustomerServiceFinderPresenter
): PartnerSelectionError {
    // When the logger is null, the per-item log lambdas are never built.
    val LOGGER = V9.g.q()
    // An explicit location wins; the query is geocoded only when it is non-empty, otherwise there
    // is no location and every distance is null.
    val location = inputLocation ?: if (query?.isNotEmpty() == true) {
        val location = try {
            // At most one result, restricted to the lower-left and upper-right latitude/longitude
            // box passed here.
            presenter.contactsInteractor
                .geocoder
                .getFromLocationName(query, 1, 45.48418, 15.6054083, 48.611599, 23.4241193)
                ?.firstOrNull()
        } catch (e: Exception) {
            // A geocoder failure is logged and treated as no match, so contacts still load without
            // distances.
            logging.Logger.log(e)
            null
        }
        location?.let {
            // Only the coordinates are copied into a fresh Location.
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
            val tmpItemList = buildList(it.size) {
                for ((index, contact) in it.withIndex()) {
                    val item = CustomerServiceItemModel(
                        savedDate = contact.savedDate,
                        servicesSpecs = contact.servicesSpecs,
                        serviceType = contact.serviceType,
                        priceCharging = contact.priceCharges,
                        city = UtilsLocation.getRealCity(contact.addresses),
                        capacity = contact.capacity,
                        pins = contact.pins,
                        files = contact.files,
                        reviews = contact.reviews,
                        availablePlacesString = contact.availablePlaces,
                        weekDay = Utils.toDayLongStringFromInt(
                            dayOfYear = Utils.getDayOfWeek(),
                            context = presenter.view.getViewContext()
                        ),
                        regularPrice = Utils.formatPriceReal(contact.originalPrice.toFloat()),
                        discountedPrice = Utils.formatPriceReal(contact.discountedPrice.toFloat()),
                        isOpen = contact.realAvailability,
                        rating = Utils.calculateRating(contact.reviews).toString(),
                        source = contact.savedDate,
                        distance = location?.let { location ->
                            contact.contactLocation?.let { contactLocation ->
                                UtilsLocation.distanceInMeters(
                                    lat1 = location.latitude,
                                    lon1 = location.longitude,
                                    lat2 = contactLocation.latitude,
                                    lon2 = contactLocation.longitude
                                )
                            }
                        },
                        time = Utils.getCurrentTime(),
                    )
                    add(item)

                    // Only the first ten items are logged.
                    if (index < 10) {
                        LOGGER?.v(invoke = {
                            "Selected location=${item.city} -> distance=${item.distance} -> latitude=${location?.latitude} -> longitude=${location?.longitude}"
                        })
                    }
                }
            }

            // Items without a distance sort first, since sortedBy ranks null below any value;
            // equal distances keep load order.
            val orderedList = tmpItemList.sortedBy { it.distance }

            return@map orderedList
        }
}
