package app.cards

import android.content.Context
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

/**
 * The row that a list binder fills: its view, its current item and its context, taken from either
 * kind of adapter-delegate holder (the plain one or the layout-container one).
 */
class RowHolder private constructor(val itemView: View, private val currentItem: () -> Any?) {

    constructor(holder: AdapterDelegateViewHolder<*>) : this(holder.itemView, { holder.item })

    constructor(holder: AdapterDelegateLayoutContainerViewHolder<*>) : this(holder.itemView, { holder.item })

    val item: Any?
        get() = currentItem()

    val context: Context
        get() = itemView.context

    fun getString(resId: Int): String = context.getString(resId)

    fun getString(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)
}
