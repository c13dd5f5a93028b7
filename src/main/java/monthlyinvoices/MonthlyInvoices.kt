package monthlyinvoices

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** The screen that opens a month of invoices. */
typealias BillingListener = app.billing.BillingActionListener

/** A month row of the invoice list. */
typealias BillingPositionItem = app.billing.BillingPositionItem

object MonthMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is app.billing.BillingPositionItem
}

object MonthInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
}
