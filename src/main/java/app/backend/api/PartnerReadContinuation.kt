/*
 * Calls userApi.readPartner with a no-argument PartnerReadRequest wrapped in a NetworkModel and
 * returns its result.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.partner.PartnerReadRequest

internal suspend fun ProfileRepository.partnerReadContinuation() =
    userApi.readPartner(NetworkModel(PartnerReadRequest()))
