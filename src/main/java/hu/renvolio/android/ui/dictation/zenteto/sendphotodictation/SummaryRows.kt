package hu.renvolio.android.ui.dictation.zenteto.sendphotodictation

import adapter.ListItem
import recycler.BillingRecyclerAdapter

/** Shows the summary's rows in place of the ones shown. */
internal fun BillingRecyclerAdapter.submitItems(rows: List<ListItem>) {
    items = rows
}
