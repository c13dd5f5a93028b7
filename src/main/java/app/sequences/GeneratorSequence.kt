package app.sequences

/**
 * A sequence whose first value comes from [generator] and each next one from [nextFunction]
 * applied to the previous value; it ends at the first null.
 */
class GeneratorSequence<T : Any>(val generator: () -> T?, val nextFunction: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
