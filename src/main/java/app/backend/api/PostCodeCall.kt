/*
 * Fetches post code data from the user API through the profile repository, sending a default
 * PostCodeRequest.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.partner.PostCodeRequest

internal class PostCodeCall(private val owner: ProfileRepository) {

    suspend operator fun invoke() = owner.userApi.getPostCode(NetworkModel(PostCodeRequest()))

}
