/*
 * Gives the billing lists one shared title row delegate.
 */
package app.model

import adapter.ListItem
import app.cards.HolderBinder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.renvolio.android.R
import titles.BillingTitleItem

/** The title row that the lists share. */
object BillingDependencyProvider {

    /**
     * Every call builds a new delegate for BillingTitleItem rows, bound with HolderBinder kind 2.
     */
    fun delegate() = adapterDelegate<BillingTitleItem, ListItem>(R.layout.item_title) {
        bind(HolderBinder(this, 2))
    }
}
