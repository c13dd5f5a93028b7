/*
 * Shows a partner's bank accounts so one can be chosen for e-bill, and draws whichever state the
 * RainbowCake view model holds: LoadingState, SetBankAccountReadyState or BankAccountSavedState.
 * onViewCreated reads the account number and switching flag from the arguments, then sets up the
 * toolbar, adapter and confirm button. onViewStateRestored runs after it, puts a LoadingState in
 * place and asks the view model to load accounts for the selected partner. Tapping an account, or
 * coming back with an account number from another screen, rewrites the selected flags in the ready
 * state. The confirm button and the error card's action both call confirmBankAccount, and a saved
 * state pops back to EBillFragment.
 */
package hu.renvolio.android.ui.billing.ebill.ebillsetbankaccount

import app.ebill.accounts.EBillBankAccountItem
import recycler.BillingRecyclerAdapter
import adapter.ListItem
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.backend.api.PartnerSelectionError
import app.login.flow.BackPressable
import app.bill.BankAccountState
import app.bill.EBillSetBankAccountViewModel
import app.bill.BankAccountSavedState
import app.bill.LoadingState
import app.bill.ScrollVisibilityListener
import app.bill.SetBankAccountReadyState
import app.cards.CardEventListener
import app.cards.CardPresentationModel
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import headers.HeaderItem
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.billing.ebill.EBillFragment
import hu.renvolio.android.ui.billing.ebill.ebilladdbankaccount.EBillAddBankAccountFragment
import hu.renvolio.android.ui.common.InputStatus
import ebill.delegates.InfoDialogItem as InfoDialogItemFilter
import kotlinx.android.synthetic.main.fragment_set_bank_account.*
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import partner.model.PartnerViewPresentationModel
import placeholder.PlaceholderItem
import base.ToolbarActivity
import textutil.StringReplacer
import titles.BillingTitleItem as TitleItem
import util.AccountDependencyProvider
import app.bill.copy
import app.model.BillingDependencyProvider
import extensions.Navigation as FragmentRouterProvider
import util.KeyboardHider
import extensions.Navigation as NavHelper
import app.model.PartnerSelectorDependencyProvider
import app.model.ServiceProvider
import app.model.ViewModelProvider
import util.hide
import util.show

class EBillSetBankAccountFragment :
    RainbowCakeFragment<BankAccountState, EBillSetBankAccountViewModel>(), PartnerSelectionListener,
    BackPressable, CardEventListener {
    /**
     * Kept as a field so that onDestroyView can remove the same instance it added.
     */
    private val scrollListener =
        ScrollVisibilityListener(this)
    /**
     * Nullable so onDestroyView can drop it; every use goes through ?., so a render after the view
     * is gone does nothing.
     */
    private var setBankAccountAdapter: BillingRecyclerAdapter? = null
    private var isChangingToEBill: Boolean = false
    /**
     * Set only in initArguments; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountNumber: String

    /**
     * Row order is fixed: partner header, then the spacer and title when switching to e-bill, then
     * the error card, the add-account row and finally the accounts.
     */
    private fun render(viewState: SetBankAccountReadyState) {

        val items = mutableListOf<ListItem>()

        items.add(viewState.partnerViewPresentationModel)

        if (viewState.isChangingToEBill) {
            items.add(PlaceholderItem(heightDp = 24))
            items.add(TitleItem(titleRes = R.string.ebill_bank_account_list_title))
        }

        if (viewState.isErrorVisible) {
            // Checks the items from the previous setItems call: true only when no card was shown
            // yet, so the list scrolls to the top once when the error first appears, not on every
            // later render.
            val justInserted = setBankAccountAdapter?.items?.firstOrNull {
                it is CardPresentationModel
            } == null

            // The title and message fall back to default strings, and a raw errorMessage text wins
            // over errorMessageResId.
            val infoBannerItem = CardPresentationModel(
                status = InputStatus.WARNING,
                title = getString(viewState.errorTitleResId
                    ?: R.string.ebill_bank_account_error_message_title),
                message = viewState.errorMessage ?: getString(
                    viewState.errorMessageResId
                        ?: R.string.ebill_bank_account_error_message_detail
                ),
                iconRes = R.drawable.ic_warning,
                cta1Text = getString(R.string.ebill_bank_account_error_message_retry),
                cta1IconRes = R.drawable.ic_refresh_currentcolor
            )

            items.add(infoBannerItem)

            if (justInserted) {
                recyclerView.smoothScrollToPosition(0)
            }
        }

        // The add-account row is always present; its click opens EBillAddBankAccountFragment.
        items.add(InfoDialogItemFilter.INSTANCE)

        items.addAll(viewState.bankAccounts)

        setBankAccountAdapter?.setItems(items)

        // Rechecked on every render; the arrow is shown only while the list can still scroll down.
        scrollDownImageView.visibility =
            if (recyclerView.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE

        // While loading, the button is grey, has no text, ignores taps and shows the spinner.
        // Otherwise it is enabled only if at least one account is selected, so three accounts with
        // none selected give a disabled button.
        with(confirmButton) {
            when (viewState.isLoading) {
                true -> {
                    setBackgroundResource(R.drawable.shape_button_grey)
                    text = null
                    isClickable = false
                    loadingView.show()
                }

                else -> {
                    setBackgroundResource(R.drawable.shape_button_green)
                    setText(R.string.ebill_bank_account_confirm)
                    isClickable = true
                    isEnabled = viewState.bankAccounts.any { it.selected }
                    loadingView.hide()
                }
            }
        }
    }

    /**
     * Merges an account number passed back from another screen. While loading, it is stored as the
     * first LoadingState argument with the same partner. When ready, each account's selected flag
     * is set from StringReplacer.matches against it. Any other state is left alone.
     */
    fun onBackNavigationDataReceived(data: String) {

        viewModel.apply {
            when (val current = currentState()) {
                is LoadingState -> {
                    setState(
                        LoadingState(
                            data,
                            current.partnerViewPresentationModel
                        )
                    )
                }

                is SetBankAccountReadyState -> {
                    setState(current.copy(bankAccounts = current.bankAccounts.map {
                        // Casts every row to EBillBankAccountItem; a row of another type would
                        // throw ClassCastException.
                        EBillBankAccountItem.withSelected(it as EBillBankAccountItem, StringReplacer.matches(it.bankAccountNumber, data))
                    }))
                }
            }

        }
    }

    override fun provideViewModel(): EBillSetBankAccountViewModel {
        // Builds the view model from the EonApplication injector's factory; a null context,
        // another Application type or a null injector ends in IllegalStateException.
        return (context?.applicationContext as? EonApplication)?.injector?.viewModelFactory()
            ?.let { factory -> ViewModelProviders.of(this, factory) }?.get<EBillSetBankAccountViewModel>(
                EBillSetBankAccountViewModel::class.java
            )
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
    }

    override fun render(viewState: BankAccountState) {

        when (viewState) {
            is SetBankAccountReadyState -> render(viewState)

            is LoadingState -> render(viewState)

            is BankAccountSavedState -> render(viewState)
        }
    }

    /**
     * Replaces any account rows with only the partner header, a 24 dp spacer and the e-bill header
     * while loading.
     */
    private fun render(viewState: LoadingState) {
        setBankAccountAdapter?.setItems(
            listOf(
                viewState.partnerViewPresentationModel,
                PlaceholderItem(heightDp = 24),
                HeaderItem(R.string.menu_item_ebill)
            )
        )
    }

    /**
     * The saved bank account leaves this screen and returns to EBillFragment.
     */
    private fun render(viewState: BankAccountSavedState) {
        FragmentRouterProvider.navigator(this)?.popUntil(EBillFragment::class)
    }

    /**
     * Null when the hosting activity does not implement PartnerSelectorHandler, which leaves the
     * partner delegate and onViewStateRestored without a handler.
     */
    private fun getPartnerSelectorHandler(): PartnerSelectorHandler? {
        return activity as? PartnerSelectorHandler
    }

    /**
     * Both arguments are required: a missing key throws IllegalArgumentException and a wrong type
     * throws IllegalStateException.
     */
    private fun initArguments() {
        requireArguments().let { arguments ->
            if (!arguments.containsKey(ACCOUNT_NUMBER_KEY)) {
                throw IllegalArgumentException("Bundle has no key $ACCOUNT_NUMBER_KEY")
            }
            accountNumber = arguments.get(ACCOUNT_NUMBER_KEY) as? String
                ?: throw IllegalStateException("Wrong type found in Bundle for key $ACCOUNT_NUMBER_KEY")
        }

        requireArguments().let { arguments ->
            if (!arguments.containsKey(IS_CHANGING_TO_EBILL_KEY)) {
                throw IllegalArgumentException("Bundle has no key $IS_CHANGING_TO_EBILL_KEY")
            }
            isChangingToEBill = arguments.get(IS_CHANGING_TO_EBILL_KEY) as? Boolean
                ?: throw IllegalStateException("Wrong type found in Bundle for key $IS_CHANGING_TO_EBILL_KEY")
        }
    }

    private fun initListeners() {
        with(confirmButton) {
            setOnClickListener { viewModel.confirmBankAccount() }
        }
    }

    private fun initRecyclerView() {
        // Both inline delegates wire clicks here: the info row opens the add screen and an account
        // row selects that account by id.
        setBankAccountAdapter = BillingRecyclerAdapter(
            PartnerSelectorDependencyProvider.delegate(getPartnerSelectorHandler()),
            BillingDependencyProvider.delegate(),
            ViewModelProvider.cardDelegate(this),
            ServiceProvider.delegate(),
            AccountDependencyProvider.accountDelegate(),
            adapterDelegate<InfoDialogItemFilter, ListItem>(R.layout.item_info_dialog) {
                itemView.setOnClickListener { onAddBankAccountClicked() }
            },
            adapterDelegate<EBillBankAccountItem, ListItem>(R.layout.item_ebill_bank_account) {
                itemView.setOnClickListener { onBankAccountClicked(item.bankAccountId) }
                bind(app.billing.ItemBinder(this, 19))
            }
        )
        recyclerView.adapter = setBankAccountAdapter
        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun initToolbar() {
        toolbarTitleTextView.setText(R.string.ebill_bank_account_set_toolbar_title)

        // When the activity is not a ToolbarActivity, only the title is set, and the icon and
        // background stay untouched.
        val toolbarActivity = activity as? ToolbarActivity ?: return

        toolbarActivity.setupToolbar(toolbar)

        toolbarLeftIcon.visibility = View.VISIBLE
        toolbarLeftIcon.setImageResource(R.drawable.ic_abort)
        toolbarLeftIcon.setOnClickListener {
            // The abort icon pops just this screen, without saving a choice.
            FragmentRouterProvider.navigator(this)?.pop()
        }

        toolbar.setBackgroundResource(R.drawable.shape_toolbar)
    }

    override fun getViewResource(): Int = R.layout.fragment_set_bank_account

    fun onAddBankAccountClicked() {
        FragmentRouterProvider.navigator(this)?.navigateTo(EBillAddBankAccountFragment())
    }

    /**
     * Keeps a single selection: only the account whose id matches is selected. Tapping id "b"
     * among a, b, c gives false, true, false. The state changes only when it is ready.
     */
    fun onBankAccountClicked(id: String) {
        (viewModel.currentState() as? SetBankAccountReadyState)?.apply {
            viewModel.setState(
                copy(bankAccounts = bankAccounts.map {
                    EBillBankAccountItem.withSelected(it as EBillBankAccountItem, it.bankAccountId == id)
                })
            )
        }

        // Enables confirm right away instead of waiting for the next render.
        with(confirmButton) {
            isEnabled = true
        }
    }

    /**
     * The card's only action here is the error banner's retry, which repeats the confirm request.
     */
    override fun onCardCallToActionPressed(card: CardPresentationModel) {
        viewModel.confirmBankAccount()
    }

    override fun onCardClosed(card: CardPresentationModel) {
        // This does nothing
    }

    /**
     * Removes the listener and drops the adapter so neither outlives the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView.removeOnScrollListener(scrollListener)
        setBankAccountAdapter = null
    }

    override fun onPartnerSelectionChangeFailed(
        errorResult: PartnerSelectionError
    ) {
        // A failed partner change only hides the keyboard; the screen state is kept.
        KeyboardHider.hideKeyboard(this)
    }

    override fun onPartnerSelectionChangeStarted(
        partnerViewPresentationModel: PartnerViewPresentationModel
    ) {
        // Starting a partner change already leaves this screen for EBillFragment, as does a
        // completed change, through the parent navigator.
        NavHelper.parentNavigator(this)?.navigateBackTo(EBillFragment::class)
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        NavHelper.parentNavigator(this)?.navigateBackTo(EBillFragment::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initArguments()

        initToolbar()

        initRecyclerView()

        initListeners()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Loads only when the activity has a selected partner; otherwise no state is set and
        // nothing is requested. accountNumber has already been set by onViewCreated at this point.
        getPartnerSelectorHandler()?.apply {
            selectedPartner?.let { selectedPartner ->
                viewModel.apply {
                    setState(
                        LoadingState(
                            null,
                            selectedPartner
                        )
                    )
                    loadBankAccounts(
                        accountNumber,
                        isChangingToEBill,
                        selectedPartner
                    )
                }
            }
        }
    }

    companion object {
        /** The bank account choice for the contract account; isChangingToEBill when it is required for switching to e-bill. */
        @JvmStatic fun create(accountNumber: String, isChangingToEBill: Boolean) = app.bill.BankAccountFragmentFactory.newInstance(accountNumber, isChangingToEBill)

        /** The click handlers by name, for EBillBankAccountClickListener. */
        @JvmStatic fun onConfirmClicked(fragment: EBillSetBankAccountFragment, view: View) = fragment.confirmButton.performClick()
        @JvmStatic fun onToolbarBackClicked(fragment: EBillSetBankAccountFragment, view: View) = fragment.toolbarLeftIcon.performClick()

        /**
         * Bundle keys that initArguments requires; each must be present with the matching type.
         */
        private const val ACCOUNT_NUMBER_KEY = "ACCOUNT_NUMBER_KEY"
        private const val IS_CHANGING_TO_EBILL_KEY = "IS_CHANGING_TO_EBILL_KEY"
    }
}
