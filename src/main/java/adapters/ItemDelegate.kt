package adapters

import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

/** A row type of a list: its layout, which rows it takes, how it binds them and inflates them. */
inline fun <reified I : T, T> ItemDelegate(
    layout: Int,
    noinline matcher: (T, List<T>, Int) -> Boolean,
    noinline binder: AdapterDelegateViewHolder<I>.() -> Unit,
    noinline inflater: (ViewGroup, Int) -> View,
): AdapterDelegate<List<T>> = adapterDelegate(layout, matcher, inflater, binder)
