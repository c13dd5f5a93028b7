package hu.renvolio.android.ui.dictation.zenteto.sendphotodictation

import adapter.ListItem
import recycler.BillingRecyclerAdapter

/** The rows the summary's adapter shows now, read the way the screen reads its differ. */
internal class ShownRows(val currentList: List<ListItem>)

internal val BillingRecyclerAdapter.differ: ShownRows
    get() = ShownRows(items.orEmpty())
