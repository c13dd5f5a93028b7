package hu.renvolio.android.data.network.model.partner

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel

/**
 * Activated PIN code, read from the PincodeAct field.
 */
data class PinCodeResponse(
    @b_2("PincodeAct")
    val pinCode: String
) : NetworkResponseBaseModel()
