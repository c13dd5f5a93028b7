/*
 * Immutable pairing of the customer service list with the phone contact list.
 */
package hu.renvolio.android.domain.model

data class Contacts(
    val customerServices: List<CustomerService>,
    val phoneContacts: List<PhoneContact>
)
