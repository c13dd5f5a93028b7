/*
 * Lets the user type a bank account number, reformats it as it is typed, checks it against a
 * pattern when the field loses focus, and sends it to the view model from the submit button, the
 * field's icon or the error card. The view model's states drive the screen. A ready state shows
 * the partner, the loading state and the error card. A success state goes back one screen and
 * hands the new number to the screen below. The soft input mode is set to adjust-nothing when the
 * view is created and set to adjust-resize when it is destroyed. Any partner selection change
 * sends the user to EBillFragment.
 */
package hu.renvolio.android.ui.billing.ebill.ebilladdbankaccount

import app.ebill.addbankaccount.AccountNumberFormatter
import app.ebill.addbankaccount.AddBankAccountReady
import app.ebill.addbankaccount.AddBankAccountState
import app.ebill.addbankaccount.AddBankAccountSuccess
import app.ebill.addbankaccount.AddBankAccountViewModel
import app.backend.api.PartnerSelectionError
import app.login.flow.BackPressable
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import partner.model.PartnerViewPresentationModel
import extensions.Navigation as FragmentRouterProvider
import util.KeyboardHider
import util.LoadingViewUtils
import hu.renvolio.android.ui.billing.ebill.setTitle
import hu.renvolio.android.ui.billing.ebill.setMessage
import hu.renvolio.android.ui.billing.ebill.trackAccountChoice
import hu.renvolio.android.ui.billing.ebill.setFocusChangeListener
import hu.renvolio.android.ui.billing.ebill.format
import extensions.Navigation as NavHelper

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.TextView
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.dagger.getViewModelFromFactory

import base.ToolbarActivity

import hu.renvolio.android.R
import hu.renvolio.android.ui.billing.ebill.EBillFragment
import hu.renvolio.android.ui.billing.ebill.ebillsetbankaccount.EBillSetBankAccountFragment

import kotlinx.android.synthetic.main.fragment_add_bank_account.*
import kotlinx.android.synthetic.main.view_common_card.view.*
import kotlinx.android.synthetic.main.view_eon_input_layout.view.*

import backpress.BackPressHandler

import colors.ColorResolver

class EBillAddBankAccountFragment: RainbowCakeFragment<AddBankAccountState, AddBankAccountViewModel>(), PartnerSelectionListener, BackPressable, BackPressHandler {

    /**
     * Used by the text watcher in initListeners to rewrite the field's content after each edit.
     */
    @JvmField val formatBlock = AccountNumberFormatter.instance

    companion object {
        /** The number field's IME action: Done or Enter only hides the keyboard, and is consumed. */
        @JvmStatic
        fun handleEditorAction(fragment: EBillAddBankAccountFragment, textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
            // With a null keyEvent only IME_ACTION_DONE matches, and an Enter key-up event returns
            // false so it is not consumed.
            if (actionId == EditorInfo.IME_ACTION_DONE || (keyEvent?.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                KeyboardHider.hideKeyboard(fragment)
                return true
            }
            return false
        }

        /** The click handlers by name, for BankAccountClickListener. */
        @JvmStatic fun onToolbarBackClicked(fragment: EBillAddBankAccountFragment, view: View) = fragment.toolbarLeftIcon.performClick()
        @JvmStatic fun onPartnerViewClicked(fragment: EBillAddBankAccountFragment, view: View) = fragment.partnerView.performClick()
        @JvmStatic fun onSubmitButtonClicked(fragment: EBillAddBankAccountFragment, view: View) = fragment.submitButton.performClick()
        @JvmStatic fun onErrorCardClicked(fragment: EBillAddBankAccountFragment, view: View) = fragment.errorCardView.findViewById<View>(R.id.mainLayout).performClick()

        // Two or three hyphen-separated groups of eight digits
        @JvmField
        val bankAccountNumberRegex = Regex("([0-9]{8}-[0-9]{8}-[0-9]{8})|([0-9]{8}-[0-9]{8})")
    }
    override fun provideViewModel(): AddBankAccountViewModel = getViewModelFromFactory()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This mode stays in force until onDestroyView, which sets adjust-resize whatever mode the
        // window had before.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initToolbar()
        initListeners()
        initPartnerView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Without a PartnerSelectorHandler activity or a selected partner, the view model's state
        // is left as it was. Otherwise it becomes a new ready state holding that partner, with
        // false and null for the other arguments.
        getPartnerSelectorHandler()?.getSelectedPartner()?.let {
            viewModel.setState(AddBankAccountReady(it, false, false, null, null, null, false))
        }
    }

    override fun onDestroyView() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onDestroyView()
    }

    /**
     * Returning false leaves the back press unconsumed, so this only hides the keyboard on the way
     * out.
     */
    override fun onBackPressed(): Boolean {
        KeyboardHider.hideKeyboard(this)
        return false
    }

    override fun render(viewState: AddBankAccountState) {
        // The calls below go to the private overloads, picked by the smart-cast subtype.
        when (viewState) {
            is AddBankAccountReady -> render(viewState)
            is AddBankAccountSuccess -> render(viewState)
        }
    }

    override fun getViewResource(): Int = R.layout.fragment_add_bank_account

    private fun render(viewState: AddBankAccountReady) {
        partnerView.bindPartner(viewState.partnerViewPresentationModel)
        if (viewState.isLoading) {
            setAsLoading()
        } else {
            setAsNotLoading()
        }
        // A title or message that is null keeps whatever the card showed before. When both are
        // set, errorMessage is applied after errorMessageResId, so the plain text wins. The card
        // appears at once but hides with an animation.
        if (viewState.isErrorVisible) {
            LoadingViewUtils.setVisible(errorCardView, true)
            viewState.errorTitleResId?.let {
                errorCardView.setTitle(it)
            }
            viewState.errorMessageResId?.let {
                errorCardView.setMessage(it)
            }
            viewState.errorMessage?.let {
                errorCardView.setMessage(it)
            }
        } else {
            LoadingViewUtils.setVisibleAnimated(errorCardView, false)
        }
    }

    private fun render(viewState: AddBankAccountSuccess) {
        NavHelper.navigatorFor(this)?.let {
            // The number is read before back(). After back(), currentFragment() is the screen
            // underneath, and the number is dropped if that screen is not an
            // EBillSetBankAccountFragment.
            val newBankAccountNumber = viewState.newBankAccountNumber
            it.back()
            (it.currentFragment() as? EBillSetBankAccountFragment)?.onBackNavigationDataReceived(newBankAccountNumber)
        }
    }

    private fun initToolbar() {
        toolbar_title.setText(R.string.ebill_currency_local)
        // The title is set even when the activity is not a ToolbarActivity, but the action bar,
        // back icon, its listener and the background are then skipped.
        val activity: ToolbarActivity = this.activity as? ToolbarActivity ?: return
        activity.setSupportActionBar(toolbar)
        toolbarLeftIcon.setVisibility(View.VISIBLE)
        toolbarLeftIcon.setImageResource(R.drawable.ic_back_action)
        toolbarLeftIcon.setOnClickListener {
            KeyboardHider.hideKeyboard(this)
            FragmentRouterProvider.backNavigatorFor(this)?.back()
        }
        toolbar.setBackgroundResource(R.drawable.on_background)
    }

    private fun initPartnerView() {
        // Binds null when the activity has no PartnerSelectorHandler.
        partnerView.bindPartner(getPartnerSelectorHandler()?.getSelectedPartner())
        partnerView.setOnClickListener {
            KeyboardHider.hideKeyboard(this)
            getPartnerSelectorHandler()?.trackAccountChoice()
        }
        // The outline shadow colour setters exist only from API 28 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            partnerView.outlineAmbientShadowColor = ColorResolver.resolve(requireContext(), R.color.colorEonElement)
            partnerView.outlineSpotShadowColor = ColorResolver.resolve(requireContext(), R.color.colorEonElement)
        }
    }

    private fun initListeners() {
        // 26 characters fits the longest form the pattern accepts: three groups of 8 digits plus
        // two hyphens (24 + 2).
        eonInputLayout.setInputFilters(listOf(InputFilter.LengthFilter(26)))
        eonInputLayout.setIconClickedListener {
            KeyboardHider.hideKeyboard(this)
            // The icon, the submit button and the error card all send the current text with true,
            // and none of them checks it against the pattern first.
            viewModel.submitBankAccount(true, eonInputLayout.value)
        }
        eonInputLayout.setFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // matches needs the whole text to fit. For example "12345678-12345678" (17
                // characters) passes, but "12345678-1234567" or a trailing hyphen shows the error.
                if (!bankAccountNumberRegex.matches(eonInputLayout.value)) {
                    eonInputLayout.setError(getString(R.string.invalid_bank_account_number))
                } else {
                    eonInputLayout.setError(null)
                }
            } else {
                // Regaining focus always clears the error, so it is only shown while the field is
                // unfocused.
                eonInputLayout.setError(null)
            }
        }
        // Same rule as handleEditorAction: Done or Enter key-down hides the keyboard and is
        // consumed.
        eonInputLayout.inputEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                KeyboardHider.hideKeyboard(this)
                return@setOnEditorActionListener true
            }
            false
        }
        eonInputLayout.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                // The replace below triggers this watcher again. The loop stops only because
                // format returns its input unchanged when given text it has already formatted.
                val changedS = formatBlock.format(s.toString())
                // Replacing the text fires this watcher again, so only replace when it changes
                if (changedS != s.toString()) {
                    s.replace(0, s.length, changedS)
                }
            }
        })

        submitButton.setOnClickListener {
            KeyboardHider.hideKeyboard(this)
            viewModel.submitBankAccount(true, eonInputLayout.value)
        }

        // Tapping the error content retries the same submission.
        errorCardView.errorContent.setOnClickListener {
            KeyboardHider.hideKeyboard(this)
            viewModel.submitBankAccount(true, eonInputLayout.value)
        }
    }

    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        // Both the start and the completion of a partner change leave this screen for
        // EBillFragment, so the form is not re-bound to the new partner.
        NavHelper.navigatorFor(this)?.navigateTo(EBillFragment::class)
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        NavHelper.navigatorFor(this)?.navigateTo(EBillFragment::class)
    }

    override fun onPartnerSelectionChangeFailed(errorResult: PartnerSelectionError) {
        // A failed partner change only hides the keyboard, and the form stays as it is.
        KeyboardHider.hideKeyboardOnError(this)
    }

    private fun getPartnerSelectorHandler(): PartnerSelectorHandler? = activity as? PartnerSelectorHandler

    private fun setAsNotLoading() {
        submitButton.setBackgroundResource(R.drawable.btn_add_income)
        submitButton.setText(R.string.add)
        // Undoes setAsLoading by restoring the button's background, its "add" label and its
        // clickability.
        submitButton.isClickable = true
        LoadingViewUtils.setVisibleAnimated(loadingView, false)
    }

    private fun setAsLoading() {
        submitButton.setBackgroundResource(R.drawable.btn_add_income_pressed)
        // While loading, the button loses its text and clickability, and the loading view takes
        // its place.
        submitButton.text = null
        submitButton.isClickable = false
        LoadingViewUtils.setVisible(loadingView, true)
    }
}
