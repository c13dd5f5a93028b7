/*
 * Shows an editor where the consumption values of one premise's installment billings are entered
 * and saved. The flow starts in onViewCreated, which reads the premise id, sets up the toolbar and
 * builds the list adapter; onViewStateRestored then asks the view model to load that premise.
 * render turns each loaded state into a list of header, cards, billing rows and a save button, and
 * shows a success page once saved. Saving first calls validateBillAmounts(false); an
 * InstallmentBillingsEvent then opens a confirmation dialog whose approval calls
 * validateBillAmounts(true). While typing, onBrataLorConsumptionChanged only swaps the button item
 * when its enabled flag has to change.
 */
package hu.renvolio.android.ui.billing.bratalor.installmentbillingeditor

import billing.installment.BrataLorSavedState
import billing.installment.BrataLorEditorLoadedState
import billing.installment.BrataLorEditorViewModel
import billing.installment.BrataLorEditorViewState
import billing.installment.InstallmentBillingsEvent
import billing.installment.scrollToTop

import billingrow.BillingItemBinder
import billingrow.BillingItemInitializer
import billingrow.LoadingViewState

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import adapter.ItemDefinition
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import android.app.DatePickerDialog
import app.installment.edit.DateSetListener
import app.model.BundleBuilder

import app.installment.edit.EditBillingModelMatcher
import app.installment.edit.EditBrataLorModel
import app.installment.edit.InflateItemView

import app.cards.CardEventListener
import app.cards.CardPresentationModel

import app.login.flow.BackPressable

import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler

import app.model.FragmentHelper
import extensions.Navigation as FragmentRouterProvider
import app.model.PartnerSelectorDependencyProvider
import app.model.ServiceProvider
import app.model.StatusItemProvider
import app.model.ViewModelProvider

import app.backend.api.PartnerSelectionError

import partner.model.PartnerViewPresentationModel

import recycler.BillingRecyclerAdapter
import adapter.ListItem

import sectionheader.BillingSectionHeaderItem
import app.items.button.SimpleButtonItem
import app.items.button.SimpleButtonListener

import placeholder.PlaceholderItem

import analytics.firebaseAnalytics

import logging.Logger

import bratalor.newInstance

import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.dagger.getViewModelFromFactory

import hu.renvolio.android.R
import hu.renvolio.android.ui.billing.BillingFragment
import hu.renvolio.android.ui.billing.bratalor.BrataLorFragment
import hu.renvolio.android.ui.billing.bratalor.installmentbillingeditor.confirmation.BrataLorEditorConfirmationDialogFragment
import hu.renvolio.android.ui.common.InputStatus

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Screen fragment that also serves as the listener for partner selection, back presses, the save
 * button and cards, so every list callback lands here.
 */
class BrataLorEditorFragment :
    RainbowCakeFragment<BrataLorEditorViewState, BrataLorEditorViewModel>(),
    PartnerSelectionListener, BackPressable, SimpleButtonListener, CardEventListener {

    @LayoutRes
    override fun getViewResource() = R.layout.fragment_installment_billing_editor

    /**
     * Set in initArguments during onViewCreated; onViewStateRestored runs after onViewCreated in
     * the fragment lifecycle, so it is always set when loadPremise reads it.
     */
    private lateinit var premiseId: String

    /**
     * Exists only between initBrataLorEditorRecyclerView and onDestroyView; render and
     * onBrataLorConsumptionChanged reach it through ?. so calls outside that window change
     * nothing.
     */
    private var brataLorEditorAdapter: BillingRecyclerAdapter? = null

    /**
     * Null when the host activity does not implement PartnerSelectorHandler; the adapter and
     * loadPremise then get a null handler or partner.
     */
    private fun getPartnerSelectorHandler(): PartnerSelectorHandler? {
        return activity as? PartnerSelectorHandler
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initToolbar()
        initBrataLorEditorRecyclerView()
        initListeners()
    }

    /**
     * Fails in two ways: IllegalArgumentException when the key is absent, IllegalStateException
     * when the value is present but not a String, including a null value.
     */
    private fun initArguments() {
        val arguments = requireArguments()
        if (!arguments.containsKey(PREMISE_ID_KEY)) {
            throw IllegalArgumentException("Bundle has no key $PREMISE_ID_KEY")
        }
        premiseId =
            (arguments.get(PREMISE_ID_KEY) as? String) ?: throw IllegalStateException("Wrong type found in Bundle for key $PREMISE_ID_KEY")
    }

    /**
     * The subtitle is always set, but the action bar, close icon and background are set only when
     * the host is an AppCompatActivity.
     */
    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.layout_toolbar_subtitle).setText(R.string.installment_billing_editor_title)
        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.setSupportActionBar(requireView().findViewById(R.id.layout_toolbar_toolbar_asbv))
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setImageResource(R.drawable.ic_close)
            // The keyboard is hidden before navigating back so it does not stay open over the
            // previous screen.
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setOnClickListener {
                FragmentHelper.hideKeyboard(this)
                FragmentRouterProvider.backNavigator(this)?.goBack()
            }
            requireView().findViewById<Toolbar>(R.id.layout_toolbar_toolbar_asbv)
                .setBackgroundResource(R.drawable.toolbar_background)
        }
    }

    private fun initBrataLorEditorRecyclerView() {
        // Each rendered ListItem is matched to one of these definitions, plain billing rows,
        // editable installment rows, status and view model items.
        brataLorEditorAdapter = BillingRecyclerAdapter(
            PartnerSelectorDependencyProvider.delegate(getPartnerSelectorHandler()),
            app.model.BillingModuleProvider.delegate(),
            ServiceProvider.delegate(),
            ItemDefinition(R.layout.view_billing_row, BillingItemBinder, BillingItemInitializer, LoadingViewState),
            ItemDefinition(
                R.layout.view_edit_installment_billing,
                EditBillingModelMatcher.INSTANCE,
                { holder: AdapterDelegateLayoutContainerViewHolder<ListItem> ->
                    // The value typed in goes to the row's model; the row shows the meter, its current value and start date.
                    holder.itemView.findViewById<hu.renvolio.android.ui.common.EonInputLayout>(R.id.meterValueInputLayout).addTextWatcher(adduserid.InputTextWatcher(holder, this, 5))
                    // After every bind the save button's enabled flag is checked again, so a row
                    // rebinding after an edit can enable or disable saving.
                    holder.bind { app.billing.ItemBinder(holder, 24)(it); onBrataLorConsumptionChanged(holder.item as EditBrataLorModel) }
                    // Touching the date field opens the date picker for the row's start date.
                    holder.itemView.findViewById<hu.renvolio.android.ui.common.EonInputLayout>(R.id.firstInputLayout).setTouchListeners { showDatePicker(holder) }
                },
                InflateItemView.INSTANCE
            ),
            StatusItemProvider.statusItem(this),
            ViewModelProvider.viewModelItem(this)
        )
        // The adapter starts empty; items arrive only through render or
        // onBrataLorConsumptionChanged.
        requireView().findViewById<RecyclerView>(R.id.fragment_installment_billing_editor_rv).adapter =
            brataLorEditorAdapter
    }

    /**
     * Opens on the row's start date and allows no day before the row's earliest one;
     * DateSetListener writes the picked day back into the row.
     */
    private fun showDatePicker(holder: AdapterDelegateLayoutContainerViewHolder<ListItem>) {
        // The bound item must be an EditBrataLorModel, otherwise the cast throws
        // ClassCastException.
        val model = holder.item as EditBrataLorModel
        // DatePickerDialog months start at zero while monthValue starts at one, so March (3) is
        // passed as 2.
        DatePickerDialog(requireContext(), DateSetListener(holder), model.fromDate.year, model.fromDate.monthValue - 1, model.fromDate.dayOfMonth)
            .apply { model.minDate?.let { datePicker.minDate = it.toInstant().toEpochMilli() } }
            .show()
    }

    private fun initListeners() {
        // This button on the success page only navigates back; it does not reload anything.
        requireView().findViewById<Button>(R.id.fragment_installment_billing_editor_more_information_b).setOnClickListener {
            FragmentRouterProvider.backNavigator(this)?.goBack()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val selectedPartner = getPartnerSelectorHandler()?.getSelectedPartner()
        // Runs on every view state restore, including after recreation, so the premise is loaded
        // again each time the view is rebuilt.
        viewModel.loadPremise(premiseId, selectedPartner)
    }

    override fun provideViewModel(): BrataLorEditorViewModel = getViewModelFromFactory()

    override fun onDestroyView() {
        super.onDestroyView()
        brataLorEditorAdapter = null
    }

    /**
     * Only these two state types draw anything; any other BrataLorEditorViewState leaves the
     * screen as it is.
     */
    override fun render(viewState: BrataLorEditorViewState) {
        when (viewState) {
            is BrataLorEditorLoadedState -> render(viewState)
            is BrataLorSavedState -> render(viewState)
        }
    }

    /**
     * A business partner opens the partner selector; any other partner replaces the stack with the
     * billing screen and the BrataLor screen.
     */
    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        if (partnerViewPresentationModel.isBusiness) {
            FragmentHelper.showPartnerSelection(this)
        } else {
            FragmentRouterProvider.backNavigator(this)?.replaceWith(
                BillingFragment(),
                BrataLorFragment.newInstance()
            )
        }
    }

    /**
     * Same branching as onPartnerSelectionChangeStarted, applied once the change is complete.
     */
    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        if (partnerViewPresentationModel.isBusiness) {
            FragmentHelper.showPartnerSelection(this)
        } else {
            FragmentRouterProvider.backNavigator(this)?.replaceWith(
                BillingFragment(),
                BrataLorFragment.newInstance()
            )
        }
    }

    /**
     * Whatever the error, the user is sent back to the billing and BrataLor screens.
     */
    override fun onPartnerSelectionChangeFailed(errorResult: PartnerSelectionError) {
        FragmentRouterProvider.backNavigator(this)?.replaceWith(
            BillingFragment(),
            BrataLorFragment.newInstance()
        )
    }

    override fun onSimpleButtonClicked(button: SimpleButtonItem) {
        FragmentHelper.hideKeyboard(this)
        // Passes false; only the confirmation dialog and the failed-save retry card pass true.
        viewModel.validateBillAmounts(false)
    }

    override fun onEvent(event: OneShotEvent) {
        when (event) {
            is InstallmentBillingsEvent -> {
                val installmentBillings = event.installmentBillings
                // One analytics event per billing that has a new consumption; billings with a null
                // newConsumption are skipped.
                installmentBillings.mapNotNull { it.newConsumption }.forEach { amount ->
                    val bundle = BundleBuilder.bundleOf("amount_of_consumption" to amount)
                    Logger.debug("name=bill_amount_warning;parameters=$bundle")
                    firebaseAnalytics.logEvent("bill_amount_warning", bundle)
                }
                val dialogFragment = BrataLorEditorConfirmationDialogFragment()
                dialogFragment.arguments = Bundle().apply {
                    // Copied into an ArrayList because putSerializable needs a Serializable value
                    // and ArrayList is one, while the List interface is not.
                    putSerializable("INSTALLMENT_BILLINGS_KEY", ArrayList(installmentBillings))
                }
                dialogFragment.show(childFragmentManager, BrataLorEditorConfirmationDialogFragment.TAG)
                // Only a confirmed dialog triggers the second validation; declining does nothing.
                dialogFragment.listener = { confirmed ->
                    if (confirmed) viewModel.validateBillAmounts(true)
                }
            }
        }
    }

    private fun render(viewState: BrataLorSavedState) {
        // One success event per warningList entry, then the flipper switches to the success page.
        viewState.warningList.forEach { newAmount ->
            val bundle = BundleBuilder.bundleOf("amount_of_consumption" to newAmount)
            Logger.debug("name=bill_amount_success;parameters=$bundle")
            firebaseAnalytics.logEvent("bill_amount_success", bundle)
        }
        requireView().findViewById<ViewFlipper>(R.id.fragment_installment_billing_editor_vf).displayedChild = DISPLAYED_CHILD_SUCCESS
    }

    /**
     * With no error, a working connection and two billings, the list is header, spacer, section
     * header, row, row, spacer, save button: seven items.
     */
    private fun render(viewState: BrataLorEditorLoadedState) {
        requireView().findViewById<ViewFlipper>(R.id.fragment_installment_billing_editor_vf).displayedChild = DISPLAYED_CHILD_READY
        val listItems = arrayListOf<ListItem>(viewState.billState.header)
        val error = viewState.error
        if (error != null) {
            // The fail event is logged on every render that carries an error, not just once per
            // failure.
            Logger.debug("name=bill_amount_fail;parameters=null")
            firebaseAnalytics.logEvent("bill_amount_fail", null)
            listItems.add(
                CardPresentationModel(
                    InputStatus.WARNING,
                    getString(R.string.bill_amount_unsuccessful_save_header),
                    error.message ?: getString(error.messageRes ?: R.string.bill_amount_unsuccessful_save_message),
                    leadingIcon = R.drawable.ic_info,
                    callToAction = if (!error.alreadyChangedToday) getString(R.string.bill_amount_unsuccessful_save_retry) else null,
                    callToActionIcon = if (!error.alreadyChangedToday) R.drawable.ic_refresh else null,
                    callToActionId = UNSUCCESSFUL_SAVE_CARD_ID
                )
            )
        } else {
            listItems.add(PlaceholderItem(24))
        }
        val billingItems = viewState.billState.items
        listItems.add(BillingSectionHeaderItem(R.string.installment_billing_editor_section_title))
        listItems.addAll(billingItems)
        // When the data is unavailable, a no-connection card with a retry action takes the
        // spacer's place.
        if (!viewState.isAvailable) {
            listItems.add(
                CardPresentationModel(
                    InputStatus.WARNING,
                    getString(R.string.bill_amount_no_internet_card_header),
                    getString(R.string.bill_amount_no_internet_card_message),
                    leadingIcon = R.drawable.ic_info,
                    callToAction = getString(R.string.button_retry),
                    callToActionIcon = R.drawable.ic_refresh,
                    callToActionId = NO_INTERNET_CARD_ID
                )
            )
        } else {
            listItems.add(PlaceholderItem(24))
        }
        listItems.add(
            SimpleButtonItem(
                2,
                getString(R.string.installment_billing_editor_save_consumption_button_title),
                billingItems.all { it.newConsumption != null } && viewState.isAvailable,
                viewState.isLoading
            )
        )
        // toList hands the adapter a copy, so later changes to listItems do not touch the
        // submitted list.
        brataLorEditorAdapter?.submitList(listItems.toList())

        // After a failed save the list is scrolled to the top so the error card at position one is
        // visible.
        if (error != null) {
            GlobalScope.launch(Dispatchers.Main) { scrollToTop(fragment = this@BrataLorEditorFragment) }
        }
    }

    override fun onCardCallToActionPressed(card: CardPresentationModel) {
        // Dispatches on the ids set in render: the failed-save card retries the confirmed save,
        // the no-connection card refreshes state.
        when (card.callToActionId) {
            UNSUCCESSFUL_SAVE_CARD_ID -> {
                viewModel.validateBillAmounts(true)
            }
            NO_INTERNET_CARD_ID -> {
                viewModel.refreshState()
            }
        }
    }

    override fun onCardClosed(card: CardPresentationModel) {

    }

    /**
     * Works from the view model's current loaded state and the adapter's current items, not from
     * the passed model.
     */
    fun onBrataLorConsumptionChanged(presentationModel: EditBrataLorModel) {
        // Edits are only acted on in the editor (loaded) state. In the saved state a change is
        // ignored.
        val viewStateValue = viewModel.state.value as? BrataLorEditorLoadedState
            ?: return
        val installmentBillings = viewStateValue.billState.items

        val enableButton =
            installmentBillings.all { it.newConsumption != null } &&
                viewStateValue.isAvailable

        // Edits the adapter's current list rather than rebuilding it, so rows and cards keep their
        // state.
        val listItems = brataLorEditorAdapter?.items?.toMutableList() ?: return

        val buttonItemIndex = listItems.indexOfFirst { listItem -> listItem is SimpleButtonItem }
        val buttonItem =
            listItems[buttonItemIndex] as? SimpleButtonItem
                ?: return

        // Resubmits only when the flag flips, so each keystroke that leaves the flag unchanged
        // does not rebuild the list; id, title and transition state are kept.
        val isNewButtonNeeded = buttonItem.isEnabled != enableButton
        if (isNewButtonNeeded) {
            listItems[buttonItemIndex] = SimpleButtonItem(
                buttonItem.id,
                buttonItem.title,
                enableButton,
                buttonItem.isInTransition
            )
            brataLorEditorAdapter?.submitList(listItems)
        }
    }

    companion object {
        /**
         * These values go into callToActionId in render and are matched in
         * onCardCallToActionPressed.
         */
        private const val NO_INTERNET_CARD_ID = 0
        private const val UNSUCCESSFUL_SAVE_CARD_ID = 1

        /**
         * Child indices of the ViewFlipper: 0 is the editor list, 1 the success page.
         */
        private const val DISPLAYED_CHILD_READY = 0
        private const val DISPLAYED_CHILD_SUCCESS = 1

        /**
         * Argument key that initArguments requires to hold a String premise id.
         */
        private const val PREMISE_ID_KEY = "PREMISE_ID_KEY"
    }
}
