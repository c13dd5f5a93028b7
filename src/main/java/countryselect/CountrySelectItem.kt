package countryselect

import adapter.ListItem
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.renvolio.android.R
import form.ItemType

/** The country field of an address form: the chosen country's name, the names to pick from. */
class CountrySelectItem(
    @JvmField var countryName: String,
    @JvmField val items: List<String>,
    @JvmField val enabled: Boolean,
) : ListItem, ItemType {
    override fun getId(): Int = 3

    override val value: Any? get() = countryName
}

/** The country field; a tap on it goes to [onClick], which opens the country picker. */
fun countrySelectAdapterDelegate(onClick: (CountrySelectItem) -> Unit) = adapterDelegate<CountrySelectItem, ListItem>(R.layout.item_country_select) {
    val countryView = findViewById<TextView>(R.id.countrySelectTextView)
    itemView.setOnClickListener { onClick(item) }
    bind {
        countryView.text = item.countryName
    }
}
