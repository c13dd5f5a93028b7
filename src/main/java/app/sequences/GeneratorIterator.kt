package app.sequences

/**
 * An [Iterator] that obtains its values from a generator function.
 */
class GeneratorIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {

    /*
     * The iterator's state:
     *
     * -2: nothing computed yet, the initial value is fetched next
     * -1: the next value is computed from the last returned one
     *  0: the sequence has no more values
     *  1: the next value is computed and held in nextValue
     */
    private var state = -2
    private var nextValue: T? = null

    private fun computeNext() {
        // State -1 is set only after returning a non-null value, so nextValue is non-null when the
        // next function is applied.
        val next = if (state == -2) sequence.generator() else sequence.nextFunction(nextValue!!)
        nextValue = next
        state = if (next == null) 0 else 1
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }

        if (state == 0) {
            throw NoSuchElementException()
        }

        @Suppress("UNCHECKED_CAST")
        val result = nextValue as T
        // nextValue is kept, not cleared, because the following computation derives from it.
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }

        return state == 1
    }
}
