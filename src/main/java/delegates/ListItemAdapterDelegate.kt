package delegates

import adapter.ItemDefinition

/** A list row type from its layout, matcher, initializer and inflater. */
fun ListItemAdapterDelegate(layout: Int, on: Any, block: Any, layoutInflater: Any) = ItemDefinition(layout, on, block, layoutInflater)

/** The month row: its binder works on a layout-container holder, so it is built with that builder. */
fun ListItemAdapterDelegate(layout: Int, on: monthlyinvoices.MonthMatcher, block: app.delegates.DelegateFunction, layoutInflater: monthlyinvoices.MonthInflater) =
    com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer<adapter.ListItem, adapter.ListItem>(layout, on, layoutInflater = layoutInflater, block = { block(this) })
