package app.backend.api

import android.content.Context
import android.location.Geocoder
import android.location.Location
import repository.BaseRepository
import datasource.InMemoryDataSource
import timber.log.Timber
import app.network.api.ContactsApi
import com.google.android.gms.location.LocationServices
import hu.renvolio.android.domain.model.Contacts
import kotlinx.coroutines.CompletableDeferred
import java.util.Locale

/**
 * Holds contacts in the in-memory source so that repeated loads can skip the network unless a
 * refresh is forced.
 */
class ContactsRepository(val contactsApi: ContactsApi, private val inMemoryDataSource: InMemoryDataSource, private val context : Context) : BaseRepository() {
    // Looks up places for the customer-service finder (forward and reverse).
    val geocoder: Geocoder by lazy { Geocoder(context, Locale("hu", "HU")) }

    suspend fun loadContacts(forceUpdate: Boolean): ApiResult<Contacts> {
        return try {
            // With forceUpdate false, a cached value is returned as it stands and the API is not
            // called.
            if (!forceUpdate) {
                with(inMemoryDataSource) {
                    // The property is read again after the null check, so non-null is asserted
                    // rather than smart-cast.
                    if (contacts != null) {
                        return Success(contacts!!)
                    }
                }
            }
            val result = apiCall { ContactsCall(this)() }.map { it.toContacts() }
            // Only successful loads are cached
            if (result is Success) {
                inMemoryDataSource.contacts = result.data
            }
            result
        } catch (ex: Exception) {
            Timber.e(ex)
            ErrorResult
        }
    }

    suspend fun fetchContactsWithClient(): Location? {
        val client = LocationServices.getFusedLocationProviderClient(context)
        // Turns the listener-based task into a suspend call that gives the device's location (null
        // when it has none or the task fails) when a listener fires.
        val deferred = CompletableDeferred<Location?>()
        client.lastLocation.addOnSuccessListener {
            deferred.complete(it)
        }.addOnFailureListener {
            Timber.e(it)
            deferred.complete(null)
        }
        return deferred.await()
    }
}
