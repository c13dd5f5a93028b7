/*
 * Iterator over chars from first to last by step, moving an int cursor d and clearing c once the
 * cursor has handed out last.
 */
package l8;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class b_2 implements Iterator, KMappedMarker {
    public final int b;
    public boolean c;
    public int d;
    public final int a;

    public b_2(char first, char last, int step) {
        this.a = step;
        this.b = last;
        boolean notEmpty = false;
        // Non-empty when step is positive and first <= last, or step is zero or negative and first
        // >= last; for example 'c', 'a', 1 is empty.
        if (step > 0 ? Intrinsics.compare(first, last) <= 0 : Intrinsics.compare(first, last) >= 0) {
            notEmpty = true;
        }
        this.c = notEmpty;
        // An empty iterator parks d on last with c false, so next() throws NoSuchElementException
        // at once.
        this.d = !notEmpty ? (int) last : (int) first;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.c;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int value = this.d;
        // Reaching last ends the walk: 'a', 'c', 1 yields a, b, c, and then hasNext() returns
        // false.
        if (value == this.b) {
            if (!this.c) {
                throw new NoSuchElementException();
            }
            this.c = false;
        } else {
            this.d = this.a + value;
        }
        return Character.valueOf((char) value);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
