/*
 * Shows the invoice history screen: a toolbar with a back arrow, then a list holding the selected
 * partner row, a year-month header and the invoices passed in through the arguments. onViewCreated
 * reads the arguments, sets up the toolbar and logs an analytics event. onViewStateRestored, which
 * runs after it, builds the adapter and list from those items, so initArguments must have run
 * first. A click on an invoice opens a bill details screen for that invoice's id, and the start of
 * a partner change is handed to FragmentHelper.
 */
package hu.renvolio.android.ui.billing.invoicehistory

import base.ToolbarActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.billing2.BillDataSelection
import app.eon.lambda.DispatchLambda
import org.threeten.bp.OffsetDateTime
import adapter.ItemDefinition
import app.model.BillingModuleProvider
import extensions.Navigation as FragmentDisposables
import app.model.FragmentHelper
import app.model.PartnerSelectorDependencyProvider
import hu.renvolio.android.R
import hu.renvolio.android.ui.billing.details.BillDetailsFragment
import hu.renvolio.android.ui.main.MainActivity
import invoiceitems.InvoiceAddressItem
import invoiceitems.InvoiceBackgroundItem
import invoiceitems.InvoiceItemBinder
import invoiceitems.InvoiceItemInflater
import invoiceitems.InvoiceItemMatcher
import logging.Logger
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import partner.model.PartnerViewPresentationModel
import recycler.BillingRecyclerAdapter
import adapter.ListItem
import app.backend.api.PartnerSelectionError
import sectionheader.BillingSectionHeaderItem
import analytics.firebaseAnalytics
import app.common.util.DateFormats

class InvoiceHistoryFragment : Fragment(), PartnerSelectionListener {
    companion object {
        /** The toolbar's back, for ClickHandler. */
        @JvmStatic fun onBackClicked(fragment: InvoiceHistoryFragment, view: View?) = FragmentDisposables.navigator(fragment)?.back()

        private const val INVOICE_ITEMS_KEY = "INVOICE_ITEMS_KEY"
    }

    /**
     * Held only while the view exists and released in onDestroyView.
     */
    private var invoiceHistoryAdapter: BillingRecyclerAdapter? = null
    private lateinit var invoiceHistoryItems: Array<InvoiceAddressItem>

    /**
     * Looked up from the current activity on every access; it is null when the fragment is
     * detached or the activity does not implement PartnerSelectorHandler.
     */
    private val partnerSelectorHandler: PartnerSelectorHandler?
        get() = activity as? PartnerSelectorHandler

    private fun initArguments() {
        requireArguments().apply {
            // A missing array yields an empty list, while any element that is not an
            // InvoiceAddressItem makes the cast throw.
            invoiceHistoryItems = getParcelableArray(INVOICE_ITEMS_KEY)?.map { it as InvoiceAddressItem }?.toTypedArray() ?: emptyArray()
        }
    }

    private fun initInvoiceHistoryRecyclerView() {
        // The handler may be null here and is passed on as it is.
        val partnerSelectionHandler = partnerSelectorHandler.let { PartnerSelectorDependencyProvider.delegate(it) }
        val billingModuleProvider = BillingModuleProvider.delegate()
        val invoiceItemBinder = InvoiceItemBinder.ADDRESS_ITEM
        val invoiceItemMatcher = InvoiceItemMatcher.ADDRESS_ITEM
        val invoiceItemInflater = InvoiceItemInflater.ADDRESS_ITEM
        val invoiceItemDefinition = ItemDefinition(R.layout.invoice_address_item, invoiceItemMatcher, invoiceItemBinder, invoiceItemInflater)
        // Binder that hands clicks back to this fragment
        val invoiceHistoryHeaderBinder = DispatchLambda(this, 26)
        val invoiceHistoryHeaderMatcher = InvoiceItemMatcher.BACKGROUND_HEADER
        val invoiceHistoryHeaderInflater = InvoiceItemInflater.BACKGROUND_HEADER
        val invoiceHistoryHeaderItemDefinition = ItemDefinition(R.layout.invoice_background_header, invoiceHistoryHeaderMatcher, invoiceHistoryHeaderBinder, invoiceHistoryHeaderInflater)
        invoiceHistoryAdapter = BillingRecyclerAdapter(partnerSelectionHandler, billingModuleProvider, invoiceItemDefinition, invoiceHistoryHeaderItemDefinition)

        requireView().findViewById<RecyclerView>(R.id.invoice_history_items).apply {
            adapter = invoiceHistoryAdapter
            // Disables item animations for this list.
            itemAnimator = null
        }

        // The header shows the month of the first invoice that has a date, or the current month
        // when none does, including when the list is empty.
        val yearMonth = invoiceHistoryItems.firstOrNull { it.date != null }?.date ?: OffsetDateTime.now()
        val selectedPartner = (partnerSelectorHandler as MainActivity?)?.selectedPartner

        // Partner row and month header come before the invoices
        val invoiceItems = arrayListOf<ListItem?>(
            selectedPartner, BillingSectionHeaderItem(
                headerText = DateFormats.formatYearMonth(yearMonth)
            )
        )

        // Each invoice is followed by a background item carrying its index and whether it is the
        // last one; for three invoices the list reads partner, header, inv0, bg(0,false), inv1,
        // bg(1,false), inv2, bg(2,true).
        invoiceHistoryItems.forEachIndexed { index, invoiceItem ->
            invoiceItems.add(invoiceItem)
            invoiceItems.add(InvoiceBackgroundItem(index, index == invoiceHistoryItems.size - 1))
        }

        // Drops the partner row when no partner is selected, so the header then comes first.
        invoiceHistoryAdapter?.setItems(invoiceItems.filterNotNull())
    }

    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.toolbar_title).setText(R.string.invoice_history_title)

        // When the activity is not a ToolbarActivity, only the title is set and the back arrow and
        // background are left as they are.
        val activity = activity as? ToolbarActivity ?: return

        activity.setToolbar(requireView().findViewById(R.id.my_toolbar))

        requireView().findViewById<AppCompatImageView>(R.id.toolbar_back_imageView).apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_arrow_back_black_24dp)
            setOnClickListener {
                FragmentDisposables.navigator(this@InvoiceHistoryFragment)?.back()
            }
        }

        requireView().findViewById<Toolbar>(R.id.my_toolbar).setBackgroundResource(R.drawable.obscure_view_gradient)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_invoice_history, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        invoiceHistoryAdapter = null
    }

    /**
     * The index refers to invoiceHistoryItems, so an index outside that array throws.
     */
    fun onInvoiceDetailsClicked(invoiceIndex: Int) {
        invoiceHistoryItems[invoiceIndex]
            .let { invoiceItem ->
                FragmentDisposables.navigator(this)?.open(
                    BillDetailsFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("BILL_DETAILS_DATA_KEY", BillDataSelection(invoiceItem.id, 1))
                        }
                    }
                )
            }
    }

    override fun onPartnerSelectionChangeFailed(errorResult: PartnerSelectionError) {

    }

    /**
     * Only the start of a partner change is acted on; the changed and failed callbacks do nothing.
     */
    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        FragmentHelper.handlePartnerSelectionChange(this)
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must precede the analytics below and the list setup in onViewStateRestored, which both
        // read invoiceHistoryItems.
        initArguments()
        initToolbar()

        // The event carries the summed amount of all invoices and their count; with no invoices
        // the sum is zero and the count is 0.
        val bundle = bundleOf(
            Pair(
                "value", invoiceHistoryItems.sumOf {
                    it.amount
                }
            ),
            Pair("number_of_bills", invoiceHistoryItems.size)
        )
        Logger.debug("name=billing_bill_list;parameters=$bundle")
        firebaseAnalytics.logEvent("billing_bill_list", bundle)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Rebuilds the adapter and the whole list each time view state is restored.
        initInvoiceHistoryRecyclerView()
    }
}
