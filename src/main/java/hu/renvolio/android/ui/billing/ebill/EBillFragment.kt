/*
 * Shows e-bills for the selected partner in one RecyclerView, either as a list of accounts or,
 * when an account number arrives in the arguments, as the detail of that single account. The view
 * model emits ViewState values, and render passes each one to an overload. That overload either
 * fills BillingRecyclerAdapter with list items or hides the list and shows ErrorView with a mapped
 * ErrorType. onViewCreated must read the arguments before the toolbar uses accountNumber, and
 * loading starts in onViewStateRestored. Item clicks and partner selection events from the hosting
 * activity navigate to other fragments, go back, or reload through the view model.
 */
package hu.renvolio.android.ui.billing.ebill

import app.billing3.ApiError
import app.billing3.ClosedState
import app.billing3.EBillViewModel
import app.billing3.EmptyState
import app.billing3.ErrorState
import app.billing3.HiddenState
import app.billing3.LoadingState
import app.billing3.MultipleEBillsReadyState
import app.billing3.NoPartnerState
import app.billing3.SingleEBillReadyState
import app.billing3.ViewState

import ebillitem.EBillItem


import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import recycler.BillingRecyclerAdapter
import adapter.ListItem

import co.zsmb.rainbowcake.base.RainbowCakeFragment

import app.cards.CardPresentationModel

import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler

import billingtext.BillingTextItem

import base.ToolbarActivity

import titles.BillingTitleItem

import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.billing.ebill.ebillchangebillingmethod.EBillChangeBillingMethodFragment
import hu.renvolio.android.ui.billing.ebill.ebillsetbankaccount.EBillSetBankAccountFragment
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.ErrorView
import hu.renvolio.android.ui.common.InputStatus
import hu.renvolio.android.ui.main.MainActivity

import sectionheader.BillingSectionHeaderItem

import placeholder.PlaceholderItem

import app.model.BillingDependencyProvider
import app.model.BillingModuleProvider
import helpers.EBillDependencyProvider
import helpers.OptionalDelegateProvider
import app.model.PartnerSelectorDependencyProvider
import app.model.ServiceProvider
import extensions.backNavigator
import helpers.hideLoading

import partner.model.PartnerViewPresentationModel

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate as ItemDefinition
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import app.bankaccount.MissingBankAccountItem
import app.presentation.EBillPropertyPresentationModel
import garnelia.EBillPremiseModel
import ui.ebill.adapter.EBillAccountNumberPresentationModel

import app.presentation.ItemTypePredicate

import ui.ebill.adapter.AccountNumberPredicate
import ui.ebill.adapter.DelegateLayoutInitializer
import ui.ebill.adapter.ParentViewInflater

import garnelia.ItemTypeMatcher
import garnelia.ParentViewInflater as LayoutContainerInflater
import garnelia.LayoutContainerSetup

import app.backend.api.PartnerSelectionError
import app.billing.ItemBinder

internal class EBillFragment : RainbowCakeFragment<ViewState, EBillViewModel>(),
    PartnerSelectionListener {

    override fun getViewResource(): Int {
        return R.layout.fragment_ebill
    }

    /**
     * Builds the view model from the factory held by EonApplication's injector. If the application
     * context is not an EonApplication, or the injector or factory is null, the chain yields null
     * and the fragment throws IllegalStateException rather than running without a view model.
     */
    override fun provideViewModel() =
        (context?.applicationContext as? EonApplication)?.injector?.viewModelFactory()?.let {
            ViewModelProviders.of(this, it).get(EBillViewModel::class.java)
        }
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")

    /**
     * Each branch smart-casts viewState, so Kotlin resolves the call to the private overload for
     * that concrete type instead of recursing into this method. A new ViewState subtype needs both
     * a branch here and an overload below.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is LoadingState -> render(viewState)
            is ErrorState -> render(viewState)
            is MultipleEBillsReadyState -> render(viewState)
            is SingleEBillReadyState -> render(viewState)
            is EmptyState -> render(viewState)
            is HiddenState -> render(viewState)
            is NoPartnerState -> render(viewState)
            is ClosedState -> render(viewState)
            is ApiError -> render(viewState)
        }
    }

    /**
     * Keeps the list visible while loading and shows only the partner header, a spacer and the
     * list title, so the partner row stays on screen while bills are fetched.
     */
    private fun render(viewState: LoadingState) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.GONE

        eBillAdapter?.setItems(
            items = arrayListOf(
                viewState.partnerView,
                PlaceholderItem(24),
                BillingTitleItem(R.string.label_ebill_list_title)
            )
        )
    }

    /**
     * This and the next four overloads ignore their state's data and only pick the ErrorType to
     * show; for example EmptyState shows MAINTENANCE_BREAK, not an empty list.
     */
    private fun render(viewState: ErrorState) {
        showErrorView(type = ErrorType.NO_INTERNET)
    }

    private fun render(viewState: EmptyState) {
        showErrorView(type = ErrorType.MAINTENANCE_BREAK)
    }

    private fun render(viewState: HiddenState) {
        showErrorView(type = ErrorType.SERVER_DOWN)
    }

    private fun render(viewState: NoPartnerState) {
        showErrorView(type = ErrorType.LOGIN_NEEDED)
    }

    private fun render(viewState: ClosedState) {
        showErrorView(type = ErrorType.UNKNOWN)
    }

    /**
     * An API error stays inside the list, unlike the overloads above: the partner header remains,
     * a warning card with the state's message follows it, and the error view stays hidden.
     */
    private fun render(viewState: ApiError) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.GONE

        eBillAdapter?.setItems(
            items = arrayListOf(
                viewState.partnerViewPresentationModel,
                CardPresentationModel(
                    type = InputStatus.WARNING,
                    icon = R.drawable.ic_warning,
                    iconTint = R.color.errorRed,
                    title = null,
                    message = viewState.message
                )
            )
        )
    }

    /**
     * Builds the account list: the partner header, a section header, an explanatory text and a
     * spacer come first, then the state's items follow in their given order.
     */
    private fun render(viewState: MultipleEBillsReadyState) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.GONE

        val billingItems = mutableListOf<ListItem>(
            viewState.partnerView,
            BillingSectionHeaderItem(
                titleRes = R.string.label_own_ebills,
                hasBorders = false,
                topMargin = 32f,
                bottomMargin = 16f
            ),
            BillingTextItem(messageRes = R.string.label_own_eills_message),
            PlaceholderItem(height = 16)
        )
        // Appending after the fixed rows keeps the partner header at index 0; a state with three
        // items gives the adapter seven entries.
        billingItems += viewState.multipleEBillsReady.items

        eBillAdapter?.setItems(items = billingItems)
    }

    /**
     * In single-account mode the partner header is followed directly by the state's items, with no
     * section header or text.
     */
    private fun render(viewState: SingleEBillReadyState) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.GONE

        val billingItems = mutableListOf<ListItem>(viewState.partnerView)

        billingItems += viewState.singleEBillReady.singleEBillItems

        eBillAdapter?.setItems(items = billingItems)
    }

    companion object {
        /** The toolbar's back, for EBillClickListener. */
        @JvmStatic fun onBackClicked(fragment: EBillFragment, view: View) = fragment.requireView().findViewById<View>(R.id.toolbarLeftIcon).performClick()

        /**
         * onEBillSelected writes this key and initArguments reads it;
         * EBillChangeBillingMethodFragment receives its account number under the same literal
         * string.
         */
        private const val ACCOUNT_NUMBER_KEY = "ACCOUNT_NUMBER_KEY"
    }

    /**
     * Null means the fragment shows all accounts; a value means it shows one account, which
     * changes the toolbar title and makes partner changes navigate back.
     */
    var accountNumber: String? = null
    /**
     * Created for each view in initBrataLorRecyclerView and cleared in onDestroyView; render
     * reaches it only through safe calls.
     */
    private var eBillAdapter: BillingRecyclerAdapter? = null

    /**
     * Null when the hosting activity does not implement PartnerSelectorHandler; partner-dependent
     * calls then pass a null partner.
     */
    val partnerSelectorHandler: PartnerSelectorHandler?
        get() = activity as? PartnerSelectorHandler

    //region Lifecycle methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initArguments must run first because initToolbar picks its title from accountNumber.
        initArguments()
        initToolbar()
        initBrataLorRecyclerView()
        initErrorView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Only a MainActivity host supplies a partner here; with any other host selectedPartner is
        // null.
        val selectedPartner = (partnerSelectorHandler as? MainActivity)?.partner

        // Bills load when no switch is in progress or no partner is selected. A MainActivity that
        // is switching to a known partner gets the loading state instead, and the reload then
        // comes from onPartnerSelectionChanged. With a non-MainActivity host the first check
        // yields null, not false, but the null partner still makes the condition true.
        if ((partnerSelectorHandler as? MainActivity)?.partnerSwitchInProgress == false || selectedPartner == null) {
            viewModel.loadBills(
                accountNumber,
                selectedPartner
            )
        } else {
            // Cancel any running load before showing the loading state
            viewModel.state?.cancel()
            viewModel.updateState(LoadingState(selectedPartner))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the adapter together with the view, so it is not kept while the fragment outlives
        // its view; initBrataLorRecyclerView builds a new one for the next view.
        eBillAdapter = null
    }
    //endregion

    //region Private methods
    private fun initArguments() {
        accountNumber = arguments?.getString(ACCOUNT_NUMBER_KEY)
    }

    private fun initToolbar() {
        // An account number selects the individual e-bill title; otherwise the general e-bill
        // label is used.
        requireView().findViewById<TextView>(R.id.toolbarTitle)
            .setText(if (accountNumber != null) R.string.title_all_ebill_individual else R.string.label_ebill)

        (activity as? ToolbarActivity)?.apply {
            setSupportActionBar(requireView().findViewById(R.id.toolbar))
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_back)
                setOnClickListener { backNavigator?.navigateBack() }
            }
            requireView().findViewById<Toolbar>(R.id.toolbar)
                .setBackgroundResource(R.drawable.bg_white_bottom_shadow)
        }
    }

    private fun initBrataLorRecyclerView() {

        // Each ItemDefinition maps one ListItem subtype to a layout. The adapter combines these
        // with the provider delegates to inflate and bind whatever list render passes to setItems.
        eBillAdapter =
            BillingRecyclerAdapter(BillingModuleProvider.delegate(),
                PartnerSelectorDependencyProvider.delegate(partnerSelectorHandler),
                BillingDependencyProvider.delegate(),
                OptionalDelegateProvider.provideViewModel(null),
                ServiceProvider.delegate(),
                EBillDependencyProvider.provideEBill(),
                ItemDefinition<EBillItem, ListItem>(R.layout.ebill_list_item, block = {
                    itemView.setOnClickListener { onEBillSelected(item) }
                    bind(ItemBinder(this, 9))
                }),
                ItemDefinition<EBillAccountNumberPresentationModel, ListItem>(
                    R.layout.ebill_account_number_item, AccountNumberPredicate.instance as (ListItem, List<ListItem>, Int) -> Boolean, block = DelegateLayoutInitializer.instance as AdapterDelegateViewHolder<EBillAccountNumberPresentationModel>.() -> Unit, layoutInflater = ParentViewInflater.instance as (ViewGroup, Int) -> View
                ),
                ItemDefinition<EBillPremiseModel, ListItem>(
                    R.layout.layout_container_item, ItemTypeMatcher.INSTANCE as (ListItem, List<ListItem>, Int) -> Boolean, block = LayoutContainerSetup.INSTANCE as AdapterDelegateViewHolder<EBillPremiseModel>.() -> Unit, layoutInflater = LayoutContainerInflater.INSTANCE as (ViewGroup, Int) -> View
                ),
                ItemDefinition<MissingBankAccountItem, ListItem>(R.layout.list_item_bank_account,
                    block = {
                    itemView.setOnClickListener {
                        // The action depends on the state at tap time. In the list state it tries
                        // the add-bank-account flow, in the single-account state it calls
                        // onEBillPropertyClicked with id 2, and any other state ignores the tap.
                        when (viewModel.viewState) {
                            is MultipleEBillsReadyState -> onAddBankAccountClicked()
                            is SingleEBillReadyState -> onEBillPropertyClicked(id = 2)
                            else -> {
                            }
                        }
                    } }),
                ItemDefinition<EBillPropertyPresentationModel, ListItem>(R.layout.item_ebill_billing_method, ItemTypePredicate.INSTANCE as (ListItem, List<ListItem>, Int) -> Boolean, block = { bind(ItemBinder(this, 13)); itemView.setOnClickListener {
                    // Property rows react only in the single-account state, passing the row's own
                    // id to onEBillPropertyClicked.
                    when (viewModel.viewState) {
                        is SingleEBillReadyState -> onEBillPropertyClicked(id = item.id)
                        else -> {
                        }
                    }
                } }))

        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).adapter = eBillAdapter
        // With no item animator, replacing the whole list on each render plays no change
        // animations.
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).itemAnimator = null
    }

    private fun initErrorView() {
        requireView().findViewById<ErrorView>(R.id.errorView).navigator = backNavigator
        // Retry reloads with the partner from the handler interface, so it works with any
        // PartnerSelectorHandler host; onViewStateRestored reads the partner from MainActivity
        // only.
        requireView().findViewById<ErrorView>(R.id.errorView).refreshListener = {
            viewModel.loadBills(
                accountNumber,
                partnerSelectorHandler?.partner
            )
        }
    }

    /**
     * Swaps the list for the error view; the render overloads that fill the list swap them back.
     */
    private fun showErrorView(type: ErrorType) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility = View.GONE
        requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.errorView).type = type
    }
    //endregion

    //region Click listeners
    fun onEBillSelected(item: EBillItem) {
        // The new fragment starts in single-account mode because its arguments carry the tapped
        // item's account number.
        backNavigator?.navigateTo(newFragment = EBillFragment().apply {
            arguments = Bundle().apply {
                putString(ACCOUNT_NUMBER_KEY, item.accountNumber)
            }
        })
    }

    fun onAddBankAccountClicked() {
        // Null unless the current state is SingleEBillReadyState.
        val viewState = viewModel.viewState as? SingleEBillReadyState

        // Navigates only when an account number is known; the fragment's own argument takes
        // precedence over the one in the single-account state.
        if (accountNumber != null || viewState?.singleEBillReady?.accountNumber != null) {
            backNavigator?.navigateTo(
                newFragment = EBillSetBankAccountFragment.create(
                    accountNumber
                        ?: viewState?.singleEBillReady?.accountNumber.orEmpty(),
                    false
                )
            )
        }
    }

    fun onEBillPropertyClicked(id: Int) {
        val viewState = viewModel.viewState as? SingleEBillReadyState
        // Property clicks do nothing outside the single-account state.
        val singleEBillPresentationModel = viewState?.singleEBillReady ?: return

        // The ids match the click handlers in initBrataLorRecyclerView: 0 opens the
        // billing method change, 2 opens the bank account screen. Other ids do nothing.
        when (id) {
            0 -> {
                // The billing method screen receives the account's number, billing method,
                // designation feature and bank account flag as arguments.
                backNavigator?.navigateTo(newFragment = EBillChangeBillingMethodFragment().apply {
                    arguments = Bundle().apply {
                        putString("ACCOUNT_NUMBER_KEY", singleEBillPresentationModel.accountNumber)
                        putSerializable("BILLING_METHOD_KEY", singleEBillPresentationModel.billingMethod)
                        putString("ACCOUNT_DESIGNATION_FEATURE_KEY", singleEBillPresentationModel.accountDesignationFeature)
                        putBoolean("HAS_SELECTED_BANK_ACCOUNT_KEY", singleEBillPresentationModel.hasSelectedBankAccount)
                    }
                })
            }
            2 -> {
                backNavigator?.navigateTo(
                    newFragment = EBillSetBankAccountFragment.create(
                        singleEBillPresentationModel.accountNumber,
                        false
                    )
                )
            }
        }
    }
    //endregion

    //region Partner Selection Events
    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        // In single-account mode a partner change leaves the screen instead of reloading the
        // account.
        if (accountNumber != null) {
            backNavigator?.navigateBack()
        } else {
            // Cancel any running load before showing the loading state
            viewModel.state?.cancel()
            // The new partner's header appears at once, before its bills have loaded.
            viewModel.updateState(LoadingState(partnerViewPresentationModel))
        }
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        if (accountNumber != null) {
            backNavigator?.navigateBack()
        } else {
            // accountNumber is always null in this branch, so the full list for the new partner is
            // loaded.
            viewModel.loadBills(
                accountNumber,
                partnerViewPresentationModel
            )
        }
    }

    override fun onPartnerSelectionChangeFailed(errorResult: PartnerSelectionError) {
        // On a failed switch this fragment only hides the loading indicator and does not change
        // the view state.
        hideLoading()
    }
    //endregion
}
