package app.contacts

import android.location.Location
import app.backend.api.Success
import app.delegates.DelegateFunction
import app.dictation.PremiseDictationMapper
import hu.renvolio.android.domain.model.Contacts
import hu.renvolio.android.domain.model.ServiceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the contacts for the chosen tab: BOTH gives the business page with both services, any
 * other service type the private page of that service with the nearest customer service office
 * (when the device has a location). A failed load goes through handleResult.
 */
class SelectTabAction(
    val viewModel: ContactsViewModel,
    val serviceType: ServiceType,
    val refresh: Boolean
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val interactor = viewModel.contactsPresenter.contactsInteractor
        val result = withContext(Dispatchers.IO) { interactor.loadContacts(refresh) }
        if (result !is Success<*>) {
            viewModel.handleResult(result)
            return
        }
        val contacts = result.value as Contacts
        viewModel.viewState = if (serviceType == ServiceType.BOTH) {
            BusinessState(DelegateFunction(viewModel.contactsPresenter, 19).invoke(contacts) as ContactsBusinessPresentationModel)
        } else {
            val location: Location? = withContext(Dispatchers.IO) { interactor.fetchContactsWithClient() }
            NonBusinessState(
                serviceType,
                PremiseDictationMapper(serviceType, location, viewModel.contactsPresenter, 2).invoke(contacts) as ContactsPresentationModel
            )
        }
    }
}
