package l8;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

/**
 * Int progression from a to b by step c; b is the last value actually reached from a.
 */
public class d_2 implements Iterable, KMappedMarker {
    public final int a;
    public final int b;
    public final int c;

    public d_2(int first, int last, int step) {
        this.a = first;
        this.b = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(first, last, step);
        this.c = step;
    }

    public boolean isEmpty() {
        return c > 0 ? a > b : a < b;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new e_2(a, b, c);
    }
}
