package adduserid

import api.ApiResult
import hu.renvolio.android.domain.model.Address

class OrderSubmitAction(
    private val codeInput: String,
    private val repository: AddUserIdPresenter,
    private val cartId: String,
    private val userId: String,
    private val deviceId: String,
    private val address: Address,
    private val countryCode: String,
    private val priceLabel: String,
    private val discountLabel: String,
    private val note: String,
    private val comment: String
) {

    suspend operator fun invoke(): ApiResult {
        // All spaces are removed before splitting. An empty or all-space input makes first()
        // throw.
        val stripped = codeInput.replace(" ", "")

        // A leading '1' is a one-character prefix, anything else takes the first two characters
        val (areaCode, phoneNumber) = if (stripped.first() == '1') {
            "1" to stripped.substring(1)
        } else {
            // Input shorter than two characters makes this throw. Example: "20 123 4567" gives
            // area "20" and number "1234567".
            stripped.slice(0..1) to stripped.substring(2)
        }

        // Example: area "20" and number "1234567" give "(20)1234567".
        val fullPhoneNumber = "($areaCode)$phoneNumber"

        // When its check fails, each label is sent unchanged.
        val convertedPrice = if (t9.p_2.o(countryCode, "39N")) g8.i_2.i(countryCode, priceLabel) else priceLabel
        val convertedDiscount = if (t9.p_2.o(countryCode, "HU")) g8.i_2.i(countryCode, discountLabel) else discountLabel

        return repository.partnerInteractor.createProfile(
            cartId = cartId,
            userId = userId,
            deviceId = deviceId,
            address = address,
            areaCode = areaCode,
            phoneNumber = phoneNumber,
            fullPhoneNumber = fullPhoneNumber,
            price = convertedPrice,
            discount = convertedDiscount,
            note = note,
            comment = comment,
        )
    }
}
