/*
 * Builds an add-partner request from the values captured at construction and sends it through the
 * user API of the given ProfileRepository. The constructor holds every partner field, and invoke
 * nests them as AddPartnerNetworkModel inside AddPartnerRequest inside NetworkModel. It returns
 * whatever addPartner returns, unchanged. The Address is split into the flat country code, zip
 * code and city fields of the network model.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.partner.AddPartnerNetworkModel
import hu.renvolio.android.data.network.model.partner.AddPartnerRequest
import hu.renvolio.android.domain.model.Address

/**
 * Holds no state besides its constructor values, so each invoke builds the request again from them
 * and sends it again.
 */
internal class AddPartnerAction(
    private val client: ProfileRepository,
    private val privateName: String?,
    private val partnerId: String,
    private val partnerName: String,
    private val address: Address,
    private val phoneNumberPrefix: String,
    private val phoneNumber: String,
    private val pod39N: String,
    private val podHUPart1: String,
    private val podHUPart2: String,
    private val podHUPart3: String
) {
    /**
     * A missing country code or city sends empty strings rather than null. The phone number goes
     * as prefix, number and the two together.
     */
    suspend operator fun invoke() = client.userApi.addPartner(NetworkModel(
        AddPartnerRequest(
            privateName = privateName,
            addPartnerNetworkModel = AddPartnerNetworkModel(
                partnerId = partnerId,
                partnerName = partnerName,
                countryCode = address.countryCode?.countryCodeString ?: "",
                zipCode = address.city?.postcode ?: "",
                city = address.city?.name ?: "",
                phoneNumberPrefix = phoneNumberPrefix,
                phoneNumber = phoneNumber,
                formattedPhoneNumber = phoneNumberPrefix + phoneNumber,
                pod39N = pod39N,
                podHUPart1 = podHUPart1,
                podHUPart2 = podHUPart2,
                podHUPart3 = podHUPart3
            )
        )
    ))
}
