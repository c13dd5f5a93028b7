/*
 * Builds a new adapter delegate on each call, one that shows a BillingTextItem's message resource.
 */
package helpers

import adapter.ListItem
import android.widget.TextView
import billingtext.BillingTextItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.renvolio.android.R

/** The plain text row of the e-bill lists. */
object EBillDependencyProvider {

    fun provideEBill() = adapterDelegate<BillingTextItem, ListItem>(R.layout.item_billing_text) {
        // The layout's root must be a TextView; the cast fails otherwise.
        bind {
            (itemView as TextView).setText(item.messageRes)
        }
    }
}
