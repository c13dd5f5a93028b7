package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.partner.AddPartnerNetworkModel
import hu.renvolio.android.data.network.model.partner.AddPartnerRequest
import hu.renvolio.android.domain.model.Address

internal class AddPartnerAction(
    private val client: PartnerRepository,
    private val partnerId: String,
    private val firstName: String,
    private val lastName: String,
    private val address: Address,
    private val email: String,
    private val phone: String,
    private val mobilePhone: String,
    private val title: String,
    private val gender: String,
    private val street: String,
    private val houseNumber: String
) {
    /**
     * A missing country code or city sends empty strings rather than null. Street and house number
     * come from their own parameters, not from address.
     */
    suspend operator fun invoke() = client.partnerApi.addPartner(NetworkModel(
        AddPartnerRequest(
            partnerId = partnerId,
            partnerData = AddPartnerNetworkModel(
                firstName = firstName, lastName = lastName,
                countryCode = address.countryCode?.countryCodeString ?: "",
                postCode = address.city?.postcode ?: "",
                cityName = address.city?.name ?: "",
                email = email,
                phone = phone,
                mobileNumber = mobilePhone,
                vocative = title,
                gender = gender,
                street = street,
                houseNumber = houseNumber
            )
        )
    ))
}
