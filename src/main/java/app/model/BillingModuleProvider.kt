/*
 * Gives the billing lists one shared section header row delegate.
 */
package app.model

import adapter.ListItem
import app.cards.HolderBinder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.renvolio.android.R
import sectionheader.BillingSectionHeaderItem

/** The section header row that the lists share. */
object BillingModuleProvider {

    /**
     * Every call builds a new delegate for BillingSectionHeaderItem rows, bound with HolderBinder
     * kind 5.
     */
    fun delegate() = adapterDelegate<BillingSectionHeaderItem, ListItem>(R.layout.item_section_header) {
        bind(HolderBinder(this, 5))
    }
}
