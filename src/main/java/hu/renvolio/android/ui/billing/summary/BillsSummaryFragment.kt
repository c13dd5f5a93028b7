/*
 * Shows a summary of the bills passed in its arguments, with their total, and starts payment of
 * them. The bill models arrive as a Parcelable array through newInstance. onViewCreated reads them
 * into billListItems, and they then feed the list, the total, both analytics events and the bundle
 * handed to PaymentConfirmationFragment. The fragment lifecycle runs onViewCreated before
 * onViewStateRestored, which matters because the list and total setup read billListItems. The
 * adapter lives only as long as the view and is rebuilt on each view state restore.
 */
package hu.renvolio.android.ui.billing.summary

import base.ToolbarActivity
import recycler.BillingRecyclerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.login.flow.BackPressable
import adapter.ItemDefinition
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Currency
import hu.renvolio.android.ui.billing.paymentconfirmation.PaymentConfirmationFragment
import logging.Logger
import extensions.findBackNavigator
import separatoritem.ItemInflater
import separatoritem.ItemInitializer
import separatoritem.ListItemSeparator
import separatoritem.SeparatorMatcher
import app.adapter.BillSummaryItemMatcher
import app.adapter.BillSummaryItemModel
import app.adapter.LayoutInflatingFunction
import app.adapter.ShadowColorInitializer
import analytics.firebaseAnalytics
import util.formatCurrency

class BillsSummaryFragment : Fragment(), BackPressable {
    private var billsSummaryAdapter: BillingRecyclerAdapter? = null
    /**
     * Filled by initArguments, so reading it before onViewCreated throws because the property is
     * lateinit.
     */
    private lateinit var billListItems: Array<BillSummaryItemModel>

    private fun initArguments() {
        // A missing array gives an empty list, and any element that is not a BillSummaryItemModel
        // makes the cast throw ClassCastException.
        billListItems = requireArguments().getParcelableArray(SELECTED_BILL_ITEMS_KEY)
            ?.map { it as BillSummaryItemModel }
            ?.toTypedArray() ?: emptyArray()
    }

    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.toolbarTitleText).setText(R.string.billing)
        (activity as? ToolbarActivity)?.let { toolbarActivity ->
            toolbarActivity.setToolbar(requireView().findViewById<Toolbar>(R.id.billingToolbar))
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_back)
                setOnClickListener { navigateBack() }
            }
            requireView().findViewById<Toolbar>(R.id.billingToolbar).setBackgroundResource(R.drawable.bg_toolbar)
        }
    }

    private fun initBillsSummaryRecyclerView() {
        billsSummaryAdapter = BillingRecyclerAdapter(
            ItemDefinition(
                layoutId = R.layout.item_bills_summary,
                matcher = BillSummaryItemMatcher.INSTANCE,
                initializer = ShadowColorInitializer.INSTANCE,
                inflater = LayoutInflatingFunction.INSTANCE
            ),
            ItemDefinition(
                layoutId = R.layout.item_bills_summary_separator,
                matcher = SeparatorMatcher,
                initializer = ItemInitializer,
                inflater = ItemInflater
            )
        )
        requireView().findViewById<RecyclerView>(R.id.billItemsRecyclerView).adapter = billsSummaryAdapter
        requireView().findViewById<RecyclerView>(R.id.billItemsRecyclerView).itemAnimator = null
        // The separator is appended after the last bill, so the list holds one item even when no
        // bills were passed.
        billsSummaryAdapter?.submitList(listOf(*billListItems, ListItemSeparator))
    }

    private fun initPayBills() {
        // Example: amounts 1200.0 and 800.5 give 2000.5, shown in the currency of the last bill;
        // with no bills the sum is 0.0 and the currency is Currency.UNKNOWN().
        val sumBillAmount: Double = billListItems.sumByDouble { it.amount }
        val currency = billListItems.lastOrNull()?.currency ?: Currency.UNKNOWN()

        requireView().findViewById<TextView>(R.id.billAmountTextView)
            .text = sumBillAmount.formatCurrency(currency, requireContext())
        requireView().findViewById<Button>(R.id.payBillButton).setOnClickListener { startPayment() }
    }

    private fun navigateBack() {
        // When no back navigator is found, the click does nothing.
        findBackNavigator()?.back()
    }

    private fun startPayment() {
        // The start event is logged before navigation, so it is sent even when no navigator is
        // found and nothing opens.
        logPaymentStartAnalytics()
        findBackNavigator()?.navigateTo(PaymentConfirmationFragment().apply {
            arguments = Bundle().apply {
                // The confirmation screen receives only each bill's selectedBillData, in list
                // order.
                putParcelableArrayList(
                    "KEY_SELECTED_BILLS",
                    billListItems.map { it.selectedBillData }.let(::ArrayList)
                )
            }
        })
    }

    private fun logPaymentStartAnalytics() {
        val amountSumValue = billListItems.sumByDouble { it.amount }
        val numberOfBillsCount = billListItems.size
        // value is the same sum shown on screen and number_of_bills counts the bills passed in, so
        // zero bills log 0.0 and 0.
        val parameters = bundleOf(
            "value" to amountSumValue,
            "number_of_bills" to numberOfBillsCount
        )
        Logger.log("name=$BILLING_PAYMENT_START_EVENT_NAME;parameters=$parameters")
        firebaseAnalytics.logEvent(BILLING_PAYMENT_START_EVENT_NAME, parameters)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_bills_summary, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the adapter from outliving the destroyed view;
        // onViewStateRestored makes a new one.
        billsSummaryAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initToolbar()
        logAnalyticsEventInfo()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        initBillsSummaryRecyclerView()
        initPayBills()
    }

    private fun logAnalyticsEventInfo() {
        val amountSumValue = billListItems.sumByDouble { it.amount }
        val numberOfBillsCount = billListItems.size
        val parameters = bundleOf(
            "value" to amountSumValue,
            "number_of_bills" to numberOfBillsCount
        )
        Logger.log("name=$BILLING_PAYMENT_SUMMARY_EVENT_NAME;parameters=$parameters")
        firebaseAnalytics.logEvent(BILLING_PAYMENT_SUMMARY_EVENT_NAME, parameters)
    }

    companion object {
        private const val BILLING_PAYMENT_SUMMARY_EVENT_NAME = "billing_payment_summary"
        private const val BILLING_PAYMENT_START_EVENT_NAME = "billing_payment_start"
        private const val SELECTED_BILL_ITEMS_KEY = "METER_HISTORY_ITEMS_KEY"

        /**
         * On the JVM both overloads take an array, so this one needs a distinct JVM name to avoid
         * a signature clash.
         */
        @JvmName("newInstanceFromArray")
        fun newInstance(billItems: Array<BillSummaryItemModel>) = newInstance(*billItems)

        fun newInstance(vararg billItems: BillSummaryItemModel) = BillsSummaryFragment().apply {
            // bundleOf stores the array of Parcelable models as a Parcelable array, which
            // initArguments reads back with getParcelableArray.
            arguments = bundleOf(SELECTED_BILL_ITEMS_KEY to billItems)
        }
    }
}
