/*
 * Builds list-row delegates with the adapterDelegates DSL. Each one inflates its layout and looks
 * its views up once, when the holder is made. In bind it copies the item's fields onto those
 * views, turning dp values into pixels with the display density.
 */
package extensions

import adapter.ListItem
import app.cards.CardEventListener
import app.cards.CardPresentationModel
import hu.renvolio.android.ui.common.CommonCardView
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
            // The item's height is in dp: 16 at density 2.75 gives 44 px, and toInt drops any
            // fraction. Assigning layoutParams back makes the view lay itself out again with the
            // new height.
            height = (item.height * context.resources.displayMetrics.density).toInt()
        }
    }
}

fun sectionHeaderAdapterDelegate() = adapterDelegate<BillingSectionHeaderItem, ListItem>(R.layout.item_section_header) {
    val titleView = findViewById<TextView>(R.id.sectionHeaderTextView)
    val dividerView = findViewById<View>(R.id.dividerView)
    bind {
        // Literal text wins over the resource id; with neither, the title is left empty.
        titleView.text = item.text ?: item.textResId?.let { getString(it) }
        // Zero means no text appearance, so the layout's own style stays.
        if (item.textAppearance != 0) {
            TextViewCompat.setTextAppearance(titleView, item.textAppearance)
        }
        val density = context.resources.displayMetrics.density
        // Only top and bottom come from the item, in dp; the side padding keeps the layout's
        // values.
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

/**
 * A card row (title, message, icon; spacing above and below in dp). Its call to action and close
 * control go to [listener] when one is given.
 */
fun cardAdapterDelegate(listener: CardEventListener? = null) = adapterDelegate<CardPresentationModel, ListItem>(R.layout.item_common_card) {
    val cardView = findViewById<CommonCardView>(R.id.commonCardView)
    // These listeners are set once per holder, but item is read when the tap happens, so they
    // report the card bound at that moment. With no listener, taps do nothing.
    cardView.findViewById<View>(R.id.internalButton).setOnClickListener { listener?.onCardCallToActionPressed(item) }
    cardView.findViewById<View>(R.id.commonCardCloseImageView).setOnClickListener { listener?.onCardClosed(item) }
    bind {
        cardView.bind(item)
        val density = context.resources.displayMetrics.density
        itemView.setPadding(0, (item.topSpacing * density).toInt(), 0, (item.bottomSpacing * density).toInt())
    }
}
