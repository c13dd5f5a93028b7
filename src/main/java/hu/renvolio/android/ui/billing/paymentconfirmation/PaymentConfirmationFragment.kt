/*
 * Shows the outcome of a bill payment by rendering each PaymentConfirmationViewState from its view
 * model. The screen has a ViewFlipper with ready, loading and error pages, plus a full-screen
 * WebView for the payment page. The selected bills are read from the fragment arguments in
 * onViewCreated and handed to the view model in onStart. The same list feeds the analytics event
 * sent for each state. While a payment is in progress, a java.util.Timer runs PollingTimerTask
 * every five seconds; render cancels it first on every call, so polling lasts only while
 * in-progress states keep arriving or a retry starts it. Buttons, support contacts and the toolbar
 * close icon lead back to billing, start a retry, or open the dialer and mail apps.
 */
package hu.renvolio.android.ui.billing.paymentconfirmation

import analytics.firebaseAnalytics
import backpress.BackPressHandler
import app.cards.CardPresentationModel
import colors.ColorResolver
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.SelectedBillData
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.ErrorView
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.InputStatus
import logging.Logger
import app.login.flow.BackPressable
import app.payment.simplepay.ApiErrorResult
import app.payment.simplepay.DialogWebViewClient
import app.payment.simplepay.EmptyState
import app.payment.simplepay.FailedResult
import app.payment.simplepay.InProgressResult
import app.payment.simplepay.PaymentConfirmationViewModel
import app.payment.simplepay.PaymentConfirmationViewState
import app.payment.simplepay.PollingTimerTask
import app.payment.simplepay.SimplePayStarted
import app.payment.simplepay.SuccessResult
import app.payment.simplepay.TransactionDetailsPresentationModel
import base.ToolbarActivity
import text.HtmlUtils
import app.model.BundleBuilder
import app.model.FragmentHelper
import extensions.navigator
import extensions.Navigation as FragmentDisposables
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.dagger.getViewModelFromFactory
import java.util.Timer

/**
 * Implements both BackPressHandler and BackPressable; the only back-press member here is
 * onBackPressed, which returns true for every press.
 */
class PaymentConfirmationFragment :
    RainbowCakeFragment<PaymentConfirmationViewState, PaymentConfirmationViewModel>(),
    BackPressHandler,
    BackPressable {

    /**
     * Polling timer. It is non-null only between being scheduled (in render or onRetryClick) and
     * the next render or onDestroyView, which cancel and clear it. The null check before each
     * scheduling keeps at most one timer alive.
     */
    private var timer: Timer? = null

    /**
     * Bills being paid. It is set in initArguments during onViewCreated, before onStart and the
     * log helpers read it; a missing argument leaves it empty rather than uninitialized.
     */
    private lateinit var selectedBills: List<SelectedBillData>

    companion object {
        /** The click handlers by name, for FragmentClickListener. */
        @JvmStatic fun onToolbarBackClick(fragment: PaymentConfirmationFragment, view: View) = fragment.onBackToBillingClick(view)
        // Each of these forwards to the private handler of the same name, except
        // onToolbarBackClick above, which shares onBackToBillingClick.
        @JvmStatic fun onBackToBillingClick(fragment: PaymentConfirmationFragment, view: View) = fragment.onBackToBillingClick(view)
        @JvmStatic fun onBackButtonClick(fragment: PaymentConfirmationFragment, view: View) = fragment.onBackButtonClick(view)
        @JvmStatic fun onEmailSupportClick(fragment: PaymentConfirmationFragment, view: View) = fragment.onEmailSupportClick(view)
        @JvmStatic fun onCallSupportClick(fragment: PaymentConfirmationFragment, view: View) = fragment.onCallSupportClick(view)
        @JvmStatic fun onRetryClick(fragment: PaymentConfirmationFragment, view: View) = fragment.onRetryClick(view)
        @JvmStatic fun onErrorBackClick(fragment: PaymentConfirmationFragment, view: View) = fragment.onErrorBackClick(view)

        // Indices of the ViewFlipper children; they must match the child order in
        // fragment_payment_confirmation, or render shows the wrong page.
        private const val DISPLAYED_CHILD_READY = 0
        private const val DISPLAYED_CHILD_LOADING = 1
        private const val DISPLAYED_CHILD_ERROR = 2

        // Polling period in milliseconds: the first poll runs at once, then one every 5000 ms,
        // which is 12 polls a minute.
        private const val REFRESH_INTERVAL = 5000L

        // Argument key for the parcelable list of SelectedBillData read in initArguments.
        private const val KEY_SELECTED_BILLS = "KEY_SELECTED_BILLS"

    }

    override fun getViewResource() = R.layout.fragment_payment_confirmation

    override fun provideViewModel(): PaymentConfirmationViewModel = getViewModelFromFactory()

    /**
     * Maps each view state onto the layout. Each branch sets the visibility of the views it relies
     * on, because an earlier state may have hidden or shown them.
     */
    override fun render(viewState: PaymentConfirmationViewState) {
        // Stops any polling before drawing, so a timer survives only through the InProgressResult
        // branch below; any other state ends polling.
        timer?.cancel()
        timer = null
        // openWebView hides the toolbar, so every state shows it again; a SimplePayStarted state
        // that loads a page hides it once more.
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .visibility = View.VISIBLE
        when (viewState) {
            is InProgressResult -> {
                // Logs are sent on every render of this state, so each repeated in-progress
                // emission sends another event.
                sendInProgressLogs()
                requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
                    .visibility = View.VISIBLE
                requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
                    .displayedChild = DISPLAYED_CHILD_READY
                updateMessage(
                    CardPresentationModel(
                        InputStatus.NEUTRAL,
                        viewState.details.messageTitle,
                        viewState.details.messageDescription,
                        iconResId = R.drawable.ic_payment_confirmation_in_progress,
                        iconColorResId = R.color.colorWarn
                    )
                )

                // While in progress only the loading container shows; retry, back-to-billing and
                // customer support stay hidden until a final result.
                requireView().findViewById<ConstraintLayout>(R.id.loadingContainer)
                    .visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.restartTransactionButton)
                    .visibility = View.GONE
                requireView().findViewById<Button>(R.id.backToBillingButton)
                    .visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.customerServiceContainer)
                    .visibility = View.GONE
                requireView().findViewById<WebView>(R.id.webView)
                    .visibility = View.GONE

                // Reference number, order id and date come from the same details model in all
                // three result states.
                render(viewState.details)

                // Poll the payment status while it is in progress
                if (timer == null) {
                    // The timer was cleared at the top of render, so this check passes here and
                    // each in-progress render starts a fresh timer whose first task runs
                    // immediately.
                    timer = Timer()
                    // TimerTask runs on the Timer's own background thread, not on the main thread.
                    timer?.scheduleAtFixedRate(PollingTimerTask(this, 1), 0, REFRESH_INTERVAL)
                }
            }
            is SuccessResult -> {
                // Success ends polling through the cancel at the top of render and sends the
                // success event.
                sendSuccessLogs()
                requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
                    .visibility = View.VISIBLE
                requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
                    .displayedChild = DISPLAYED_CHILD_READY
                updateMessage(
                    CardPresentationModel(
                        InputStatus.NORMAL,
                        viewState.details.messageTitle,
                        viewState.details.messageDescription,
                        iconResId = R.drawable.ic_payment_confirmation_success,
                        iconColorResId = R.color.defaultGreenColor
                    )
                )

                requireView().findViewById<WebView>(R.id.webView)
                    .visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.loadingContainer)
                    .visibility = View.GONE
                requireView().findViewById<TextView>(R.id.restartTransactionButton)
                    .visibility = View.GONE
                // Success offers only the way back to billing; retry and support stay hidden.
                requireView().findViewById<Button>(R.id.backToBillingButton)
                    .visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.customerServiceContainer)
                    .visibility = View.GONE

                render(viewState.details)
            }
            is FailedResult -> {
                sendFailedLogs()
                requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
                    .visibility = View.VISIBLE
                requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
                    .displayedChild = DISPLAYED_CHILD_READY
                updateMessage(
                    CardPresentationModel(
                        InputStatus.ERROR,
                        viewState.details.messageTitle,
                        viewState.details.messageDescription,
                        iconResId = R.drawable.ic_payment_confirmation_fail,
                        iconColorResId = R.color.defaultGreenColor
                    )
                )

                requireView().findViewById<ConstraintLayout>(R.id.loadingContainer)
                    .visibility = View.GONE
                // Failure is the only result that shows retry and customer support alongside the
                // way back to billing.
                requireView().findViewById<TextView>(R.id.restartTransactionButton)
                    .visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.backToBillingButton)
                    .visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.customerServiceContainer)
                    .visibility = View.VISIBLE
                requireView().findViewById<WebView>(R.id.webView)
                    .visibility = View.GONE

                render(viewState.details)
            }
            is SimplePayStarted -> {
                sendSimplePayLogs()
                // Layout changes happen only when openWebView actually loads the URL; for a return
                // URL the current views stay until the view model emits its next state.
                openWebView(viewState.simplePayUrl, viewState)
            }
            // The EmptyState branches compare by equality against fixed instances rather than by
            // type.
            EmptyState.loadingState -> {
                requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
                    .visibility = View.VISIBLE
                // Loading switches to the flipper's loading child and hides only the web view;
                // other controls keep their last visibility.
                requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
                    .displayedChild = DISPLAYED_CHILD_LOADING

                requireView().findViewById<WebView>(R.id.webView)
                    .visibility = View.GONE
            }
            // The other four EmptyState values map one to one onto error types: errorState to
            // NO_INTERNET, successState to MAINTENANCE_BREAK, emptyState to SERVER_DOWN and
            // retryState to UNKNOWN.
            EmptyState.errorState -> {
                showErrorView(ErrorType.NO_INTERNET)
            }
            EmptyState.successState -> {
                showErrorView(ErrorType.MAINTENANCE_BREAK)
            }
            EmptyState.emptyState -> {
                showErrorView(ErrorType.SERVER_DOWN)
            }
            EmptyState.retryState -> {
                showErrorView(ErrorType.UNKNOWN)
            }
            is ApiErrorResult -> {
                // An API error message is shown as text in the error card, not as one of the
                // ErrorView types.
                sendFailedLogs()
                requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
                    .visibility = View.VISIBLE
                requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
                    .displayedChild = DISPLAYED_CHILD_ERROR

                requireView().findViewById<ErrorView>(R.id.view_error_simplepay).apply {
                    // Inside apply, view resolves to the fragment's root view. If it is null,
                    // render returns here and the toolbar icon below is left unchanged.
                    view?.context?.let {
                        val customColor = ColorResolver.getColor(it, R.color.homeContactTextColor)
                        // The error message arrives as HTML
                        val spannableString = SpannableString(HtmlUtils.fromHtml(viewState.message, 63))
                        // Colors the whole converted message: the span runs from 0 to the full
                        // length, so a 20-character message gets one span over 0..20.
                        spannableString.setSpan(ForegroundColorSpan(customColor), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        requireView().findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = DISPLAYED_CHILD_ERROR
                        // The text goes into the card_error card, unlike showErrorView, which only
                        // calls ErrorView.setType.
                        requireView().findViewById<CommonCardView>(R.id.card_error).setSpannedContent(
                            spannableString
                        )
                    } ?: return
                }
                requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon)
                    .visibility = View.VISIBLE
                requireView().findViewById<WebView>(R.id.webView)
                    .visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon)
                    .setImageResource(R.drawable.ic_close_thick)

                // The close icon navigates back through FragmentHelper; showErrorView repeats the
                // same icon setup.
                requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon)
                    .setOnClickListener(this::onErrorBackClick)
            }
            else -> {
            }
        }
    }

    /**
     * Runs on every start, so returning to the screen asks the view model for the bills again.
     * selectedBills is already set, because onViewCreated precedes onStart.
     */
    override fun onStart() {
        super.onStart()
        viewModel.fetchSelectedBills(selectedBills)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read first so that selectedBills is set before anything else uses it.
        initArguments()
        initToolbar()
        initButtons()
        initWebView()

        // outlineAmbientShadowColor and outlineSpotShadowColor exist only from API 28, so older
        // devices keep the default shadow color.
        if(Build.VERSION.SDK_INT>=28) {
            requireView().findViewById<ConstraintLayout>(R.id.customerServiceContainer).apply {
                outlineAmbientShadowColor = ColorResolver.getColor(requireContext(),R.color.viewShadowColor)
                outlineSpotShadowColor = ColorResolver.getColor(requireContext(),R.color.viewShadowColor)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // PollingTimerTask holds this fragment; cancelling here stops further polling once the
        // view is gone, since no view would remain to render into.
        timer?.cancel()
        timer = null
    }

    // Consumes the back press on this screen
    override fun onBackPressed(): Boolean {
        return true
    }

    private fun initArguments() {
        // A missing list becomes an empty one, so the log helpers then report value 0.0 and 0
        // bills.
        selectedBills = requireArguments().getParcelableArrayList<SelectedBillData>(KEY_SELECTED_BILLS)?.toList()
            ?: emptyList()
    }

    /**
     * The toolbar is registered only when the host is a ToolbarActivity; otherwise the method
     * returns after setting the title, leaving the left icon and background as they are in the
     * layout.
     */
    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.textview_payment_confirmation_title)
            .setText(R.string.navigation_menu_item_title)
        val activity = activity as? ToolbarActivity ?: return
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        activity.setToolbar(toolbar)

        // The left icon stays hidden until an error state shows it as a close button.
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon)
            .visibility = View.GONE
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setBackgroundResource(R.drawable.background_toolbar_normal_left_curve)
    }

    /**
     * The failed-back button restarts polling, the contact title opens the dialer, the email
     * button opens a mail app, and the two result buttons navigate.
     */
    private fun initButtons() {
        requireView().findViewById<Button>(R.id.button_payment_confirmation_failed_back)
            .setOnClickListener(this::onRetryClick)

        requireView().findViewById<View>(R.id.view_payment_confirmation_contact_title)
            .setOnClickListener(this::onCallSupportClick)

        requireView().findViewById<View>(R.id.button_payment_confirmation_contact_email)
            .setOnClickListener(this::onEmailSupportClick)

        requireView().findViewById<Button>(R.id.backToBillingButton)
            .setOnClickListener(this::onBackToBillingClick)

        requireView().findViewById<TextView>(R.id.restartTransactionButton)
            .setOnClickListener(this::onBackButtonClick)

        requireView().findViewById<ErrorView>(R.id.view_error_simplepay)
            .setRefreshListener { }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // JavaScript is enabled for the payment page that openWebView loads; the
        // DialogWebViewClient is given this fragment.
        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled =
            true
        requireView().findViewById<WebView>(R.id.webView).webViewClient =
            DialogWebViewClient(this, 0)
    }

    private fun onBackButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Disposes whatever FragmentDisposables.of returns for this fragment; if that is null, the
        // click does nothing.
        FragmentDisposables.of(this)?.dispose()
    }

    private fun onBackToBillingClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Asks the navigator to pop back to BillingFragment; if there is no navigator, the click
        // is ignored.
        navigator?.popUntil(hu.renvolio.android.ui.billing.BillingFragment::class)
    }

    private fun onCallSupportClick(@Suppress("UNUSED_PARAMETER") view: View) {
        callCustomerService()
    }

    private fun onEmailSupportClick(@Suppress("UNUSED_PARAMETER") view: View) {
        sendEmailToCustomerService()
    }

    private fun onErrorBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Used by the toolbar close icon in both error paths.
        FragmentHelper.navigateBack(this)
    }

    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Starts polling only when none is running, so a second tap while a timer is alive
        // schedules nothing. Unlike render, this passes 0 as the task's second argument.
        if (timer == null) {
            timer = Timer()
            timer?.scheduleAtFixedRate(PollingTimerTask(this, 0), 0, REFRESH_INTERVAL)
        }
    }

    private fun callCustomerService() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(
            Intent(Intent.ACTION_DIAL)
                .setData(Uri.parse("tel:${getString(R.string.config_default_customer_service_uri)}"))
        )
    }

    private fun sendEmailToCustomerService() {
        // The message/rfc822 type narrows the choice to mail apps. If none is installed,
        // startActivity throws ActivityNotFoundException, which is caught below and shown as a
        // short toast.
        try {
            startActivity(
                Intent(Intent.ACTION_SEND)
                    .setType("message/rfc822")
                    .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.config_default_email_value)))
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.config_default_customer_service_email_app_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    private fun openWebView(url: String, viewState: SimplePayStarted) {
        // Return URLs of the payment page are handed to the view model instead of being loaded
        if (url.contains(viewState.timeoutUrl) || url.contains(viewState.backRefUrl)) {
            viewModel.checkPaymentUrl(url)
        } else {
            // While the payment page is shown, it takes over the screen: the toolbar and flipper
            // are hidden. The other states hide the web view and show the toolbar again.
            requireView().findViewById<View>(R.id.decorView)
                .visibility = View.VISIBLE
            requireView().findViewById<WebView>(R.id.webView)
                .visibility = View.VISIBLE
            requireView().findViewById<Toolbar>(R.id.toolbar)
                .visibility = View.GONE
            requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
                .visibility = View.GONE
            requireView().findViewById<WebView>(R.id.webView).loadUrl(url)
        }
    }

    private fun updateMessage(presentationModel: CardPresentationModel) {
        // Binds the status card; the InputStatus, icon and color chosen in render decide its look.
        requireView().findViewById<CommonCardView>(R.id.card_payment_confirmation).bind(presentationModel)
    }

    private fun render(model: TransactionDetailsPresentationModel) {
        // The reference rows appear only for a non-empty reference: null or empty hides label,
        // value and divider, while ABC123 shows all three.
        requireView().findViewById<TextView>(R.id.simplePayReferenceLabel)
            .visibility = if (!model.simplePayRefNumber.isNullOrEmpty()) View.VISIBLE else View.GONE

        requireView().findViewById<TextView>(R.id.simplePayReferenceTextView)
            .visibility = if (!model.simplePayRefNumber.isNullOrEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.simplePayReferenceDividerView)
            .visibility = if (!model.simplePayRefNumber.isNullOrEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.simplePayReferenceTextView)
            .text = model.simplePayRefNumber
        // Order id and date are set unconditionally; a null value leaves the field blank.
        requireView().findViewById<TextView>(R.id.text_payment_confirmation_details_order_id)
            .text = model.orderId
        requireView().findViewById<TextView>(R.id.text_payment_confirmation_details_order_date)
            .text = model.orderDate
    }

    /**
     * Shared by the four EmptyState error branches. It logs a failure, flips to the error child,
     * hides the web view and lets ErrorView draw the given type.
     */
    private fun showErrorView(type: ErrorType) {
        sendFailedLogs()
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
            .visibility = View.VISIBLE
        requireView().findViewById<ViewFlipper>(R.id.viewFlipper)
            .displayedChild = DISPLAYED_CHILD_ERROR

        requireView().findViewById<WebView>(R.id.webView)
            .visibility = View.GONE

        requireView().findViewById<ErrorView>(R.id.view_error_simplepay)
            .setType(type)
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon)
            .visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon)
            .setImageResource(R.drawable.ic_close_thick)

        // Same close behavior as in the ApiErrorResult branch, wired through a lambda instead of a
        // method reference.
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon)
            .setOnClickListener { onErrorBackClick(it) }
    }

    private fun sendInProgressLogs() {
        // Each log helper sends the same two parameters under its own event name. For example,
        // bills of 1500.0 and 2500.0 give value 4000.0 and number_of_bills 2.
        val totalAmountToPay = selectedBills.sumByDouble { it.amount }
        val numberOfBills = selectedBills.size

        val parameters = BundleBuilder.bundleOf(
            "value" to totalAmountToPay,
            "number_of_bills" to numberOfBills
        )
        // The debug line carries the same name and bundle that go to Firebase Analytics.
        Logger.d("name=billing_payment_in_progress;parameters=$parameters")
        firebaseAnalytics.logEvent("billing_payment_in_progress", parameters)
    }

    private fun sendSimplePayLogs() {
        // Sent only when a SimplePayStarted state is rendered, whether or not its URL is then
        // loaded.
        val totalAmountToPay = selectedBills.sumByDouble { it.amount }
        val numberOfBills = selectedBills.size

        val parameters = BundleBuilder.bundleOf(
            "value" to totalAmountToPay,
            "number_of_bills" to numberOfBills
        )
        Logger.d("name=billing_payment_form_simplepay;parameters=$parameters")
        firebaseAnalytics.logEvent("billing_payment_form_simplepay", parameters)
    }

    private fun sendSuccessLogs() {
        // Sent on every SuccessResult render, so a repeated success state logs again.
        val totalAmountToPay = selectedBills.sumByDouble { it.amount }
        val numberOfBills = selectedBills.size

        val parameters = BundleBuilder.bundleOf(
            "value" to totalAmountToPay,
            "number_of_bills" to numberOfBills
        )
        Logger.d("name=billing_payment_success;parameters=$parameters")
        firebaseAnalytics.logEvent("billing_payment_success", parameters)
    }

    /**
     * Shared by FailedResult, ApiErrorResult and every showErrorView call, so all error states
     * report the one failure event name.
     */
    private fun sendFailedLogs() {
        val totalAmountToPay = selectedBills.sumByDouble { it.amount }
        val numberOfBills = selectedBills.size

        val parameters = BundleBuilder.bundleOf(
            "value" to totalAmountToPay,
            "number_of_bills" to numberOfBills
        )
        Logger.d("name=billing_payment_failed;parameters=$parameters")
        firebaseAnalytics.logEvent("billing_payment_failed", parameters)
    }
}
