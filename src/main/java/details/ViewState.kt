package details

import hu.renvolio.android.domain.model.CustomerService

/**
 * States of the contact details screen: nothing loaded yet, or one customer-service office.
 */
sealed class ViewState

object Loading : ViewState()

data class CustomerServiceContent(val customerService: CustomerService) : ViewState()
