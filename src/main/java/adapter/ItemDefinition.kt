package adapter

import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

/**
 * A list row type in the argument order the screens use (layout, matcher, initializer, inflater),
 * built with the library's public adapterDelegate builder. The screens pass their merged lambda
 * classes, so the arguments are typed loosely and cast here.
 */
@Suppress("UNCHECKED_CAST")
fun ItemDefinition(layout: Int, on: Any, block: Any, layoutInflater: Any): AdapterDelegate<List<ListItem>> =
    adapterDelegate<ListItem, ListItem>(
        layout,
        on as (ListItem, List<ListItem>, Int) -> Boolean,
        layoutInflater as (ViewGroup, Int) -> View,
        block as AdapterDelegateViewHolder<ListItem>.() -> Unit
    )

/**
 * The installment editor's meter row: its date picker's listener (DateSetListener) works on a
 * layout-container holder, so this row is built with that builder.
 */
@Suppress("UNCHECKED_CAST")
fun ItemDefinition(
    layout: Int,
    on: app.installment.edit.EditBillingModelMatcher,
    block: (com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder<ListItem>) -> Unit,
    layoutInflater: app.installment.edit.InflateItemView
): AdapterDelegate<List<ListItem>> =
    com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer<ListItem, ListItem>(
        layout,
        on as (ListItem, List<ListItem>, Int) -> Boolean,
        layoutInflater = layoutInflater as (ViewGroup, Int) -> View,
        block = { block(this) }
    )
