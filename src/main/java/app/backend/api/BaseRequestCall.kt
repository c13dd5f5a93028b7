/*
 * Reads marketing data through the profile repository's userApi, sending a request that holds only
 * a base model.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

internal class BaseRequestCall(private val owner: ProfileRepository) {

    suspend operator fun invoke() =
        owner.userApi.readMarketing(NetworkModel(NetworkRequestBaseModel()))

}
