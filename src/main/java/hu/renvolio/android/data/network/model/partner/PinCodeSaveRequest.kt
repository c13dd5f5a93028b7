package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

/**
 * Requests a PIN code to be sent; the answer is a PinCodeResponse.
 */
data class PinCodeSaveRequest(
    @SerializedName("PincodeAct")
    val pinCode: String
) : NetworkRequestBaseModel()
