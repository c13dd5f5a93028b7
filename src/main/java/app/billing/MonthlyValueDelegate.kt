package app.billing

import adapter.ListItem
import app.delegates.DelegateFunction
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import hu.renvolio.android.R
import monthlyinvoices.MonthInflater
import monthlyinvoices.MonthMatcher

/** The month rows of a list (the meter-reading history months); a tap gives the listener its month. */
fun monthlyValueDelegate(listener: BillingActionListener): AdapterDelegate<List<ListItem>> =
    adapterDelegateLayoutContainer<BillingPositionItem, ListItem>(
        R.layout.item_month_invoice,
        on = MonthMatcher,
        layoutInflater = MonthInflater,
        block = { DelegateFunction(listener, 9).invoke(this) }
    )
