/*
 * Shows a screen for entering a new PIN code of up to five characters for the selected partner,
 * and sends it through the view model when the user saves. onViewCreated reads the starting PIN
 * from the arguments and wires up the toolbar, input, button and partner view. onViewStateRestored
 * then seeds the view model with a Ready state built from that PIN and the partner the host
 * activity reports. States return through render: Ready redraws the input, button, loading view
 * and error card, while Idle logs success and pops the screen. Each partner-selection callback
 * also pops the screen.
 */
package hu.renvolio.android.ui.profile.userid.editpincode

import analytics.firebaseAnalytics
import app.backend.api.ApiResult
import app.login.flow.BackPressable
import base.ToolbarActivity
import colors.ColorResolver
import backpress.BackPressHandler
import logging.Logger
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import app.pincode.EditPinCodeIdle
import app.pincode.EditPinCodeReady
import app.pincode.EditPinCodeState
import app.pincode.EditPinCodeViewModel
import app.pincode.FormTextWatcher
import app.pincode.SubmitPinCodeAction
import partner.model.PartnerViewPresentationModel
import extensions.Navigation as FragmentRouterProvider
import util.KeyboardHider
import util.hide
import util.show
import android.view.View.OnFocusChangeListener
import androidx.lifecycle.ViewModelProvider
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.common.EonLoadingView
import hu.renvolio.android.ui.common.partnerview.PartnerView
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import co.zsmb.rainbowcake.base.RainbowCakeFragment

class EditPinCodeFragment : RainbowCakeFragment<EditPinCodeState, EditPinCodeViewModel>(), PartnerSelectionListener, BackPressable, BackPressHandler {
    /**
     * Starting PIN from the arguments, empty when none was passed; onViewStateRestored reads it to
     * build the first Ready state.
     */
    private var initialPinCode = ""
    /**
     * Builds the view model from the application's injector factory and throws
     * IllegalStateException if the application context is not an EonApplication, so this screen
     * cannot run under any other Application.
     */
    override fun provideViewModel(): EditPinCodeViewModel {
        (context?.applicationContext as? EonApplication)?.let {
            return ViewModelProvider(this, it.injector.viewModelFactory()).get(EditPinCodeViewModel::class.java)
        }

        throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
    }

    override fun getViewResource(): Int {
        return R.layout.fragment_edit_pin_code
    }

    /**
     * Sends each state to the matching private overload; any other EditPinCodeState subtype draws
     * nothing.
     */
    override fun render(viewState: EditPinCodeState) {
        if (viewState is EditPinCodeReady) {
            this.render(viewState)
        } else if (viewState is EditPinCodeIdle) {
            this.render(viewState)
        }
    }

    private fun render(viewState: EditPinCodeReady) {
        requireView().findViewById<PartnerView>(R.id.partnerView).bindPartner(viewState.partnerViewPresentationModel)
        requireView().findViewById<EonInputLayout>(R.id.inputLayout).value = viewState.pinCode
        // While loading, the save button looks disabled, loses its text and stops taking clicks,
        // and the loading view is shown; the else branch restores all four.
        if (viewState.isLoading) {
            requireView().findViewById<Button>(R.id.editPinCodeSaveButton).setBackgroundResource(R.drawable.button_with_text_disabled)
            requireView().findViewById<Button>(R.id.editPinCodeSaveButton).text = null
            requireView().findViewById<Button>(R.id.editPinCodeSaveButton).isClickable = false
            requireView().findViewById<EonLoadingView>(R.id.loadingView).show()
        } else {
            requireView().findViewById<Button>(R.id.editPinCodeSaveButton).setBackgroundResource(R.drawable.button_with_text)
            requireView().findViewById<Button>(R.id.editPinCodeSaveButton).setText(R.string.change_pin_code)
            requireView().findViewById<Button>(R.id.editPinCodeSaveButton).isClickable = true
            requireView().findViewById<EonLoadingView>(R.id.loadingView).hide()
            // Only an initial state disables the button. This method never enables it again, so in
            // later states isEnabled keeps whatever value it already had.
            if (viewState.isInitial) {
                requireView().findViewById<Button>(R.id.editPinCodeSaveButton).isEnabled = false
            }
        }

        if (viewState.isErrorVisible) {
            requireView().findViewById<CommonCardView>(R.id.errorCardView).show()
            viewState.errorTitleResId?.let {
                requireView().findViewById<CommonCardView>(R.id.errorCardView).setTitle(getString(it))
            }

            viewState.errorMessageResId?.let {
                requireView().findViewById<CommonCardView>(R.id.errorCardView).setMessage(getString(it))
            }

            // Applied after the resource message, so when both are set the literal errorMessage is
            // the one shown.
            viewState.errorMessage?.let {
                requireView().findViewById<CommonCardView>(R.id.errorCardView).setMessage(it)
            }
        } else {
            requireView().findViewById<CommonCardView>(R.id.errorCardView).hide()
        }
    }

    /**
     * Idle is handled as the end of a successful save: it logs the success event and leaves the
     * screen.
     */
    private fun render(viewState: EditPinCodeIdle) {
        Logger.instance.v("name=pin_code_success;parameters=null")
        firebaseAnalytics.logEvent("pin_code_success", null)
        FragmentRouterProvider.getNavigator(this)?.pop()
    }

    /**
     * Null when the host activity does not implement PartnerSelectorHandler; callers then skip
     * partner binding and opening the selector.
     */
    private fun getPartnerSelectorHandler(): PartnerSelectorHandler? {
        return activity as? PartnerSelectorHandler
    }

    private fun initArguments() {
        initialPinCode = arguments?.getString(PIN_CODE_KEY) ?: ""
    }

    private fun initListeners() {
        // LengthFilter stops typing past MAX_INPUT_CHARACTER_COUNT, so the field holds at most
        // five characters; the icon click empties it.
        requireView().findViewById<EonInputLayout>(R.id.inputLayout).setInputFilters(listOf(InputFilter.LengthFilter(MAX_INPUT_CHARACTER_COUNT)))
        requireView().findViewById<EonInputLayout>(R.id.inputLayout).iconClickedListener = { requireView().findViewById<EonInputLayout>(R.id.inputLayout).value = "" }
        requireView().findViewById<EonInputLayout>(R.id.inputLayout).findViewById<AppCompatEditText>(R.id.inputLayoutEditText).setOnEditorActionListener { view, actionId, keyEvent -> handleEditorAction(this, view, actionId, keyEvent) }
        requireView().findViewById<EonInputLayout>(R.id.inputLayout).addTextWatcher(FormTextWatcher(this, 0))
        requireView().findViewById<EonInputLayout>(R.id.inputLayout).focusChangeListener = OnFocusChangeListener { v, hasFocus -> handleFocusChange(this, v, hasFocus) }
        requireView().findViewById<Button>(R.id.editPinCodeSaveButton).setOnClickListener { view -> handleSubmitClick(this, view) }
        requireView().findViewById<CommonCardView>(R.id.errorCardView).setCloseListener { requireView().findViewById<CommonCardView>(R.id.errorCardView).hide() }
    }

    private fun initPartnerView() {
        requireView().findViewById<PartnerView>(R.id.partnerView).bindPartner(getPartnerSelectorHandler()?.getSelectedPartner())
        requireView().findViewById<PartnerView>(R.id.partnerView).setOnClickListener { view -> handlePartnerClick(this, view) }
        // Outline shadow colours exist only from API 28 (P) on; older versions keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireView().findViewById<PartnerView>(R.id.partnerView).setOutlineAmbientShadowColor(
                ColorResolver.getColor(
                requireContext(),
                R.color.shadow_black_16
            ))
            requireView().findViewById<PartnerView>(R.id.partnerView).setOutlineSpotShadowColor(
                ColorResolver.getColor(
                requireContext(),
                R.color.shadow_black_16
            ))
        }
    }

    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.title).setText(R.string.title_new_pin_code)

        // The title is set on any host, but the toolbar, its left icon and its back click are
        // wired only when the activity is a ToolbarActivity.
        val toolbarActivity = (activity as? ToolbarActivity) ?: return
        toolbarActivity.setToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setImageResource(R.drawable.ic_ehuzam_logo)
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setOnClickListener { v -> handleToolbarBackClick(this, v) }
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.drawable.bg_profile_toolbar)
    }

    /**
     * Hides the keyboard and returns false; it does no navigation itself.
     */
    override fun onBackPressed(): Boolean {
        KeyboardHider.hideKeyboard(this)
        return false
    }

    override fun onDestroyView() {
        // Restores resizing after onViewCreated switched to adjust-nothing, so later screens in
        // the same activity resize for the keyboard again.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onDestroyView()
    }

    /**
     * Failure, start and completion of a partner change all pop this screen, as the two callbacks
     * below do too.
     */
    override fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>) {
        FragmentRouterProvider.getNavigator(this)?.pop()
    }

    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        FragmentRouterProvider.getNavigator(this)?.pop()
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        FragmentRouterProvider.getNavigator(this)?.pop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The soft keyboard does not resize the layout while this screen is shown; onDestroyView
        // undoes this.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Arguments are read here, before onViewStateRestored runs, so initialPinCode is already
        // set when the Ready state is built.
        initArguments()
        initToolbar()
        initListeners()
        initPartnerView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Seeds the view model only when both a PartnerSelectorHandler and a selected partner
        // exist; otherwise the state is left untouched. It runs on every view restore, so the
        // field goes back to initialPinCode each time the view is recreated.
        getPartnerSelectorHandler()?.also {
            it.getSelectedPartner()?.also {
                viewModel.viewState = (EditPinCodeReady(initialPinCode, true, it, false, false, null, null, null))
            }
        }
    }

    companion object {
        /**
         * The only PIN length besides zero that the focus check accepts, and the cap of the input
         * filter.
         */
        private const val MAX_INPUT_CHARACTER_COUNT = 5;
        private const val PIN_CODE_KEY = "PIN_CODE_KEY";

        private fun handleFocusChange(  fragment: EditPinCodeFragment,v: View, hasFocus: Boolean) {
            // On focus loss, an empty field or exactly five characters clears the error, while any
            // other length, such as "123" with length 3, shows error_pin_length. Gaining focus
            // always clears the error.
            if (!hasFocus) {
                fragment.requireView().findViewById<EonInputLayout>(R.id.inputLayout).also {
                    it.error = (if (it.value.length in listOf(
                            MAX_INPUT_CHARACTER_COUNT,
                            0
                        )
                    ) null else fragment.getString(R.string.error_pin_length))
                }
            } else {
                fragment.requireView().findViewById<EonInputLayout>(R.id.inputLayout).error = null
            }
        }

        /**
         * Logs the menu event, hides the keyboard and passes the field's text, read at click time,
         * to SubmitPinCodeAction inside the view model's execute(true); the outcome comes back as
         * a state through render.
         */
        private fun handleSubmitClick(  fragment: EditPinCodeFragment, v: View) {
            Logger.instance.v("name=pin_code_menu;parameters=null")
            firebaseAnalytics.logEvent("pin_code_menu", null)

            KeyboardHider.hideKeyboard(fragment)
            val viewModel = fragment.viewModel
            val pinCode = fragment.requireView().findViewById<EonInputLayout>(R.id.inputLayout).value
            viewModel.execute(true) { SubmitPinCodeAction(viewModel, pinCode).run() }
        }

        private fun handleToolbarBackClick(  fragment: EditPinCodeFragment, v: View) {
            KeyboardHider.hideKeyboard(fragment)
            FragmentRouterProvider.getNavigator(fragment)?.pop()
        }

        @JvmStatic
        fun handleEditorAction(  fragment: EditPinCodeFragment, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Consumes the editor action only for the checked action id or key-event case, hiding
            // the keyboard; any other action returns false so the editor's own handling continues.
            return if ((actionId == 6) || ((event?.action == 0) && (event.keyCode == 66))) {
                KeyboardHider.hideKeyboard(fragment)
                true
            } else {
                false
            }
        }

        private fun handlePartnerClick(  fragment: EditPinCodeFragment, v: View) {
            // Hides the keyboard first, then opens the selector; if the host is not a
            // PartnerSelectorHandler, nothing else happens.
            KeyboardHider.hideKeyboard(fragment)
            fragment.getPartnerSelectorHandler()?.openPartnerSelector()
        }

        /** The clear icon, save, back and partner clicks as PinCodeClickListener names them. */
        @JvmStatic
        fun onInputIconClick(fragment: EditPinCodeFragment, v: View) {
            // Same effect as the icon listener set in initListeners.
            fragment.requireView().findViewById<EonInputLayout>(R.id.inputLayout).value = ""
        }

        @JvmStatic
        fun onSubmitClick(fragment: EditPinCodeFragment, v: View) = handleSubmitClick(fragment, v)

        @JvmStatic
        fun onCancelClick(fragment: EditPinCodeFragment, v: View) = handleToolbarBackClick(fragment, v)

        @JvmStatic
        fun onPartnerClick(fragment: EditPinCodeFragment, v: View) = handlePartnerClick(fragment, v)

    }
}
