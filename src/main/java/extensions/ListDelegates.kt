package extensions

import adapter.ListItem
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.renvolio.android.R
import placeholder.PlaceholderItem
import sectionheader.BillingSectionHeaderItem
import titles.BillingTitleItem

/** Rows that many lists share: the spacer, the section header and the title. */
fun placeholderAdapterDelegate() = adapterDelegate<PlaceholderItem, ListItem>(R.layout.item_placeholder) {
    bind {
        itemView.layoutParams = itemView.layoutParams.apply {
            height = (item.height * context.resources.displayMetrics.density).toInt()
        }
    }
}

fun sectionHeaderAdapterDelegate() = adapterDelegate<BillingSectionHeaderItem, ListItem>(R.layout.item_section_header) {
    val titleView = findViewById<TextView>(R.id.sectionHeaderTextView)
    val dividerView = findViewById<View>(R.id.dividerView)
    bind {
        titleView.text = item.text ?: item.textResId?.let { getString(it) }
        if (item.textAppearance != 0) {
            TextViewCompat.setTextAppearance(titleView, item.textAppearance)
        }
        val density = context.resources.displayMetrics.density
        itemView.setPadding(
            itemView.paddingLeft,
            (item.top * density).toInt(),
            itemView.paddingRight,
            (item.bottom * density).toInt()
        )
        dividerView.visibility = if (item.showDivider) View.VISIBLE else View.GONE
    }
}

fun titleAdapterDelegate() = adapterDelegate<BillingTitleItem, ListItem>(R.layout.item_title) {
    bind {
        (itemView as TextView).setText(item.textRes)
    }
}
