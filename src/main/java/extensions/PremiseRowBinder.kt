package extensions

import adapter.ListItem
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.renvolio.android.R
import premises.ItemClickState
import premises.PremiseItem

/** The premise row: its address, indented by the row's start margin; a tap selects the premise. */
object PremiseRowBinder {

    fun bind(presentationModel: PremiseItem, view: View) {
        // The user id list's premise row (item_premise_row) names its address view otherwise.
        val title = view.findViewById<TextView>(R.id.title) ?: view.findViewById<TextView>(R.id.premiseAddressTextView)
        title.text = presentationModel.address
        val start = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, presentationModel.marginStart.toFloat(), view.resources.displayMetrics
        ).toInt()
        title.setPaddingRelative(start, title.paddingTop, title.paddingEnd, title.paddingBottom)
    }

    fun create(listener: ItemClickState?): AdapterDelegate<List<ListItem>> =
        adapterDelegate<PremiseItem, ListItem>(R.layout.view_premise_selector_selected_premise_item) {
            itemView.setOnClickListener { listener?.onPremiseSelected(item) }
            bind { this@PremiseRowBinder.bind(item, itemView) }
        }
}
