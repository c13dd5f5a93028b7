/*
 * Iterator over ints from first to last by step; b() returns the primitive value and advances, and
 * next() boxes what b() returns.
 */
package l8;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class e_2 implements Iterator, KMappedMarker {
    public final int b;
    public boolean c;
    public int d;
    public final int a;

    public e_2(int first, int last, int step) {
        this.a = step;
        this.b = last;
        boolean notEmpty = true;
        // Empty when a positive step starts past last, or when a zero or negative step starts
        // below last.
        if (step <= 0 ? first < last : first > last) {
            notEmpty = false;
        }
        this.c = notEmpty;
        // An empty iterator starts at last with c false, so b() throws NoSuchElementException.
        this.d = !notEmpty ? last : first;
    }

    public final int b() {
        int value = this.d;
        // The cursor must land exactly on last: 1, 3, 1 yields 1, 2, 3, and then hasNext() returns
        // false.
        if (value == this.b) {
            if (!this.c) {
                throw new NoSuchElementException();
            }
            this.c = false;
        } else {
            this.d = this.a + value;
        }
        return value;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.c;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return Integer.valueOf(b());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
