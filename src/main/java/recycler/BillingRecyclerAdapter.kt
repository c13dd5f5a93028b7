package recycler

import adapter.ListItem
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import java.util.concurrent.Executor

/**
 * The list adapter of every screen: each row type comes from one of the given delegates, and a new
 * list is diffed against the shown one by row equality.
 */
class BillingRecyclerAdapter(vararg delegates: AdapterDelegate<List<ListItem>>) :
    AsyncListDifferDelegationAdapter<ListItem>(
        // The diff runs on the calling thread, so the rows are in place when the post lands.
        AsyncDifferConfig.Builder(ListItemDiffCallback).setBackgroundThreadExecutor(Executor { it.run() }).build(),
        *delegates
    ) {

    constructor(delegates: List<AdapterDelegate<List<ListItem>>>) : this(*delegates.toTypedArray())

    fun submitList(list: List<ListItem>?) {
        items = list
    }

    fun submitItems(list: List<ListItem>) = submitList(list)

    override fun setItems(items: List<ListItem>?) = super.setItems(items)

    private object ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            oldItem.javaClass == newItem.javaClass && oldItem == newItem

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    }
}
