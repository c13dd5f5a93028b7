/*
 * Lets the user switch an account between paper-based billing and e-bill, rendering the view
 * model's state and forwarding taps to it. The fragment arguments are read in onViewCreated and
 * must be present before onViewStateRestored passes them, with the selected partner, to
 * viewModel.submitChange. Taps on the two options call changeBillingMethod, and the save and retry
 * buttons call load(false). A DismissEvent opens the cancel confirmation dialog, whose confirm
 * calls load(true). OnBankAccountNeeded opens the bank account screen, EmptyState navigates back,
 * and a partner change moves to EBillFragment.
 */
package hu.renvolio.android.ui.billing.ebill.ebillchangebillingmethod

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.dagger.getViewModelFromFactory
import ebill.billingmethod.BillingMethodSelectorReady
import ebill.billingmethod.ContentViewState
import ebill.billingmethod.EBillChangeBillingMethodViewModel
import ebill.billingmethod.EmptyState
import ebill.billingmethod.OnBankAccountNeeded
import ebill.billingmethod.DismissEvent
import extensions.Navigation as FragmentDisposables
import app.model.MainViewModelAccess
import app.model.hide
import extensions.hideKeyboard
import app.model.show
import hu.renvolio.android.ui.billing.ebill.setTitle
import hu.renvolio.android.ui.billing.ebill.setMessage
import hu.renvolio.android.ui.billing.ebill.trackAccountChoice
import app.backend.api.PartnerSelectionError
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.EBill.BillingMethod
import hu.renvolio.android.ui.billing.ebill.EBillFragment
import hu.renvolio.android.ui.billing.ebill.ebillsetbankaccount.EBillSetBankAccountFragment
import kotlinx.android.synthetic.main.fragment_ebill_change_billing_method.*
import partner.model.PartnerViewPresentationModel
import app.partner.state.PartnerSelectorHandler
import app.login.flow.BackPressable
import app.partner.state.PartnerSelectionListener

class EBillChangeBillingMethodFragment : RainbowCakeFragment<ContentViewState, EBillChangeBillingMethodViewModel>(), PartnerSelectionListener, BackPressable {

    /**
     * These four fields are filled by initArguments; the lateinit ones throw if read before
     * onViewCreated has run.
     */
    private lateinit var accountNumber: String
    private lateinit var initialBillingMethod: BillingMethod
    private lateinit var accountDesignationFeature: String
    private var hasSelectedBankAccount = false

    override fun provideViewModel(): EBillChangeBillingMethodViewModel = getViewModelFromFactory()

    override fun getViewResource(): Int = R.layout.fragment_ebill_change_billing_method

    /**
     * Dispatches to the private overload that matches the state's subtype.
     */
    override fun render(viewState: ContentViewState) {
        when (viewState) {
            is BillingMethodSelectorReady -> render(viewState)
            is EmptyState -> render(viewState)
        }
    }

    private fun render(viewState: BillingMethodSelectorReady) {
        partnerView.bindPartner(viewState.partnerViewPresentationModel)

        // Any billing method other than the two handled ones leaves both radio images empty.
        when (viewState.currentBillingMethod) {
            BillingMethod.PAPER_BASED_BILL -> {
                paperBasedCheckbox.setImageResource(R.drawable.ic_radio_fill)
                eBillCheckbox.setImageResource(R.drawable.ic_radio_empty_mars)
            }
            BillingMethod.E_BILL -> {
                paperBasedCheckbox.setImageResource(R.drawable.ic_radio_empty_mars)
                eBillCheckbox.setImageResource(R.drawable.ic_radio_fill)
            }
            else -> {
                paperBasedCheckbox.setImageResource(R.drawable.ic_radio_empty_mars)
                eBillCheckbox.setImageResource(R.drawable.ic_radio_empty_mars)
            }
        }

        // While loading, the save button loses its text and clickability and the spinner shows;
        // isEnabled is set separately below.
        if (viewState.isLoading) {
            buttonChange.setBackgroundResource(R.drawable.rounded_select_button_disabled_state_background)
            buttonChange.text = null
            buttonChange.isClickable = false
            loadingView.show()
        } else {
            buttonChange.setBackgroundResource(R.drawable.rounded_select_button_background)
            buttonChange.setText(R.string.save)
            buttonChange.isClickable = true
            loadingView.hide()
        }
        
        // Saving is allowed only when the choice differs from the method passed in; for example,
        // initial PAPER_BASED_BILL with current E_BILL enables it, and current PAPER_BASED_BILL
        // disables it.
        buttonChange.isEnabled = initialBillingMethod != viewState.currentBillingMethod

        // Scrolls to the bottom when save is enabled, unless the state has no error and the error
        // card is still visible, for example when an error is about to be hidden.
        if (buttonChange.isEnabled && (viewState.isErrorVisible || errorCardView.visibility != View.VISIBLE)) {
            nestedScrollView.smoothScrollTo(0, constraintLayout.height)
        }

        // The errorMessage string is applied after errorMessageResId, so it wins when both are
        // set; null parts keep what the card showed before.
        if (viewState.isErrorVisible) {
            errorCardView.show(true)
            viewState.errorTitleResId?.let { errorCardView.setTitle(it) }
            viewState.errorMessageResId?.let { errorCardView.setMessage(it) }
            viewState.errorMessage?.let { errorCardView.setMessage(it) }
        } else {
            errorCardView.hide(true)
        }
    }

    private fun render(viewState: EmptyState) {
        FragmentDisposables.navigator(this)?.navigateBack()
    }

    private fun getPartnerSelectorHandler() =
            activity as? PartnerSelectorHandler

    // Reads a required argument, failing on a missing key or a value of the wrong type
    private inline fun <reified T> requireArgument(key: String): T {
        val arguments = requireArguments()
        if (!arguments.containsKey(key)) {
            throw IllegalArgumentException("Bundle has no key $key")
        }
        return arguments.get(key) as? T ?: throw IllegalStateException("Wrong type found in Bundle for key $key")
    }

    /**
     * Must run before initBannerView, and before onViewStateRestored reads these fields.
     */
    private fun initArguments() {
        accountNumber = requireArgument(ACCOUNT_NUMBER_KEY)
        initialBillingMethod = requireArgument(BILLING_METHOD_KEY)
        accountDesignationFeature = requireArgument(ACCOUNT_DESIGNATION_FEATURE_KEY)
        hasSelectedBankAccount = requireArgument(HAS_SELECTED_BANK_ACCOUNT_KEY)
    }

    /**
     * Paper-based billing shows the banner; e-bill hides it; any other method leaves the banner
     * and explanation as laid out.
     */
    private fun initBannerView() {
        when (initialBillingMethod) {
            BillingMethod.PAPER_BASED_BILL -> {
                eBillBannerMessageTextView.visibility = View.VISIBLE
                eBillBannerMessageTextView.setText(R.string.ebill_billing_method_domi_staying)
                explanation.setText(R.string.ebill_billing_method_domi_change_description)
            }
            BillingMethod.E_BILL -> {
                eBillBannerMessageTextView.visibility = View.GONE
                explanation.setText(R.string.ebill_billing_method_ebill_change_description)
            }
            else -> {
            }
        }
    }

    /**
     * Option taps only update the view model's choice; nothing is saved until the save button
     * calls load(false).
     */
    private fun initListeners() {
        paperBasedContainer.setOnClickListener {
            viewModel.changeBillingMethod(BillingMethod.PAPER_BASED_BILL)
        }
        eBillContainer.setOnClickListener {
            viewModel.changeBillingMethod(BillingMethod.E_BILL)
        }
        buttonChange.setOnClickListener {
            viewModel.load(false)
        }
        errorCardView.findViewById<LinearLayout>(R.id.internalButton).setOnClickListener {
            viewModel.load(false)
        }
    }

    /**
     * Binds null when the activity is not a PartnerSelectorHandler; the shadow colours are set
     * only on API 28 and above, where those setters exist.
     */
    private fun initPartnerView() {
        partnerView.bindPartner(getPartnerSelectorHandler()?.getSelectedPartner())
        partnerView.setOnClickListener {
            getPartnerSelectorHandler()?.trackAccountChoice()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            partnerView.outlineAmbientShadowColor = ContextCompat.getColor(requireContext(), R.color.shadowCardLight)
            partnerView.outlineSpotShadowColor = ContextCompat.getColor(requireContext(), R.color.shadowCardLight)
        }
    }

    private fun initToolbar() {
        toolbarTitle.setText(R.string.ebill_billing_method_title)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar) ?: return

        // Reached only when the host is an AppCompatActivity; otherwise the return above leaves
        // the back icon and toolbar background as laid out.
        toolbarLeftIcon.run {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_arrow_back)
            setOnClickListener {
                FragmentDisposables.navigator(this@EBillChangeBillingMethodFragment)?.navigateBack()
            }
        }

        toolbar.setBackgroundResource(R.drawable.toolbar_white_background)
    }

    /**
     * The tag lookup keeps a second dialog from opening while one is attached; only a confirm
     * triggers load(true), and cancel does nothing here.
     */
    private fun showCancelConfirmationDialog() {
        childFragmentManager.run {
            if (findFragmentByTag(EBillCancelConfirmationDialogFragment.TAG) != null) {
                return
            }
        }

        val cancelConfirmationDialogFragment = EBillCancelConfirmationDialogFragment().apply {
            listener = { confirmed ->
                if (confirmed) {
                    viewModel.load(true)
                }
            }
        }

        childFragmentManager.run {
            cancelConfirmationDialogFragment.show(this, EBillCancelConfirmationDialogFragment.TAG)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * DismissEvent does not leave at once; it asks for confirmation first.
     */
    override fun onEvent(event: OneShotEvent) {
        when (event) {
            is DismissEvent -> {
                showCancelConfirmationDialog()
            }
            is OnBankAccountNeeded -> {
                // Opens the bank account screen for the account number carried by the event.
                FragmentDisposables.navigator(this)?.navigate(EBillSetBankAccountFragment.create(event.accountNumber, true))
            }
        }
    }

    /**
     * A failed partner change only hides the keyboard, and the screen stays as it is.
     */
    override fun onPartnerSelectionChangeFailed(errorResult: PartnerSelectionError) {
        hideKeyboard()
    }

    /**
     * A change that has started and one that has completed both move to EBillFragment.
     */
    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        MainViewModelAccess.requireMainViewModel(this)?.navigateTo(EBillFragment::class)
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        MainViewModelAccess.requireMainViewModel(this)?.navigateTo(EBillFragment::class)
    }

    /**
     * initArguments comes first because initBannerView and later callbacks read the fields it
     * sets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initToolbar()
        initListeners()
        initPartnerView()
        initBannerView()
    }

    /**
     * Runs after onViewCreated each time the view is created, so the arguments are already read;
     * nothing is submitted when no partner is selected.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        getPartnerSelectorHandler()?.getSelectedPartner()?.let {
            viewModel.submitChange(it, accountNumber, initialBillingMethod, accountDesignationFeature, hasSelectedBankAccount)
        }
    }

    companion object {
        /** The click handlers by name, for EBillChangeBillingMethodClickListener. */
        @JvmStatic fun onBackClick(fragment: EBillChangeBillingMethodFragment, view: View) = fragment.toolbarLeftIcon.performClick()
        @JvmStatic fun onEBillClick(fragment: EBillChangeBillingMethodFragment, view: View) = fragment.eBillContainer.performClick()
        @JvmStatic fun onPaperBasedClick(fragment: EBillChangeBillingMethodFragment, view: View) = fragment.paperBasedContainer.performClick()
        @JvmStatic fun onPartnerViewClick(fragment: EBillChangeBillingMethodFragment, view: View) = fragment.partnerView.performClick()
        @JvmStatic fun onRefreshClick(fragment: EBillChangeBillingMethodFragment, view: View) = fragment.buttonChange.performClick()
        @JvmStatic fun onReloadClick(fragment: EBillChangeBillingMethodFragment, view: View) = fragment.errorCardView.findViewById<LinearLayout>(R.id.internalButton).performClick()

        /**
         * These are the argument keys read by initArguments, with values of type String,
         * BillingMethod, String and Boolean in that order.
         */
        private const val ACCOUNT_NUMBER_KEY = "ACCOUNT_NUMBER_KEY"
        private const val BILLING_METHOD_KEY = "BILLING_METHOD_KEY"
        private const val ACCOUNT_DESIGNATION_FEATURE_KEY = "ACCOUNT_DESIGNATION_FEATURE_KEY"
        private const val HAS_SELECTED_BANK_ACCOUNT_KEY = "HAS_SELECTED_BANK_ACCOUNT_KEY"
    }
}
