/*
 * Shows the result of sending a batch of manually entered meter readings for one premise, and lets
 * the user retry or leave. onViewCreated reads the premise and the readings from the arguments,
 * sets up the toolbar, list, premise header and buttons, then asks the view model to send at once.
 * The view model's states come back through render, which picks one private overload per state
 * type; each overload sets which sections are visible. The no-internet, success and error
 * overloads also log an analytics event. Back presses and the toolbar icon open an abort
 * confirmation dialog held in abortDialog, except after a successful send.
 */
package hu.renvolio.android.ui.dictation.sendmanualdictation

import base.ToolbarActivity
import util.bundleOfNotNull
import backpress.BackPressHandler
import analytics.firebaseAnalytics
import app.common.util.ListSpacingDecoration
import app.dictation.DictationFragmentNames
import app.dictation.DictationListener
import app.dictation.manual.SendManualDictationViewModel
import meterread.history.MeterReadAndDictationAdapter
import extensions.backNavigator
import app.common.util.ServiceStatusMapper
import extensions.isInternetAvailable
import extensions.show
import logging.Logger
import app.login.flow.BackPressable as BackNavigator
import senddictation.DictationItemDefinitions
import senddictation.ErrorViewState
import senddictation.LoadingViewState
import senddictation.NoInternetViewState
import senddictation.SendManualDictationViewState
import senddictation.SuccessViewState
import util.color
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Dictation
import hu.renvolio.android.domain.model.DictationMethod
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.dictation.abortdictationconfirmation.AbortDictationConfirmationDialogFragment
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import kotlinx.android.synthetic.main.manual_dictation_dispatch_fragment.*
import kotlinx.coroutines.runBlocking

class SendManualDictationFragment :
    RainbowCakeFragment<SendManualDictationViewState, SendManualDictationViewModel>(),
    BackPressHandler,
    BackNavigator {
    /**
     * These lateinit fields are set only in initArguments; reading any of them before it has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var premiseId: String
    private lateinit var premiseAddress: String
    private lateinit var dictations: List<Dictation>
    private lateinit var premiseType: ServiceType
    /**
     * Built on first use by showAbortDictationConfirmationDialog and reused after that;
     * onDestroyView clears it, so the next view gets a new dialog instance.
     */
    private var abortDialog: AbortDictationConfirmationDialogFragment? = null

    /**
     * Throws IllegalStateException if the fragment has no context, if the application is not of
     * the expected type, or if the injector returns no factory. ViewModelProvider scopes the
     * instance to this fragment, so it outlives configuration changes.
     */
    override fun provideViewModel(): SendManualDictationViewModel {
        val injector = (context?.applicationContext as? EonApplication)?.injector
            ?: throw IllegalStateException(
                "InjectedFragment should not be used without an Application that inherits " +
                        "from RainbowCakeApplication"
            )

        val factory = injector.viewModelFactory() ?: throw IllegalStateException(
            "InjectedFragment should not be used without an Application that inherits " +
                    "from RainbowCakeApplication"
        )

        return ViewModelProvider(this, factory).get(SendManualDictationViewModel::class.java)
    }

    override fun getViewResource(): Int = R.layout.manual_dictation_dispatch_fragment

    /**
     * Each branch calls the overload that matches the smart-cast type; a state of any other type
     * renders nothing.
     */
    override fun render(viewState: SendManualDictationViewState) {
        when (viewState) {
            is LoadingViewState -> render(viewState)
            is NoInternetViewState -> render(viewState)
            is SuccessViewState -> render(viewState)
            is ErrorViewState -> render(viewState)
        }
    }

    /**
     * Only the spinner is left visible; toolbarLeftIcon is not changed here.
     */
    private fun render(viewState: LoadingViewState) {
        dictationLoadingView.visibility = View.VISIBLE
        dictationSuccessfulCardView.visibility = View.GONE
        dictationErrorCardView.visibility = View.GONE
        premiseSectionTitleTextView.visibility = View.GONE
        premiseBackgroundView.visibility = View.GONE
        premiseAddressTextView.visibility = View.GONE
        premiseTypeIcon.visibility = View.GONE
        premiseTypeTextView.visibility = View.GONE
        sendDictationCardView.visibility = View.GONE
        sendButton.visibility = View.GONE
        resendButton.visibility = View.GONE
        backToDictationButton.visibility = View.GONE
        noInternetCardView.visibility = View.GONE
    }

    private fun render(viewState: NoInternetViewState) {
        // Analytics event with the premise's service type and the partner's account type
        val bundle = bundleOfNotNull(ServiceStatusMapper.toServiceKind(premiseType)?.toPair())
        // The account type is "business" only when a partner exists and its isBusiness is true; a
        // null partner or false gives "private".
        bundle.putString(
            "account_type",
            if (ServiceStatusMapper.inMemoryDataSource.partner?.isBusiness == true) "business" else "private"
        )
        Logger.log("name=manual_meter_reading_connection_error;parameters=$bundle")
        firebaseAnalytics.logEvent("manual_meter_reading_connection_error", bundle)

        dictationLoadingView.visibility = View.GONE
        dictationSuccessfulCardView.visibility = View.GONE
        dictationErrorCardView.visibility = View.GONE
        premiseSectionTitleTextView.visibility = View.VISIBLE
        premiseBackgroundView.visibility = View.VISIBLE
        premiseAddressTextView.visibility = View.VISIBLE
        premiseTypeIcon.visibility = View.VISIBLE
        premiseTypeTextView.visibility = View.VISIBLE
        sendDictationCardView.visibility = View.VISIBLE
        sendButton.visibility = View.GONE
        resendButton.visibility = View.VISIBLE
        // The resend button stays disabled and grey until onNoInternetRetryClick finds a
        // connection, which is the only place that enables it again.
        resendButton.isEnabled = false
        resendButton.compoundDrawableTintList =
            ColorStateList.valueOf(requireContext().color(R.color.buttonDisabled))
        backToDictationButton.visibility = View.GONE
        noInternetCardView.visibility = View.VISIBLE
        // Runs on every render of this state; setOnClickListener replaces the earlier listener
        // rather than adding another.
        noInternetCardView.findViewById<LinearLayout>(R.id.noInternetCard)
            .setOnClickListener { onNoInternetRetryClick() }
    }

    private fun render(viewState: SuccessViewState) {
        val bundle = bundleOfNotNull(ServiceStatusMapper.toServiceKind(premiseType)?.toPair())
        bundle.putString(
            "account_type",
            if (ServiceStatusMapper.inMemoryDataSource.partner?.isBusiness == true) "business" else "private"
        )
        Logger.log("name=manual_meter_reading_success;parameters=$bundle")
        firebaseAnalytics.logEvent("manual_meter_reading_success", bundle)

        // An abort dialog left open is closed, because the send has already finished; the field
        // keeps its instance.
        abortDialog?.dismiss()
        dictationLoadingView.visibility = View.GONE
        dictationSuccessfulCardView.visibility = View.VISIBLE
        dictationErrorCardView.visibility = View.GONE
        premiseSectionTitleTextView.visibility = View.GONE
        premiseBackgroundView.visibility = View.GONE
        premiseAddressTextView.visibility = View.GONE
        premiseTypeIcon.visibility = View.GONE
        premiseTypeTextView.visibility = View.GONE
        sendDictationCardView.visibility = View.GONE
        sendButton.visibility = View.GONE
        resendButton.visibility = View.GONE
        backToDictationButton.visibility = View.VISIBLE
        // Hiding the toolbar icon removes the second route into the abort dialog, matching
        // onBackPressed, which skips the dialog once the state is success.
        toolbarLeftIcon.visibility = View.GONE
        noInternetCardView.visibility = View.GONE

        dictationSuccessfulCardView.setTitle(viewState.title)

        // Notifies each fragment in the parent manager whose tag appears in DictationFragmentNames
        // and that implements DictationListener; tags with no fragment, or with a fragment that
        // does not implement it, are skipped.
        DictationFragmentNames.fragmentNames.forEach { name ->
            parentFragmentManager.findFragmentByTag(name)?.run {
                (this as? DictationListener)?.onDictationSent()
            }
        }
    }

    private fun render(viewState: ErrorViewState) {
        val bundle = bundleOfNotNull(ServiceStatusMapper.toServiceKind(premiseType)?.toPair())
        bundle.putString(
            "account_type",
            if (ServiceStatusMapper.inMemoryDataSource.partner?.isBusiness == true) "business" else "private"
        )
        Logger.log("name=manual_meter_reading_submission_error;parameters=$bundle")
        firebaseAnalytics.logEvent("manual_meter_reading_submission_error", bundle)

        dictationLoadingView.visibility = View.GONE
        dictationSuccessfulCardView.visibility = View.GONE
        dictationErrorCardView.visibility = View.VISIBLE
        // The premise and the list stay visible next to the error so the user can resend.
        // noInternetCardView and resendButton.isEnabled are not set here, so they keep the values
        // from the previous state.
        premiseSectionTitleTextView.visibility = View.VISIBLE
        premiseBackgroundView.visibility = View.VISIBLE
        premiseAddressTextView.visibility = View.VISIBLE
        premiseTypeIcon.visibility = View.VISIBLE
        premiseTypeTextView.visibility = View.VISIBLE
        sendDictationCardView.visibility = View.VISIBLE
        sendButton.visibility = View.GONE
        resendButton.visibility = View.VISIBLE
        backToDictationButton.visibility = View.GONE

        dictationErrorCardView.setTitle(viewState.title)
        dictationErrorCardView.setMessage(viewState.message)
    }

    /**
     * For each of the four keys: a missing key throws IllegalArgumentException, and a value of the
     * wrong type throws IllegalStateException. For example, a key stored with a null value passes
     * containsKey, but as? gives null, so IllegalStateException is thrown.
     */
    private fun initArguments() {
        requireArguments().run {
            if (!containsKey(PREMISE_ADDRESS_KEY)) {
                throw IllegalArgumentException("Bundle has no key $PREMISE_ADDRESS_KEY")
            }
            premiseAddress = (this[PREMISE_ADDRESS_KEY] as? String)
                ?: throw IllegalStateException("Wrong type found in Bundle for key $PREMISE_ADDRESS_KEY")
        }

        requireArguments().run {
            if (!containsKey(PREMISE_TYPE_KEY)) {
                throw IllegalArgumentException("Bundle has no key $PREMISE_TYPE_KEY")
            }
            premiseType = (this[PREMISE_TYPE_KEY] as? ServiceType)
                ?: throw IllegalStateException("Wrong type found in Bundle for key $PREMISE_TYPE_KEY")
        }

        requireArguments().run {
            if (!containsKey(DICTATIONS_KEY)) {
                throw IllegalArgumentException("Bundle has no key $DICTATIONS_KEY")
            }
            // The array from the bundle is turned into a List, which both the adapter and the view
            // model receive.
            dictations = ((this[DICTATIONS_KEY] as? Array<Dictation>)
                ?: throw IllegalStateException("Wrong type found in Bundle for key $DICTATIONS_KEY")).toList()
        }

        requireArguments().run {
            if (!containsKey(PREMISE_ID_KEY)) {
                throw IllegalArgumentException("Bundle has no key $PREMISE_ID_KEY")
            }
            premiseId = (this[PREMISE_ID_KEY] as? String)
                ?: throw IllegalStateException("Wrong type found in Bundle for key $PREMISE_ID_KEY")
        }
    }

    private fun initButtons() {
        resendButton.setOnClickListener { onResendButtonClick() }
        backToDictationButton.setOnClickListener { onBackToDictationClick() }
        sendButton.setOnClickListener { onSendButtonClick() }
    }

    /**
     * ELECTRICAL and GAS get their own icon and label; any other type hides both views.
     */
    private fun initPremise() {
        premiseAddressTextView.text = premiseAddress

        when (this.premiseType) {
            ServiceType.ELECTRICAL -> {
                premiseTypeIcon.setImageResource(R.drawable.ic_electricity)
                premiseTypeTextView.setText(R.string.serviceTypeElectricity)
            }
            ServiceType.GAS -> {
                premiseTypeIcon.setImageResource(R.drawable.ic_gas)
                premiseTypeTextView.setText(R.string.serviceTypeGas)
            }
            else -> {
                premiseTypeIcon.visibility = View.GONE
                premiseTypeTextView.visibility = View.GONE
            }
        }
    }

    private fun initSendDictationRecyclerView() {
        // The outline shadow color properties only exist from API 28, so older devices keep the
        // default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            sendDictationCardView.outlineAmbientShadowColor = requireContext().color(R.color.cardShadow)
            sendDictationCardView.outlineSpotShadowColor = requireContext().color(R.color.cardShadow)
        }

        val sendDictationAdapter = MeterReadAndDictationAdapter(DictationItemDefinitions.sendDictationState, 1)
        sendRecyclerView.adapter = sendDictationAdapter
        sendRecyclerView.addItemDecoration(ListSpacingDecoration(resources.getDimensionPixelSize(R.dimen.generalPaddingSmall), 1))
        // With no item animator, the list does not animate changes to its items.
        sendRecyclerView.itemAnimator = null
        sendDictationAdapter.submitList(dictations)
    }

    /**
     * The title is always set. The action bar, logo icon, click handler and gradient are applied
     * only when the host activity is a ToolbarActivity.
     */
    private fun initToolbar() {
        toolbarTitle.setText(R.string.manualMeterReadTitle)

        (activity as? ToolbarActivity)?.run {
            setSupportActionBar(this@SendManualDictationFragment.toolbar)
            this@SendManualDictationFragment.toolbarLeftIcon.visibility = View.VISIBLE
            this@SendManualDictationFragment.toolbarLeftIcon.setImageResource(R.drawable.ic_logo)
            this@SendManualDictationFragment.toolbarLeftIcon.setOnClickListener { onToolbarNavigationClick() }
            this@SendManualDictationFragment.toolbar.setBackgroundResource(R.drawable.gradient_action_bar)
        }
    }

    private fun showAbortDictationConfirmationDialog() {
        if (abortDialog == null) {
            // Built only once per view; the listener pops the back stack only when the user
            // confirms, and does nothing when they cancel.
            abortDialog =
                AbortDictationConfirmationDialogFragment
                    .newInstance(premiseType, DictationMethod.MANUAL, null, null)
                    .apply {
                        listener = { confirmed ->
                            if (confirmed) {
                                this@SendManualDictationFragment.backNavigator()?.popBackStack()
                            }
                        }
                    }
        }

        // Shows the dialog only when no fragment with this tag is already in the child manager, so
        // a second tap or back press does not stack another copy.
        childFragmentManager.findFragmentByTag(AbortDictationConfirmationDialogFragment.TAG) ?: let {
            abortDialog
                ?.show(childFragmentManager, AbortDictationConfirmationDialogFragment.TAG)
        }
    }

    /**
     * Returns false without a dialog only when the current state is SuccessViewState. Any other
     * state, including a null value before the first state arrives, opens the dialog and returns
     * true.
     */
    override fun onBackPressed(): Boolean = when (viewModel.state.value is SuccessViewState) {
        true -> false
        else -> {
            showAbortDictationConfirmationDialog()
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        abortDialog = null
    }

    /**
     * initArguments must run first because every later init step and the send call read the fields
     * it sets. The send request runs each time the view is created, so a recreated view sends the
     * readings again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initArguments()
        initToolbar()
        initSendDictationRecyclerView()
        initPremise()
        initButtons()

        viewModel.sendDictations(premiseId, dictations)
    }

    /**
     * Send, resend and the first automatic call all pass the same premiseId and dictations.
     */
    private fun onSendButtonClick() {
        viewModel.sendDictations(premiseId, dictations)
    }

    private fun onResendButtonClick() {
        viewModel.sendDictations(premiseId, dictations)
    }

    private fun onToolbarNavigationClick() {
        showAbortDictationConfirmationDialog()
    }

    private fun onBackToDictationClick() {
        backNavigator()?.popBackStack()
    }

    /**
     * runBlocking holds the calling thread, here the main thread, until the connectivity check
     * returns.
     */
    private fun onNoInternetRetryClick() {
        // Once the connection is back, the no internet card goes away and resending is allowed again
        if (runBlocking { isInternetAvailable() }) {
            noInternetCardView.visibility = View.GONE
            resendButton.compoundDrawableTintList = ColorStateList.valueOf(requireContext().color(R.color.primary))
            resendButton.isEnabled = true
        }
    }

    /**
     * The keys are private, so only this class can read these argument entries by name.
     */
    companion object {
        private const val PREMISE_ADDRESS_KEY = "PREMISE_ADDRESS_KEY"

        private const val PREMISE_TYPE_KEY = "PREMISE_TYPE_KEY"

        private const val DICTATIONS_KEY = "DICTATIONS_KEY"

        private const val PREMISE_ID_KEY = "PREMISE_ID_KEY"

    }
}
