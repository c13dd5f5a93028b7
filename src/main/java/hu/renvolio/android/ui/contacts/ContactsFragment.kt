/*
 * Shows the contacts tab as one RecyclerView list built from the view model's state, with an error
 * view in its place when loading fails. The chosen service type lives in a field, and every
 * selector, toggle, refresh and permission result writes or reuses it and asks the view model
 * again through requestServiceData. The second argument is true on the refresh and permission
 * paths and false otherwise. render turns each state into a row list or an error view, and each
 * adapter delegate's matcher picks which rows it draws. Taps on rows come back through the
 * listener methods, which open dialogs, other screens or system apps.
 */
package hu.renvolio.android.ui.contacts

import adapter.ListItem
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.contacts.ApiErrorState
import app.contacts.BusinessState
import app.contacts.ContactsState
import app.contacts.ContactsViewModel
import app.contacts.ErrorState
import app.contacts.LoadingState
import app.contacts.NoContactsState
import app.contacts.NonBusinessState
import app.contacts.NetworkErrorState
import app.contacts.presentation.BusinessTypeSelectorModel
import app.contacts.presentation.BusinessTypeToggleModel
import app.contacts.presentation.ContactsDelegateBinding
import app.contacts.presentation.ContactsDelegateFactory
import app.contacts.presentation.ItemTypeFilter
import app.contacts.presentation.ParentViewInflater
import app.contacts.presentation.PhoneContactListener
import app.contacts.presentation.PhoneContactsDelegateInit
import app.contacts.presentation.ServiceSelectorPresentationModel
import app.customerservice.CustomerServiceInflater
import app.customerservice.CustomerServiceListener
import app.customerservice.ReadyItemMatcher
import app.billing.adapter.AdapterDelegateBinder
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.dagger.getViewModelFromFactory
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import extensions.navigator
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.ErrorView
import hu.renvolio.android.ui.contacts.businessselector.BusinessTypeSelectorFragment
import hu.renvolio.android.ui.contacts.contactdetails.ContactDetailsFragment
import hu.renvolio.android.ui.contacts.customerservicefinder.CustomerServiceFinderFragment
import hu.renvolio.android.ui.contacts.dial.DialerFragment
import recycler.BillingRecyclerAdapter
import selector.PartnerChangingViewState

/**
 * The contacts tab (bottom menu 6): phone numbers with their opening hours, the error-report
 * numbers, e-mail and mailing addresses and the nearest customer-service office. Private customers
 * see one service type at a time; business customers see both services on one page.
 */
class ContactsFragment : RainbowCakeFragment<ContactsState, ContactsViewModel>(),
    PhoneContactListener, PartnerChangingViewState, CustomerServiceListener {

    /**
     * Created in initRecyclerView and cleared in onDestroyView so the adapter is not kept past its
     * view; showItems calls it with ?., so a list that arrives with no view is dropped.
     */
    private var contactsAdapter: BillingRecyclerAdapter? = null

    // The service type asked for last; BOTH stands for the business contacts.
    private var serviceType = ServiceType.ELECTRICAL

    override fun provideViewModel(): ContactsViewModel = getViewModelFromFactory()

    override fun getViewResource(): Int = R.layout.fragment_contacts

    /**
     * The adapter must exist before any state is rendered into it; the error view's refresh button
     * asks again with the second argument set to true.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        requireView().findViewById<ErrorView>(R.id.errorView)
            .setRefreshListener { viewModel.requestServiceData(serviceType, true) }
    }

    /**
     * This runs on each new view, including a return from the back stack, so the list is requested
     * again each time with the second argument set to false.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        viewModel.requestServiceData(serviceType, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contactsAdapter = null
    }

    /**
     * ApiErrorState shows the service's own message on the error view, and each other error state
     * shows the error view with its own ErrorType.
     */
    override fun render(viewState: ContactsState) {
        when (viewState) {
            is NonBusinessState -> with(viewState.contactsPresentationModel) {
                // listOfNotNull drops missing sections before showItems filters again. Private
                // customers get the selector row (false), the service selector, then phones, error
                // report, e-mail, mail/fax and the nearest office.
                showItems(
                    listOfNotNull(
                        BusinessTypeSelectorModel(false),
                        ServiceSelectorPresentationModel(viewState.serviceType),
                        phoneContactsPresentationModel,
                        errorReportSectionPresentationModel,
                        emailContactsModel,
                        mailingFaxPresentationModel,
                        nearestCustomerServicePresentationModel
                    )
                )
            }
            is BusinessState -> with(viewState.contactsBusinessPresentationModel) {
                // Business customers get the toggle (true) and no service selector or
                // nearest-office row. Only the error-report models that are ListItems are kept,
                // one row per model, so both services' sections can show on one page.
                showItems(
                    listOf(BusinessTypeToggleModel(true), phoneContactsPresentationModel) +
                        errorReportSectionPresentationModels.filterIsInstance<ListItem>() +
                        listOf(emailContactsModel, mailingFaxPresentationModel)
                )
            }
            is ApiErrorState -> showError { it.showError(viewState.message) }
            is LoadingState -> showError { it.setType(ErrorType.NO_INTERNET) }
            is NoContactsState -> showError { it.setType(ErrorType.MAINTENANCE_BREAK) }
            is NetworkErrorState -> showError { it.setType(ErrorType.SERVER_DOWN) }
            is ErrorState -> showError { it.setType(ErrorType.UNKNOWN) }
        }
    }

    /**
     * Whatever the state held, only ListItem entries reach the adapter; anything else is silently
     * left out.
     */
    private fun showItems(items: List<Any?>) {
        requireView().findViewById<ErrorView>(R.id.errorView).isVisible = false
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).isVisible = true
        contactsAdapter?.submitList(items.filterIsInstance<ListItem>())
    }

    /**
     * The list is hidden before the error view is shown, then the caller's lambda sets the error's
     * type or message.
     */
    private fun showError(show: (ErrorView) -> Unit) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).isVisible = false
        requireView().findViewById<ErrorView>(R.id.errorView).run {
            isVisible = true
            show(this)
        }
    }

    /**
     * The dialog is told the current choice through its arguments, and its answer comes back to
     * onBusinessSelected or onPrivatePersonSelected on this fragment.
     */
    fun onBusinessSelectorClicked(isBusiness: Boolean) {
        BusinessTypeSelectorFragment().apply {
            arguments = bundleOf(BusinessTypeSelectorFragment.IS_BUSINESS to isBusiness)
            listener = this@ContactsFragment
        }.show(childFragmentManager, BusinessTypeSelectorFragment.TAG)
    }

    /**
     * The toggle row uses the same two handlers as the dialog, so both paths set the service type
     * the same way.
     */
    fun onBusinessToggleClicked(isBusiness: Boolean) {
        if (isBusiness) onBusinessSelected() else onPrivatePersonSelected()
    }

    override fun onBusinessSelected() {
        // BOTH asks for the business contacts of both services at once.
        serviceType = ServiceType.BOTH
        viewModel.requestServiceData(serviceType, false)
    }

    override fun onPrivatePersonSelected() {
        // Going back to private always resets the service to ELECTRICAL, whatever service was
        // picked before.
        serviceType = ServiceType.ELECTRICAL
        viewModel.requestServiceData(serviceType, false)
    }

    fun onServiceTypeSelected(serviceType: ServiceType) {
        // The parameter has the same name as the field, so this. is needed to store the choice for
        // later refreshes.
        this.serviceType = serviceType
        viewModel.requestServiceData(serviceType, false)
    }

    // Same rule as the dashboard: "+36 20/30/70" numbers open the in-app dialer with the rest of
    // the number, any other number the system dialer.
    override fun onPhoneContactClick(phoneNumber: String) {
        // For example, "+36 20/30/70 123 4567" opens the in-app dialer with " 123 4567", keeping
        // the leading space.
        val prefix = "+36 20/30/70"
        if (phoneNumber.contains(prefix)) {
            DialerFragment.newInstance(phoneNumber.replace(prefix, ""))
                .show(childFragmentManager, DialerFragment.TAG)
        } else {
            // ACTION_DIAL only fills in the number in the system dialer and does not place the
            // call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        }
    }

    fun onEmailClicked(email: String) {
        // ACTION_SENDTO with a mailto: URI offers only e-mail apps, with the address filled in.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    override fun onCustomerServiceFinderClicked() {
        // If navigator is null, the tap does nothing.
        navigator?.add(CustomerServiceFinderFragment())
    }

    override fun onLocationPermissionRequestClicked() {
        // The fragment's own requestPermissions is used so the result comes back to
        // onRequestPermissionsResult below, matched by LOCATION_REQUEST_CODE.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_REQUEST_CODE)
    }

    override fun onNearestCustomerServiceDetailsClicked(id: String) {
        navigator?.add(ContactDetailsFragment.newInstance(id))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An interrupted request gives an empty grantResults, which the isNotEmpty check treats as
        // refused.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With the permission the nearest office can be measured, so the contacts are read again.
        if (requestCode == LOCATION_REQUEST_CODE &&
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            viewModel.requestServiceData(serviceType, true)
        }
    }

    /**
     * The shared helpers have loose types, so each matcher, inflater and binding is cast to the
     * function type the delegate DSL expects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initRecyclerView() {
        // All rows except the nearest-office one are inflated by this one inflater.
        val inflater = ParentViewInflater.VIEW_0 as (ViewGroup, Int) -> View
        // One delegate per row type; the adapter draws each row with the delegate whose matcher
        // accepts it, and each binding is given this fragment.
        contactsAdapter = BillingRecyclerAdapter(
            adapterDelegate<BusinessTypeSelectorModel, ListItem>(
                R.layout.item_contacts_business_selector, ItemTypeFilter.BUSINESS_TYPE_SELECTOR as (ListItem, List<ListItem>, Int) -> Boolean, inflater,
                ContactsDelegateFactory(this, 0) as AdapterDelegateViewHolder<BusinessTypeSelectorModel>.() -> Unit
            ),
            adapterDelegate<BusinessTypeToggleModel, ListItem>(
                R.layout.item_contacts_business_toggle, ItemTypeFilter.BUSINESS_TYPE_TOGGLE as (ListItem, List<ListItem>, Int) -> Boolean, inflater,
                ContactsDelegateFactory(this, 1) as AdapterDelegateViewHolder<BusinessTypeToggleModel>.() -> Unit
            ),
            adapterDelegate<ListItem, ListItem>(
                R.layout.item_contacts_emails, ItemTypeFilter.EMAIL_CONTACTS as (ListItem, List<ListItem>, Int) -> Boolean, inflater,
                ContactsDelegateFactory(this, 2) as AdapterDelegateViewHolder<ListItem>.() -> Unit
            ),
            adapterDelegateLayoutContainer<ListItem, ListItem>(
                R.layout.item_contacts_error_report, ItemTypeFilter.ERROR_REPORT_SECTION as (ListItem, List<ListItem>, Int) -> Boolean, inflater,
                PhoneContactsDelegateInit(this, 0) as AdapterDelegateLayoutContainerViewHolder<ListItem>.() -> Unit
            ),
            adapterDelegate<ListItem, ListItem>(
                R.layout.item_contacts_mailing_fax, ItemTypeFilter.MAILING_FAX as (ListItem, List<ListItem>, Int) -> Boolean, inflater,
                ContactsDelegateBinding.Instance as AdapterDelegateViewHolder<ListItem>.() -> Unit
            ),
            adapterDelegateLayoutContainer<ListItem, ListItem>(
                R.layout.item_phone_contacts, ItemTypeFilter.PHONE_CONTACTS as (ListItem, List<ListItem>, Int) -> Boolean, inflater,
                PhoneContactsDelegateInit(this, 1) as AdapterDelegateLayoutContainerViewHolder<ListItem>.() -> Unit
            ),
            adapterDelegate<ServiceSelectorPresentationModel, ListItem>(
                R.layout.item_contacts_service_selector, ItemTypeFilter.SERVICE_SELECTOR as (ListItem, List<ListItem>, Int) -> Boolean, inflater,
                ContactsDelegateFactory(this, 3) as AdapterDelegateViewHolder<ServiceSelectorPresentationModel>.() -> Unit
            ),
            adapterDelegateLayoutContainer<ListItem, ListItem>(
                R.layout.item_nearest_customer_service, ReadyItemMatcher.INSTANCE as (ListItem, List<ListItem>, Int) -> Boolean,
                CustomerServiceInflater.INSTANCE as (ViewGroup, Int) -> View,
                AdapterDelegateBinder(this, 4) as AdapterDelegateLayoutContainerViewHolder<ListItem>.() -> Unit
            )
        )
        // The adapter is attached only after every delegate is registered.
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).apply {
            adapter = contactsAdapter
            // With no item animator, switching between the private and business lists or changing
            // service type redraws the rows without change animations.
            itemAnimator = null
        }
    }

    companion object {
        /**
         * Only this code is handled in onRequestPermissionsResult; results for any other request
         * code are passed to super and otherwise ignored.
         */
        private const val LOCATION_REQUEST_CODE = 2
    }
}
