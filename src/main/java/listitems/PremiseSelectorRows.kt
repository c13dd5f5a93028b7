package listitems

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import extensions.PremiseRowBinder
import premises.ItemClickState
import premises.PremiseItem

/** Picks the premise rows of the premise selectors. */
object ItemBinder : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int): Boolean = item is PremiseItem
}

/** Binds a premise row; a tap reports the premise to the screen (or dialog) that shows the list. */
object ItemInitializer : (AdapterDelegateViewHolder<ListItem>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<ListItem>) {
        holder.itemView.setOnClickListener {
            val screen = FragmentManager.findFragment<Fragment>(holder.itemView) as? ItemClickState
            screen?.onPremiseSelected(holder.item as PremiseItem)
        }
        holder.bind { PremiseRowBinder.bind(holder.item as PremiseItem, holder.itemView) }
    }
}

/** Inflates a premise row under its list. */
object ItemViewFactory : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
}
