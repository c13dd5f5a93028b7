package delegates

import adapter.ListItem
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.renvolio.android.R
import premises.DividerItem
import premises.ServiceIconItem
import sectiontitle.SectionTitleItem

/** Rows of the user id list: the section title, the divider under it and a premise with its icons. */
fun sectionTitleDelegate() = adapterDelegate<SectionTitleItem, ListItem>(R.layout.item_section_title) {
    bind {
        (itemView as TextView).setText(item.titleRes)
    }
}

fun premiseDelegate() = adapterDelegate<DividerItem, ListItem>(R.layout.item_divider) {}

/** A premise row; a tap goes to [listener] when there is one. */
fun premiseListDelegate(listener: ((ServiceIconItem) -> Unit)?) =
    adapterDelegate<ServiceIconItem, ListItem>(R.layout.item_premise_row) {
        listener?.let { onClick -> itemView.setOnClickListener { onClick(item) } }
        bind {
            findViewById<TextView>(R.id.premiseAddressTextView).text = item.title
        }
    }
