/*
 * Response whose PincodeAct field Gson reads into pinCode, alongside the inherited base fields.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel

data class PinCodeResponse(
    @SerializedName("PincodeAct")
    val pinCode: String
) : NetworkResponseBaseModel()
