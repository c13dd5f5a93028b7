package functions

/** A callback that answers yes or no. */
typealias BooleanCallback = (Boolean) -> Unit
