package app.model

import adapter.ListItem
import app.cards.HolderBinder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.renvolio.android.R
import placeholder.PlaceholderItem

/** The empty spacer row that the lists share. */
object ServiceProvider {

    fun delegate() = adapterDelegate<PlaceholderItem, ListItem>(R.layout.item_placeholder) {
        bind(HolderBinder(this, 8))
    }
}
