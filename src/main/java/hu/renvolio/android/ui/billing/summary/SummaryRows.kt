package hu.renvolio.android.ui.billing.summary

/** A row type of the summary list, by the names the screen gives its parts. */
fun ItemDefinition(layoutId: Int, matcher: Any, initializer: Any, inflater: Any) = adapter.ItemDefinition(layoutId, matcher, initializer, inflater)
