/*
 * Asks the user API to delete the partner, sending a default DeletePartnerRequest wrapped in
 * NetworkModel.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.partner.DeletePartnerRequest

internal class DeletePartnerCall(private val owner: ProfileRepository) {

    suspend operator fun invoke() = owner.userApi.deletePartner(NetworkModel(DeletePartnerRequest()))

}
