package hu.renvolio.android.data.network.model.partner

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel

data class PasswordResetRequest(
    @b_2("Partner")
    val partnerId: String,
    @b_2("ImPod0")
    val pod39N: String,
    @b_2("ImPod1")
    val podHUPart1: String,
    @b_2("ImPod2")
    val podHUPart2: String,
    @b_2("ImPod3")
    val podHUPart3: String,
    @b_2("Email")
    val email: String
) : NetworkResponseBaseModel(pinCode = "1234") {

    /**
     * Declared in the body, so every request sends this fixed event, but equals and copy ignore
     * it.
     */
    @b_2("ServerEvent")
    private val serverEvent: String = "onElfelEmail"
}
