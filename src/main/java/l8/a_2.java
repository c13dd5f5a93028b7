/*
 * Iterable range of chars from a to b with step c, which is fixed at 1; each iterator() call
 * returns a fresh b_2 walking that span.
 */
package l8;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;



public abstract class a_2 implements Iterable, KMappedMarker {
    public final char b;
    public final int c;
    public final char a;

    public a_2(char rangeStart, char rangeEnd) {
        this.a = rangeStart;
        // With a step of 1 the computed last element is rangeEnd itself.
        this.b = (char) kotlin.internal.ProgressionUtilKt.getProgressionLastElement(rangeStart, rangeEnd, 1);
        this.c = 1;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        int step = this.c;
        char first = this.a;
        char last = this.b;
        return new b_2(first, last, step);
    }
}
