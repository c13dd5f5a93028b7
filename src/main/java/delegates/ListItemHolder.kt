package delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder

/**
 * The row an ExpandableView belongs to, so the panel can reach the row's other views when it
 * expands or collapses.
 */
class ListItemHolder(@JvmField val holder: AdapterDelegateLayoutContainerViewHolder<*>)
