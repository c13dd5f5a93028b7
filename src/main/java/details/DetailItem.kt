package details

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.renvolio.android.R

/** A row of the profile details: an icon, what the value is, and the value (textsize in sp). */
data class DetailItem(
    val icon: Int,
    val description: Int,
    val value: String?,
    val valueFontSize: Float = 14F,
) : ListItem

/** Matches the detail rows. */
object DetailItemMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is DetailItem
}

/** Shows the icon, the description and the value of a detail row. */
object DetailItemBinder : (AdapterDelegateViewHolder<DetailItem>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<DetailItem>) = with(holder) {
        bind {
            findViewById<ImageView>(R.id.detailIcon).setImageResource(item.icon)
            findViewById<TextView>(R.id.detailDescription).setText(item.description)
            findViewById<TextView>(R.id.detailValue).apply {
                text = item.value
                textSize = item.valueFontSize
            }
        }
    }
}

/** Inflates a detail row. */
object DetailItemInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
}
