/*
 * Wraps the given PIN code in a PinCodeSaveRequest inside a NetworkModel and sends it to
 * userApi.savePinCode.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.partner.PinCodeSaveRequest

internal suspend fun ProfileRepository.pinCodeSaveContinuation(pinCode: String) =
    userApi.savePinCode(NetworkModel(PinCodeSaveRequest(pinCode)))
