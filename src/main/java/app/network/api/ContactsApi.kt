/*
 * Posts a NetworkModel-wrapped ContactsRequest to Contacts and returns the raw Response; the
 * caller checks isSuccessful and a possibly null body.
 */
package app.network.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.contacts.ContactsRequest
import hu.renvolio.android.data.network.model.contacts.ContactsResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ContactsApi {
    @POST("Contacts")
    suspend fun getContacts(
        @Body versionRequest: NetworkModel<ContactsRequest>
    ): Response<NetworkModel<ContactsResult>>
}
