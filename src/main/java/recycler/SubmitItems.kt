package recycler

import adapter.ListItem

/** Shows [items] in order, leaving out the rows that are absent (null). */
fun BillingRecyclerAdapter.submitItems(items: List<ListItem?>) {
    setItems(items.filterNotNull())
}

fun BillingRecyclerAdapter.submit(items: List<ListItem>) {
    setItems(items)
}
