/*
 * Supplies the functions an adapter delegate needs for the premise header row. The binder's check
 * decides which list items use this row, the view factory inflates the given layout without
 * attaching it, and the initializer writes the premise address when a row is bound.
 */
package billingrow

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.installment.header.InstallmentPremiseModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.renvolio.android.R

/** The premise header row of the installment billing editor. */
object BillingItemBinder : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is InstallmentPremiseModel
}

/** Shows the premise address. */
object BillingItemInitializer : (AdapterDelegateViewHolder<ListItem>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<ListItem>) {
        holder.bind {
            // The cast relies on the row being used only for items that pass BillingItemBinder's
            // InstallmentPremiseModel check.
            holder.itemView.findViewById<TextView>(R.id.addressTextView).text = (holder.item as InstallmentPremiseModel).premise.address
        }
    }
}

object LoadingViewState : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
}
