/*
 * Shows a searchable list of customer service offices, driven by the view model's state.
 * onViewCreated wires the toolbar, the search header with its city-only checkbox, the recycler
 * adapter and the error view. onViewStateRestored then starts either a location permission check
 * or a plain text search. Each state the view model emits goes through render to a per-state
 * overload, which sets which of content, header, switch button and error view are visible and
 * fills the adapter. Searches go back to the view model from the keyboard action, the checkbox,
 * the permission result and the load-more button, which pages faraway offices in steps of
 * MAX_STEP_AMOUNT.
 */
package hu.renvolio.android.ui.contacts.customerservicefinder

import base.ToolbarActivity
import recycler.BillingRecyclerAdapter
import adapter.ListItem
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.items.button.SimpleButtonListener as CustomerServiceFinderListener
import app.items.button.SimpleButtonItem
import app.cards.CardPresentationModel
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import colors.ColorResolver
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer as ItemDefinition
import extensions.cardAdapterDelegate as cardItemDelegate
import extensions.hideKeyboard
import extensions.isGpsEnabled
import extensions.navigator
import extensions.placeholderAdapterDelegate as placeholderItemDelegate
import extensions.sectionHeaderAdapterDelegate as sectionHeaderItemDelegate
import app.model.ItemDelegateFactoryProvider as simpleButtonItemDelegate
import extensions.titleAdapterDelegate as titleItemDelegate
import app.location.ApiError
import app.location.CustomerServiceFinderReady
import app.location.CustomerServiceFinderViewModel
import app.location.CustomerServiceFinderViewState
import app.location.CustomerServicesClosed
import app.location.FailedState
import app.location.GpsDisabledState
import app.location.InitialState
import app.location.LoadingState
import app.location.NoPermissionState
import app.location.resolveLocation
import app.location.LocationPermissions
import sectionheader.BillingSectionHeaderItem
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.InputStatus
import hu.renvolio.android.ui.contacts.contactdetails.ContactDetailsFragment
import kotlinx.android.synthetic.main.fragment_customer_service_finder.*
import permissions.dispatcher.PermissionUtils
import placeholder.PlaceholderItem
import ui.finder.CustomerServiceFinderListItemPresentationModel as CustomerServiceItemModel
import ui.finder.LoadingViewBinder
import app.dictation.SwitchLambda
import titles.BillingTitleItem

/**
 * Implements the button listener so the load-more item in the list calls back into
 * onSimpleButtonClicked.
 */
class CustomerServiceFinderFragment
    : RainbowCakeFragment<CustomerServiceFinderViewState, CustomerServiceFinderViewModel>(),
    CustomerServiceFinderListener {

    // Lives only as long as the view: initRecyclerView builds it and onDestroyView drops it, so
    // every use goes through a null-safe call and is skipped when there is no view.
    private var customerServiceFinderAdapter: BillingRecyclerAdapter? = null

    // Both the cast to the application class and the injector lookup are null-safe, so a missing
    // context, a different application class or a missing factory all end in the exception below.
    override fun provideViewModel(): CustomerServiceFinderViewModel {
        val application = context?.applicationContext as? EonApplication
        val modelFactory = application?.injector?.viewModelFactory()

        return if (modelFactory != null) {
            ViewModelProvider(this, modelFactory)
                .get(CustomerServiceFinderViewModel::class.java)
        } else {
            throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
        }
    }

    override fun getViewResource(): Int = R.layout.fragment_customer_service_finder

    // Runs after the saved view state is restored, so locationInput and cityOnlyCheckbox already
    // hold their restored values. With GPS on, the permission check starts and its outcome comes
    // back through onRequestPermissionsResult; with GPS off, it searches by the typed text
    // straight away.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (isGpsEnabled()) {
            LocationPermissions.checkLocationPermission(this)
        } else {
            viewModel.search(
                locationInput.value,
                cityOnlyCheckbox.isChecked
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initRecyclerView creates the adapter every render writes into; items rendered before it
        // exists are dropped by the null-safe setItems calls.
        initToolbar()
        initHeaderView()
        initRecyclerView()
        initErrorView()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        customerServiceFinderAdapter = null
    }

    override fun render(viewState: CustomerServiceFinderViewState) {
        // Each branch smart-casts viewState, so the call resolves to the matching private overload
        // rather than to this method again.
        when (viewState) {
            is InitialState -> render(viewState)
            is CustomerServiceFinderReady -> render(viewState)
            is CustomerServicesClosed -> render(viewState)
            is NoPermissionState -> render(viewState)
            is GpsDisabledState -> render(viewState)
            is FailedState -> render(viewState)
            is ApiError -> render(viewState)
        }
    }

    // Starting screen: a spacer and the search title, with the header visible so a city can be
    // typed.
    private fun render(viewState: InitialState) {
        errorView.isVisible = false
        customerServicesFinderSwitchToClosedButton.isVisible = false
        contentRecyclerView.isVisible = true
        customerServiceFinderHeaderContainer.isVisible = true

        val initialList = listOf(
            PlaceholderItem(24),
            BillingTitleItem(R.string.findCustomerService)
        )

        customerServiceFinderAdapter?.setItems(initialList)
    }

    // The list is built in order. If there are nearby offices, it gets a nearby header and those
    // offices, plus a farther-away header only when faraway offices exist too. With no nearby
    // offices, it shows an info card and an optional header when hasGpsPermission is true, and
    // otherwise a no-location header. Then come up to MAX_STEP_AMOUNT faraway offices and, when
    // more remain, a load-more button.
    private fun render(viewState: CustomerServiceFinderReady) {
        errorView.isVisible = false
        customerServicesFinderSwitchToClosedButton.isVisible = false
        contentRecyclerView.isVisible = true
        customerServiceFinderHeaderContainer.isVisible = true
        // Scrolls back to the top so a new result set starts at its first item.
        contentRecyclerView.scrollToPosition(0)
        // Writes the resolved city back into the search field; a null city empties it.
        locationInput.value = viewState.currentCity ?: ""

        val recyclerViewData = mutableListOf<ListItem>()
        val nearbyServices = viewState.customerServicesAtCity
        val farawayServices = viewState.otherCustomerServices

        if (nearbyServices.isNotEmpty()) {
            recyclerViewData.add(
                BillingSectionHeaderItem(
                    R.string.customerServiceNearbySection,
                    dropshadow = false,
                    paddingBottom = 24f
                )
            )
            recyclerViewData.addAll(nearbyServices)
            if (farawayServices.isNotEmpty()) {
                recyclerViewData.add(
                    BillingSectionHeaderItem(
                        R.string.customerServiceFartherAwaySection,
                        dropshadow = false,
                        paddingTop = 32f,
                        paddingBottom = 24f
                    )
                )
            }
        } else {
            if (hasGpsPermission()) {
                recyclerViewData.add(
                    CardPresentationModel(
                        InputStatus.NEUTRAL,
                        getString(R.string.customerServiceNoResultNoGps),
                        null,
                        null, false,
                        R.drawable.ic_info,
                        R.color.eonBrownishGrey, null, null, 0f, 0f, null, null, 12184
                    )
                )
                if (farawayServices.isNotEmpty()) {
                    recyclerViewData.add(
                        BillingSectionHeaderItem(
                            R.string.customerServiceFartherAwayNoResultSection,
                            dropshadow = false,
                            paddingTop = 24f,
                            paddingBottom = 24f
                        )
                    )
                }
            } else {
                recyclerViewData.add(
                    BillingSectionHeaderItem(
                        R.string.customerServiceNoLocationSection,
                        dropshadow = false,
                        paddingTop = 24f,
                        paddingBottom = 24f
                    )
                )
            }
        }
        // Example: 12 faraway offices with a step of 5 show 5, leaving 7, so the button offers
        // min(7, 5) = 5 more. With 5 or fewer, the leftover count is zero or negative and no
        // button is added.
        recyclerViewData.addAll(farawayServices.take(MAX_STEP_AMOUNT))
        val farawayLeftovers = farawayServices.size - MAX_STEP_AMOUNT
        if (farawayLeftovers > 0) {
            recyclerViewData.add(
                SimpleButtonItem(
                    14,
                    getString(
                        R.string.customer_service_load_more_button_title,
                        farawayLeftovers.coerceAtMost(MAX_STEP_AMOUNT)
                    ),
                    false,
                    false
                )
            )
        }

        customerServiceFinderAdapter?.setItems(recyclerViewData)
    }

    // Shows only the closed-offices card and reveals the switch button, whose click unchecks
    // cityOnlyCheckbox.
    private fun render(viewState: CustomerServicesClosed) {
        errorView.isVisible = false
        customerServicesFinderSwitchToClosedButton.isVisible = true
        contentRecyclerView.isVisible = true
        customerServiceFinderHeaderContainer.isVisible = true

        val closedMessageList = listOf(
            CardPresentationModel(
                InputStatus.NEUTRAL,
                getString(R.string.customerServicesClosed),
                null,
                null, false,
                R.drawable.ic_info,
                R.color.eonBrownishGrey, null, null, 0f, 0f, null, null, 12184
            )
        )

        customerServiceFinderAdapter?.setItems(closedMessageList)
    }

    // Each of these four overloads maps its state to a fixed ErrorType and shows it through
    // showErrorView.
    private fun render(viewState: LoadingState) =
        showErrorView(ErrorType.NO_INTERNET)

    private fun render(viewState: NoPermissionState) =
        showErrorView(ErrorType.MAINTENANCE_BREAK)

    private fun render(viewState: GpsDisabledState) =
        showErrorView(ErrorType.SERVER_DOWN)

    private fun render(viewState: FailedState) =
        showErrorView(ErrorType.UNKNOWN)

    // Hides the content like showErrorView does, but shows the message carried by the state
    // instead of a typed error.
    private fun render(viewState: ApiError) {
        contentRecyclerView.isVisible = false
        customerServiceFinderHeaderContainer.isVisible = false
        customerServicesFinderSwitchToClosedButton.isVisible = false
        errorView.isVisible = true

        errorView.showError(viewState.message)
    }

    // Only the search action is handled: it searches with the field's text and the checkbox value,
    // then drops focus and hides the keyboard. Returning true consumes the action; false leaves
    // any other action to the default handling.
    private fun onEditorAction(editText: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.search(
                editText.text.toString(),
                cityOnlyCheckbox.isChecked
            )
            editText.clearFocus()
            hideKeyboard()
            return true
        }

        return false
    }

    private fun onToolbarBackClicked(v: View) {
        hideKeyboard()
        navigator?.pop()
    }

    // Repeats the last search when the city-only option flips, but only from the two states that
    // carry a city and a location; in any other state the toggle triggers nothing. A known
    // location is resolved again inside viewModel.execute, otherwise the stored city is searched
    // as text, or an empty string if it is null.
    private fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        val fallbackInfo = when (val viewState = viewModel.viewState) {
            is CustomerServiceFinderReady -> viewState.currentCity to viewState.currentLocation
            is CustomerServicesClosed -> viewState.currentCity to viewState.currentLocation
            else -> return
        }

        val query = fallbackInfo.first
        val location = fallbackInfo.second

        if (location != null) {
            viewModel.execute(true) {
                resolveLocation(location, true, viewModel, isChecked)
            }
        } else {
            viewModel.search(query ?: "", isChecked)
        }
    }

    // Reveals the next chunk of faraway services in place of the load-more button
    override fun onSimpleButtonClicked(button: SimpleButtonItem) {
        // Leaves early unless the state is ready, the adapter exists with items, and at least one
        // office item is displayed.
        val viewState = viewModel.state.value as? CustomerServiceFinderReady ?: return
        val adapter = customerServiceFinderAdapter ?: return
        // The adapter's list is copied so it can be edited here, then handed back through setItems.
        val currentList = adapter.items?.toMutableList() ?: return

        // The last office item in the displayed list; its index in otherCustomerServices
        // (shownItemLastIndex) marks where the next chunk starts.
        val lastNearbyItem = currentList.filterIsInstance<CustomerServiceItemModel>().lastOrNull()
            ?: return

        val buttonPosition = currentList.indexOf(button)

        val farawayServices = viewState.otherCustomerServices
        // All offices minus the office items already displayed gives how many remain; the chunk is
        // that remainder capped at MAX_STEP_AMOUNT. Example: 3 nearby and 12 faraway with 8 shown
        // leaves 7, so the chunk is 5 and loadMoreLeftovers is 2.
        val allNearbyServicesSize = viewState.otherCustomerServices.size + viewState.customerServicesAtCity.size
        val itemsShownAfterLoadingMore = allNearbyServicesSize - currentList.filterIsInstance<CustomerServiceItemModel>().size
        val serviceShoursAfterThisLoadMore =
            if (itemsShownAfterLoadingMore > MAX_STEP_AMOUNT) MAX_STEP_AMOUNT else itemsShownAfterLoadingMore

        val loadMoreLeftovers = itemsShownAfterLoadingMore - serviceShoursAfterThisLoadMore

        val shownItemLastIndex = farawayServices.indexOf(lastNearbyItem)
        // With the last shown office at index 4 and a chunk of 5, this takes indices 5 through 9
        // of the faraway list.
        val nextChunk = farawayServices.subList(
            shownItemLastIndex + 1,
            shownItemLastIndex + 1 + serviceShoursAfterThisLoadMore
        )

        // With nothing left the button is removed; otherwise a new button replaces it in place
        // with the updated count, 2 in the example above.
        val nextLoadAmount = loadMoreLeftovers.coerceAtMost(MAX_STEP_AMOUNT)
        if (nextLoadAmount == 0) {
            currentList.removeAt(buttonPosition)
        } else {
            currentList[buttonPosition] = SimpleButtonItem(
                14,
                getString(R.string.customer_service_load_more_button_title, nextLoadAmount),
                false,
                false
            )
        }

        // Inserting at the button's index puts the new offices before the button, or at its old
        // slot once it is removed, so a remaining button stays last.
        currentList.addAll(buttonPosition, nextChunk)

        customerServiceFinderAdapter?.setItems(currentList)
    }

    // Text-search fallback when location permission is refused. The null-safe view reads let it
    // run after the view is gone, defaulting to empty text and unchecked.
    fun onGpsPermissionDenied() {
        viewModel.search(
            locationInput?.value ?: "",
            cityOnlyCheckbox?.isChecked ?: false
        )
    }

    // Pushes the detail screen for the tapped office's id; nothing happens when there is no
    // navigator.
    fun onCustomerServiceFinderListItemClicked(item: CustomerServiceItemModel) {
        hideKeyboard()
        navigator?.add(ContactDetailsFragment.newInstance(item.id))
    }

    // Only results for request code 2 are acted on: all permissions granted leads to reload, any
    // refusal to the text search.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 2) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // We can reload the screen now
                reload()
            } else {
                onGpsPermissionDenied()
            }
        }
    }

    // The checkbox is read before the block is handed to viewModel.execute. A null location is
    // passed, where onCheckedChanged passes the stored one.
    fun reload() {
        val checked = cityOnlyCheckbox.isChecked
        viewModel.execute(true) {
            resolveLocation(null, true, viewModel, checked)
        }
    }

    // True only when fine location permission is granted and GPS is on; the ready-state render
    // uses it to pick between the info card and the no-location header.
    fun hasGpsPermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            isGpsEnabled()

    // Registers a delegate for each item type the renders produce: placeholder, title, card,
    // section header, office items and load-more buttons. The button delegate gets this fragment
    // as its listener.
    private fun initRecyclerView() {
        customerServiceFinderAdapter = BillingRecyclerAdapter(
            placeholderItemDelegate(),
            titleItemDelegate(),
            cardItemDelegate(null),
            sectionHeaderItemDelegate(),
            ItemDefinition<CustomerServiceItemModel, ListItem>(
                R.layout.item_customer_service,
                { item, _, _ -> item is CustomerServiceItemModel },
                block = {
                    itemView.setOnClickListener { onCustomerServiceFinderListItemClicked(item) }
                    bind { SwitchLambda(10, this, LoadingViewBinder(this)).invoke(it) }
                },
                layoutInflater = { parent, layoutId -> LayoutInflater.from(parent.context).inflate(layoutId, parent, false) }
            ),
            simpleButtonItemDelegate(this)
        )
        // With the item animator removed, setItems replaces lists without change animations.
        contentRecyclerView.adapter = customerServiceFinderAdapter
        contentRecyclerView.itemAnimator = null
    }

    private fun initHeaderView() {
        // The outline shadow color setters exist only from API 28, so older devices keep the
        // default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            customerServiceFinderHeaderContainer.outlineAmbientShadowColor = ColorResolver.getColor(requireContext(), R.color.eonBlackThree)
            customerServiceFinderHeaderContainer.outlineSpotShadowColor = ColorResolver.getColor(requireContext(), R.color.eonBlackThree)
        }

        // The input's icon restarts the permission check, the inner edit text's keyboard action
        // goes to onEditorAction, and the checkbox goes to onCheckedChanged.
        locationInput.setIconClickedListener { LocationPermissions.checkLocationPermission(this) }
        (locationInput.findCachedView(R.id.inputLayoutEditText) as AppCompatEditText)
            .setOnEditorActionListener(this::onEditorAction)
        cityOnlyCheckbox.setOnCheckedChangeListener(this::onCheckedChanged)
        // Unchecking fires onCheckedChanged with false, and only when the box was checked, since
        // CompoundButton notifies only on a real change.
        customerServicesFinderSwitchToClosedButton.setOnClickListener { cityOnlyCheckbox.isChecked = false }
    }

    private fun initErrorView() {
        // The retry action restarts the permission check, the same entry point used on first
        // display.
        errorView.setNavigator(navigator)
        errorView.setRefreshListener { LocationPermissions.checkLocationPermission(this) }
    }

    private fun initToolbar() {
        // Set up only when the host is a ToolbarActivity; otherwise the toolbar keeps its layout
        // defaults.
        val toolbarActivity = activity as? ToolbarActivity ?: return
        toolbarActivity.setToolbar(toolbar)
        toolbarLeftIcon.isVisible = true
        toolbarLeftIcon.setImageResource(R.drawable.ic_back_black_24dp)
        toolbarLeftIcon.setOnClickListener(this::onToolbarBackClicked)
        toolbar.setBackgroundResource(R.drawable.bottom_divider_background)
    }

    // Hides content, header and switch button together, so only the error view is visible.
    private fun showErrorView(type: ErrorType) {
        contentRecyclerView.isVisible = false
        customerServiceFinderHeaderContainer.isVisible = false
        customerServicesFinderSwitchToClosedButton.isVisible = false
        errorView.isVisible = true
        errorView.setType(type)
    }

    companion object {
        /**
         * Page size for faraway offices, used both by the first render and by each load-more step.
         */
        const val MAX_STEP_AMOUNT = 5

        /** The toolbar's back icon, for the merged click listener. */
        @JvmStatic
        fun onToolbarBackClicked(fragment: CustomerServiceFinderFragment, view: View) = fragment.onToolbarBackClicked(view)

        /** The "show closed offices too" button, for the merged click listener. */
        @JvmStatic
        fun onActionViewClicked(fragment: CustomerServiceFinderFragment, view: View) {
            // Same effect as the switch button's own listener: onCheckedChanged reruns the search
            // only if the box was checked.
            fragment.cityOnlyCheckbox.isChecked = false
        }

        /** The search field's IME action, for the merged editor-action listener. */
        @JvmStatic
        fun handleEditorAction(fragment: CustomerServiceFinderFragment, textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean =
            fragment.onEditorAction(textView, actionId, keyEvent)
    }
}
