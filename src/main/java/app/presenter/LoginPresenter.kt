package app.presenter

import app.backend.api.BillingRepository
import app.backend.api.ContactsRepository
import app.backend.api.DictationRepository
import app.backend.api.MessagesRepository
import app.backend.api.UserRepository
import datasource.InMemoryDataSource

/**
 * The repositories the dashboard loads from.
 */
class LoginPresenter(
    val billingRepository: BillingRepository,
    val messagesRepository: MessagesRepository,
    val userRepository: UserRepository,
    val dictationRepository: DictationRepository,
    val contactsRepository: ContactsRepository,
    val session: InMemoryDataSource,
)
