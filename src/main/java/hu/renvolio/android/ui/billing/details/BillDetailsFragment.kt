/*
 * Shows the details of one bill or invoice and lets the user pay it, download its PDF or switch to
 * e-billing. onViewCreated reads the BillDataSelection argument and wires the toolbar, partner
 * view and buttons. onViewStateRestored then sets a Loading state and starts a load action chosen
 * by the selection type. render switches between the loading card and the ready layout, and fills
 * the ready layout differently for BillDetailsPresentationModel and
 * InvoiceDetailsPresentationModel. Download results come back through onEvent, and partner
 * selection callbacks are all handed to FragmentHelper.
 */
package hu.renvolio.android.ui.billing.details

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import app.billing2.BillDataSelection
import app.billing2.BillDetailsPresentationModel
import app.billing2.BillDetailsReady
import app.billing2.BillDetailsState
import app.billing2.BillDetailsViewModel
import app.billing2.BillPresentationModel
import app.billing2.DownloadInvoicesAction
import app.billing2.InvoiceDetailsPresentationModel
import app.billing2.InvoiceDownloadSuccess
import app.billing2.LoadBillWithPartnerAction
import app.billing2.LoadBillWithoutPartnerAction
import app.billing2.Loading
import app.billing2.StoragePermissions
import app.adapter.BillSummaryItemModel
import hu.renvolio.android.domain.model.DownloadedFile
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.base.OneShotEvent
import colors.ColorResolver
import com.google.android.material.card.MaterialCardView
import org.threeten.bp.OffsetDateTime
import app.model.FragmentHelper
import fragmentutils.NavigatorProvider
import analytics.firebaseAnalytics
import app.common.util.DateFormats
import app.common.util.NumberFormats
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.billing.ebill.EBillFragment
import hu.renvolio.android.ui.billing.summary.BillsSummaryFragment
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonLoadingView
import hu.renvolio.android.ui.common.partnerview.PartnerView
import logging.Logger
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import partner.model.PartnerViewPresentationModel
import permissions.PermissionUtils
import app.backend.api.PartnerSelectionError
import org.threeten.bp.temporal.ChronoUnit
import base.ToolbarActivity

/**
 * Screen for a single bill selected elsewhere; it must be created with a BillDataSelection under
 * BILL_DETAILS_DATA_KEY, or initArguments throws once the view is created.
 */
class BillDetailsFragment : RainbowCakeFragment<BillDetailsState, BillDetailsViewModel>(),
    PartnerSelectionListener {

    companion object {
        /** The click handlers by name, for BillDetailsClickListener. */
        @JvmStatic fun onPayButtonClicked(fragment: BillDetailsFragment, view: View) = fragment.requireView().findViewById<View>(R.id.payButton).performClick()
        @JvmStatic fun onDownloadBillCopyClicked(fragment: BillDetailsFragment, view: View) = fragment.requireView().findViewById<View>(R.id.downloadBillCopyTextView).performClick()
        @JvmStatic fun onChangeToEBillClicked(fragment: BillDetailsFragment, view: View) = fragment.requireView().findViewById<View>(R.id.changeToEBillButton).performClick()
        @JvmStatic fun onPartnerViewClicked(fragment: BillDetailsFragment, view: View) = fragment.requireView().findViewById<View>(R.id.partner_view).performClick()
        @JvmStatic fun onToolbarBackClicked(fragment: BillDetailsFragment, view: View) = fragment.requireView().findViewById<View>(R.id.toolbarLeftIcon).performClick()

        /**
         * Bundle key read by initArguments; whoever builds this fragment must put the selection
         * under this exact string.
         */
        private const val BILL_DETAILS_DATA_KEY = "BILL_DETAILS_DATA_KEY"
    }

    /**
     * Set in initArguments from onViewCreated and read in onViewStateRestored; the fragment
     * lifecycle runs onViewCreated first, so the lateinit is set by then.
     */
    private lateinit var billDetailsData: BillDataSelection

    override fun getViewResource(): Int = R.layout.bill_details_fragment

    /**
     * Gets the view model factory from the application's injector; if the application is not an
     * EonApplication or has no injector, the chain yields null and the exception is thrown.
     */
    override fun provideViewModel(): BillDetailsViewModel =
        (context?.applicationContext as? EonApplication)
            ?.injector?.viewModelFactory()
            ?.let { ViewModelProviders.of(this, it).get(
                BillDetailsViewModel::class.java
            ) }
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")

    override fun render(viewState: BillDetailsState) {
        // Dispatches to the overload for the concrete state type; other BillDetailsState subtypes
        // render nothing.
        when (viewState) {
            is Loading -> render(viewState)
            is BillDetailsReady -> render(viewState)
        }
    }

    private fun render(viewState: Loading) {
        // The partner view is bound even while loading, so the selected partner shows before the
        // bill arrives.
        requireView().findViewById<PartnerView>(R.id.partner_view).bindPartner(viewState.partnerViewPresentationModel)
        requireView().findViewById<ConstraintLayout>(R.id.billDetailsReadyLayout).visibility = View.GONE
        requireView().findViewById<MaterialCardView>(R.id.loadingView).visibility = View.VISIBLE
    }

    /**
     * Runs each time a BillDetailsReady state is rendered, so the billing_bill_view event is
     * logged once per such render, with the bill amount as its value.
     */
    private fun render(viewState: BillDetailsReady) {
        requireView().findViewById<ConstraintLayout>(R.id.billDetailsReadyLayout).visibility = View.VISIBLE
        requireView().findViewById<MaterialCardView>(R.id.loadingView).visibility = View.GONE
        // Log the bill view both locally and to analytics
        val bundle = bundleOf("value" to viewState.detailsPresentationModel.amount)
        Logger.tree.log("name=billing_bill_view;parameters=$bundle")
        firebaseAnalytics.logEvent("billing_bill_view", bundle)
        requireView().findViewById<PartnerView>(R.id.partner_view).bindPartner(viewState.partnerViewPresentationModel)
        // The state's own details model is passed separately, so the shared fields are filled by
        // type-independent code before the subtype-specific render runs.
        render(viewState, viewState.detailsPresentationModel)
    }

    private fun render(
        viewState: BillDetailsReady,
        presentationModel: BillPresentationModel
    ) {

        requireView().findViewById<TextView>(R.id.bill_details_premise_address).text =
            presentationModel.premiseAddress

        // Electricity and gas each get their own icon and title; every other service type hides
        // both views.
        when(presentationModel.serviceType) {
            ServiceType.ELECTRICAL -> {
                requireView().findViewById<AppCompatImageView>(R.id.premiseTypeIcon).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.premiseTypeTextView).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.premiseTypeIcon)
                    .setImageResource(R.drawable.ic_electricity_24dp)
                requireView().findViewById<TextView>(R.id.premiseTypeTextView).text =
                    getString(R.string.bill_details_electricity_title)
            }
            ServiceType.GAS ->  {
                requireView().findViewById<AppCompatImageView>(R.id.premiseTypeIcon).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.premiseTypeTextView).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.premiseTypeIcon)
                    .setImageResource(R.drawable.ic_gas_24dp)
                requireView().findViewById<TextView>(R.id.premiseTypeTextView).text =
                    getString(R.string.bill_details_gas_title)
            }
            else -> {
                requireView().findViewById<AppCompatImageView>(R.id.premiseTypeIcon).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.premiseTypeTextView).visibility = View.GONE
                // Hidden views still get the electricity icon and title, so their content is set
                // in every branch.
                requireView().findViewById<AppCompatImageView>(R.id.premiseTypeIcon)
                    .setImageResource(R.drawable.ic_electricity_24dp)
                requireView().findViewById<TextView>(R.id.premiseTypeTextView).text =
                    getString(R.string.bill_details_electricity_title)
            }
        }

        requireView().findViewById<TextView>(R.id.bill_details_account_number).text = presentationModel.accountNumber

        requireView().findViewById<TextView>(R.id.bill_details_number).text = presentationModel.billNumber

        // The product-fee notice card appears only when the model flags that the bill may include
        // product fees.
        requireView().findViewById<CommonCardView>(R.id.billMayIncludeProductFeesCardView).visibility =
            if(presentationModel.mayIncludeProductFees){ View.VISIBLE }else{ View.GONE }

        // Formats the amount with the model's currency and the current context's locale resources.
        requireView().findViewById<TextView>(R.id.bill_details_amount).text =
            NumberFormats.formatCurrency(presentationModel.amount, presentationModel.currency, requireContext())

        requireView().findViewById<TextView>(R.id.bill_details_billing_mode).text = presentationModel.billingMode
        requireView().findViewById<TextView>(R.id.bill_details_invoice_type_value).text = presentationModel.invoiceType
        // The period string resource takes two arguments, the formatted start and end dates of the
        // accounting period.
        requireView().findViewById<TextView>(R.id.bill_details_period).text =
            getString(R.string.bill_details_period,
                DateFormats.formatDate(presentationModel.accountingPeriodStart),
                DateFormats.formatDate(presentationModel.accountingPeriodEnd))

        // Bills and invoices differ in the payment-date row, amount colour, top message and pay
        // button; a model of any other subtype leaves those views as they were.
        if(presentationModel is BillDetailsPresentationModel) {
            render(presentationModel)
        } else if(presentationModel is InvoiceDetailsPresentationModel) {
            render(presentationModel)
        }

        requireView().findViewById<View>(R.id.downloadBillCopyButtonDividerView).visibility =
            if(presentationModel.isPdfAvailable){ View.VISIBLE }else{ View.GONE }

        // The download link is hidden while a download is running and its spinner takes its place;
        // both stay hidden when no PDF is available.
        requireView().findViewById<TextView>(R.id.downloadBillCopyTextView).visibility =
            if(presentationModel.isPdfAvailable && !viewState.isDownloadingPdf){ View.VISIBLE }else{ View.GONE }

        // The label says original when the PDF is authentic and copy otherwise.
        requireView().findViewById<TextView>(R.id.downloadBillCopyTextView).text =
            getString( if(presentationModel.isPdfAuthentic){ R.string.bill_details_download_invoice_action_original }else{ R.string.bill_details_download_invoice_action_copy }
            )
        requireView().findViewById<EonLoadingView>(R.id.downloadBillCopyLoadingView).visibility =
            if(viewState.isDownloadingPdf){ View.VISIBLE }else{ View.GONE }

        // Reads canSwitchToEBill from the state's model, which is the same object passed in as
        // presentationModel when called from the ready render.
        requireView().findViewById<Button>(R.id.changeToEBillButton).visibility = if(viewState.detailsPresentationModel.canSwitchToEBill){ View.VISIBLE }else{ View.GONE }
    }

    private fun render(presentationModel: BillDetailsPresentationModel) {

        // The top message card is shown only for expired bills.
        requireView().findViewById<CommonCardView>(R.id.topMessageCardView).visibility =
            if(presentationModel.isExpired){ View.VISIBLE }else{ View.GONE }

        requireView().findViewById<TextView>(R.id.bill_package_details_payment_date_label).setText(R.string.bill_details_payment_date_label)
        // For an expired bill the row shows how many whole days have passed since the expiry date;
        // otherwise it shows the expiry date itself.
        requireView().findViewById<TextView>(R.id.bill_package_details_payment_date_value).text =
            if(presentationModel.isExpired){
                // Days passed since the payment deadline
                getString(R.string.bill_details_payment_date_overdue,
                    presentationModel.expiryDate.until(
                        OffsetDateTime.now(),
                        ChronoUnit.DAYS).toInt())
            }else{
                // Not-yet-expired bills show the plain formatted deadline.
                DateFormats.formatDate(presentationModel.expiryDate)
            }

        // Expired bills get a red amount, the rest dark slate gray, so the colour is reset
        // whenever a new state is rendered.
        requireView().findViewById<TextView>(R.id.bill_details_amount).setTextColor(
            if(presentationModel.isExpired){
                ColorResolver.getColor(requireContext(), R.color.eon_red)
            }else{
                ColorResolver.getColor(requireContext(), R.color.eon_dark_slate_gray)
            } )

        // The pay button depends only on the model's isPayable flag, independent of expiry.
        requireView().findViewById<Button>(R.id.payButton).visibility =
            if(presentationModel.isPayable){ View.VISIBLE }else{ View.GONE }
    }

    /**
     * Invoices are never payable here: the top card and pay button are hidden and the amount uses
     * the neutral colour.
     */
    private fun render(presentationModel: InvoiceDetailsPresentationModel){
        requireView().findViewById<CommonCardView>(R.id.topMessageCardView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.bill_details_amount)
            .setTextColor(ColorResolver.getColor(requireContext(), R.color.eon_dark_slate_gray))

        // The same label and value views are reused, relabelled from payment date to fulfillment
        // date.
        requireView().findViewById<TextView>(R.id.bill_package_details_payment_date_label).setText(R.string.bill_details_fulfillment_date_id)
        // A null fulfillment date shows the unknown-date string instead.
        requireView().findViewById<TextView>(R.id.bill_package_details_payment_date_value).text =
            presentationModel.fulfillmentDate?.let { DateFormats.formatDate(it) }
                ?: getString(R.string.bill_details_fulfillment_date_unknown)
        requireView().findViewById<Button>(R.id.payButton).visibility = View.GONE
    }

    /**
     * Returns null when the host activity does not implement PartnerSelectorHandler, which turns
     * partner clicks and lookups into no-ops.
     */
    private fun getPartnerSelectorHandler(): PartnerSelectorHandler? =
        activity as? PartnerSelectorHandler

    private fun initArguments() {
        // A missing key throws IllegalArgumentException; a present key whose value is null or not
        // a BillDataSelection throws IllegalStateException.
        requireArguments().let {
            if(!it.containsKey(BILL_DETAILS_DATA_KEY)){
                throw IllegalArgumentException(
                    "Bundle has no key $BILL_DETAILS_DATA_KEY")
            }
            billDetailsData = (it.get(BILL_DETAILS_DATA_KEY) as? BillDataSelection) ?:
                throw IllegalStateException("Wrong type found in Bundle for key $BILL_DETAILS_DATA_KEY")
        }
    }

    private fun initListeners(){

        requireView().findViewById<Button>(R.id.payButton).setOnClickListener {
            // The click does nothing unless the current state is ready and its model is a bill,
            // since invoices cannot be paid.
            val readyState = viewModel.state.value as? BillDetailsReady ?: return@setOnClickListener
            val billModel = readyState.detailsPresentationModel as? BillDetailsPresentationModel
                ?: return@setOnClickListener
            val bundle = bundleOf("value" to billModel.amount)
            Logger.tree.log("name=billing_bill_start_payment;parameters=$bundle")
            firebaseAnalytics.logEvent("billing_bill_start_payment", bundle)
            // Opens the summary screen with a single-item array built from this bill's fields;
            // nothing opens if no navigator is found for this fragment.
            NavigatorProvider.navigatorOf(this)?.add(
                BillsSummaryFragment.newInstance(
                    arrayOf(
                        BillSummaryItemModel(
                            billModel.billId,
                            billModel.accountNumber,
                            billModel.serviceType,
                            billModel.billNumber,
                            billModel.isExpired,
                            billModel.expiryDate,
                            billModel.amount,
                            billModel.currency,
                            4,
                            billModel.selectedBillData
                        )
                    )
                )
            )
        }

        // Logs the download event before any permission check, so it is recorded even if
        // permission is later denied.
        requireView().findViewById<TextView>(R.id.downloadBillCopyTextView).setOnClickListener {
            Logger.tree.log("name=billing_bill_download;parameters=null")
            firebaseAnalytics.logEvent("billing_bill_download", null)
            // Storage permissions are only needed below Android 10
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                downloadInvoices()
            } else {
                // Below Android 10 downloading needs storage permissions; if they are missing, the
                // request result arrives in onRequestPermissionsResult under request code 0.
                val permissions = StoragePermissions.STORAGE_PERMISSIONS
                if (PermissionUtils.hasPermissions(requireActivity(), *permissions)) {
                    downloadInvoices()
                } else {
                    requestPermissions(permissions, 0)
                }
            }
        }

        // Opens the e-bill screen with ACCOUNT_NUMBER_KEY present in its arguments but holding
        // null.
        requireView().findViewById<Button>(R.id.changeToEBillButton).setOnClickListener {
            NavigatorProvider.navigatorOf(this)?.add(
                EBillFragment().apply {
                    arguments = Bundle().apply { putString("ACCOUNT_NUMBER_KEY", null) }
                }
            )
        }
    }

    private fun initPartnerView(){
        // Tapping the partner view asks the host activity to show the partner selector, if it
        // implements PartnerSelectorHandler.
        requireView().findViewById<PartnerView>(R.id.partner_view).setOnClickListener {
            getPartnerSelectorHandler()?.showPartnerSelector()
        }

        // outlineAmbientShadowColor and outlineSpotShadowColor exist only from Android 9 (API 28),
        // hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            requireView().findViewById<PartnerView>(R.id.partner_view).outlineAmbientShadowColor =
                ColorResolver.getColor(requireContext(), R.color.eon_transparent_black)
            requireView().findViewById<PartnerView>(R.id.partner_view).outlineSpotShadowColor =
                ColorResolver.getColor(requireContext(), R.color.eon_transparent_black)
        }
    }

    private fun initToolbar(){
        // The title is set even when the host is not a ToolbarActivity; everything after the early
        // return is skipped in that case.
        requireView().findViewById<TextView>(R.id.bill_details_header_toolbar_title).setText(R.string.bill_details_header_title)

        val activity = activity as? ToolbarActivity ?: return

        activity.setToolbar(requireView().findViewById<Toolbar>(R.id.bill_details_toolbar))

        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setImageResource(
            R.drawable.ic_back)
        // The back icon pops this fragment through the navigator; with no navigator the tap does
        // nothing.
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setOnClickListener {
            NavigatorProvider.navigatorOf(this)?.pop()
        }
        requireView().findViewById<Toolbar>(R.id.bill_details_toolbar)
            .setBackgroundResource(R.drawable.view_white_background_with_shadow_bottom_small)
    }

    /**
     * Used both by the download link and after storage permission is granted; onEvent handles
     * InvoiceDownloadSuccess events.
     */
    fun downloadInvoices(){
        viewModel.execute(
            true,
            DownloadInvoicesAction(viewModel, null)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onEvent(event: OneShotEvent) {
        when(event) {
            is InvoiceDownloadSuccess -> {
                // Several files only raise a toast, and exactly one file is opened in a viewer; an
                // empty list does nothing.
                if(event.downloadedFiles.size > 1){
                    Toast.makeText(requireContext(), getString(R.string.bill_details_download_invoice_all_success), Toast.LENGTH_LONG)
                        .show()
                } else if(event.downloadedFiles.size == 1){
                    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
                    // A cast, not a safe cast, so an element of another type throws
                    // ClassCastException here.
                    val docUri = event.downloadedFiles.first() as DownloadedFile
                    intent.setDataAndType(docUri.uri, docUri.mimeType)
                    // Lets the viewer app read the content URI of the downloaded file.
                    intent.flags = android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
                    try {
                        startActivity(intent)
                    } catch (e: Exception){
                        Logger.logException(e)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Start, failure and success of a partner change are all handled the same way, by
     * FragmentHelper.handlePartnerChange.
     */
    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        FragmentHelper.handlePartnerChange(this)
    }

    override fun onPartnerSelectionChangeFailed(errorResult: PartnerSelectionError) {
        FragmentHelper.handlePartnerChange(this)
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        FragmentHelper.handlePartnerChange(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Matches the request code used in the download click handler; the download starts only if
        // all requested permissions were granted, and nothing happens on denial.
        if(requestCode == 0 && PermissionUtils.allGranted(*grantResults)){
            downloadInvoices()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read first because initListeners and onViewStateRestored depend on the
        // selection.
        initArguments()
        initToolbar()
        initPartnerView()
        initListeners()
    }

    /**
     * Each time the view state is restored, a Loading state is set and the bill is reloaded for
     * the currently selected partner, which may be null.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val partnerSelectorHandler = getPartnerSelectorHandler()
        val selectedPartner = partnerSelectorHandler?.selectedPartner
        // The selection type decides which loading action is started
        when(billDetailsData.type - 1){
            0 -> {
                viewModel.viewState = Loading(selectedPartner)
                viewModel.execute(
                    true,
                    LoadBillWithoutPartnerAction(viewModel, billDetailsData.index, selectedPartner, null))
            }
            1 -> {
                viewModel.viewState = Loading(selectedPartner)
                viewModel.execute(
                    true,
                    LoadBillWithPartnerAction(viewModel, billDetailsData.index, selectedPartner, null))
            }
        }
    }
}
