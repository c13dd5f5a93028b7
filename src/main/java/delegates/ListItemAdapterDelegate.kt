package delegates

import adapter.ItemDefinition

/** A list row type from its layout, matcher, initializer and inflater. */
fun ListItemAdapterDelegate(layout: Int, on: Any, block: Any, layoutInflater: Any) = ItemDefinition(layout, on, block, layoutInflater)
