package inforow

import adapter.ListItem
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.renvolio.android.R

/** A line of information between the fields of a form. */
data class InfoRowItem(val textRes: Int) : ListItem

fun infoRowAdapterDelegate() = adapterDelegate<InfoRowItem, ListItem>(R.layout.item_info_row) {
    bind { (itemView as TextView).setText(item.textRes) }
}
