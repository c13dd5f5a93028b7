package adduserid

import app.backend.api.ApiResult
import app.backend.api.ProfileRepository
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

    suspend operator fun invoke(): ApiResult<*> {
        // All spaces are removed before splitting. An empty or all-space input leaves both parts
        // empty.
        val stripped = codeInput.replace(" ", "")

        // A leading '1' is a one-character prefix, anything else takes the first two characters
        val (areaCode, phoneNumber) = if (stripped.firstOrNull() == '1') {
            "1" to stripped.substring(1)
        } else {
            // Input shorter than two characters gives a short area and an empty number. Example:
            // "20 123 4567" gives area "20" and number "1234567".
            stripped.take(2) to stripped.drop(2)
        }

        // Example: area "20" and number "1234567" give "(20)1234567".
        val fullPhoneNumber = "($areaCode)$phoneNumber"

        // When its check fails, each label is sent unchanged.
        val convertedPrice = if (countryCode.contains("39N")) countryCode + priceLabel else priceLabel
        val convertedDiscount = if (countryCode.contains("HU")) countryCode + discountLabel else discountLabel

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

/**
 * createProfile under the names this action passes: the id, the private name, the partner name,
 * the phone number split in two and the POD parts. The formatted number is built again there.
 */
private suspend fun ProfileRepository.createProfile(
    cartId: String, userId: String, deviceId: String, address: Address, areaCode: String, phoneNumber: String,
    fullPhoneNumber: String, price: String, discount: String, note: String, comment: String
): ApiResult<*> = createProfile(userId, cartId, deviceId, address, areaCode, phoneNumber, price, discount, note, comment)
