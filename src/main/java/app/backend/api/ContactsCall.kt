/*
 * Fetches contacts through the contacts repository's API, sending a contacts request wrapped in
 * NetworkModel.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.contacts.ContactsRequest

internal class ContactsCall(private val owner: ContactsRepository) {

    suspend operator fun invoke() =
        owner.contactsApi.getContacts(NetworkModel(ContactsRequest("")))
}
