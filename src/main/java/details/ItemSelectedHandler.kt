package details

import app.backend.api.ContactsRepository
import app.backend.api.Success
import co.zsmb.rainbowcake.base.RainbowCakeViewModel

/**
 * View model of the contact details screen: finds one customer-service office among the contacts.
 */
class ItemSelectedHandler(private val contactsRepository: ContactsRepository) :
    RainbowCakeViewModel<ViewState>(Loading) {

    /**
     * Uses the cached contacts when there are any. An unknown id or a failed load leaves the state
     * as it is.
     */
    fun loadCustomerService(id: String) = execute {
        val result = contactsRepository.loadContacts(false)
        if (result is Success) {
            result.value.customerServices.firstOrNull { it.id == id }?.let {
                viewState = CustomerServiceContent(it)
            }
        }
    }
}
