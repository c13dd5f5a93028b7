package extensions

import adapter.ListItem
import android.view.View
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.renvolio.android.R
import loading.LoadingItem

/** The loading row; a tap on it goes to [onClick] when one is given. */
fun loadingDelegate(onClick: View.OnClickListener?) = adapterDelegate<LoadingItem, ListItem>(R.layout.item_loading) {
    itemView.setOnClickListener(onClick)
    bind {
        findViewById<TextView>(R.id.loadingText).setText(item.textRes)
    }
}
