/*
 * Looks up streets via userApi.getStreets, sending the city and street text as a StreetRequest
 * inside a NetworkModel.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.partner.StreetRequest

internal suspend fun ProfileRepository.streetRequestContinuation(city: String, street: String) =
    userApi.getStreets(NetworkModel(StreetRequest(city, street)))
