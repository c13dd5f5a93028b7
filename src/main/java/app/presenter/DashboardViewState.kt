package app.presenter

import android.Manifest
import app.customerservice.CustomerServiceState
import app.contacts.presentation.PhoneContactsPresentationModel

/** Base of the dashboard's states. */
abstract class DashboardViewState

/** The dashboard without a selected partner: a title and the contacts. */
data class UiState(val contactsViewState: ContactsViewState) : DashboardViewState()

object NoInternetState : DashboardViewState()

object MaintenanceState : DashboardViewState()

object ServerDownState : DashboardViewState()

object UnknownErrorState : DashboardViewState()

/** Base of the billing section's states. */
abstract class BillingViewState

object LoadingViewState : BillingViewState()

/** Billing loaded; a null model leaves the section out (foreign partner or an API error). */
data class ErrorState(val billingPresentationModel: BillingPresentationModel?) : BillingViewState()

/** Base of the meter reading section's states. */
abstract class DictationViewState

object DictationLoadingState : DictationViewState()

data class DictationLoadedState(val premises: DictationPresentationModel) : DictationViewState()

/** Base of the contacts section's states. */
abstract class ContactsViewState

/** Contacts loading. */
object DataState : ContactsViewState()

data class ContactsReadyState(
    val phoneContactsPresentationModel: PhoneContactsPresentationModel?,
    val customerServiceViewState: CustomerServiceState,
) : ContactsViewState()

val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

val NOTIFICATION_PERMISSIONS = arrayOf("android.permission.POST_NOTIFICATIONS")
