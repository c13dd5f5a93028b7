package nointernet

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sendphoto.NoInternetItem

/** Picks the send row of the photo reading summary. */
object NoInternetBinder : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int): Boolean = item is NoInternetItem
}

/** Inflates the send row under its parent. */
object NoInternetViewInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
}
