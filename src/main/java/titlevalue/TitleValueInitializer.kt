package titlevalue

import app.billing.ItemBinder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

/** Binds the row's title, value, divider and badge. */
object TitleValueInitializer : (AdapterDelegateViewHolder<TitleValueItem>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<TitleValueItem>) {
        holder.bind(ItemBinder(holder, 11))
    }
}
