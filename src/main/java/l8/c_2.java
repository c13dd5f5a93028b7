/*
 * Char range whose equality and hash treat every range with a greater than b as one empty range,
 * and which prints as "a..b".
 */
package l8;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 extends a_2 {
    static {
        new c_2((char) 1, (char) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof c_2) {
            char first = this.a;
            char last = this.b;
            // Two ranges whose start lies after their end are equal whatever their bounds.
            if (Intrinsics.compare(first, last) > 0) {
                c_2 range = (c_2) obj;
                if (Intrinsics.compare(range.a, range.b) > 0) {
                    return true;
                }
            }
            c_2 range = (c_2) obj;
            return first == range.a && last == range.b;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        char first = this.a;
        char last = this.b;
        if (Intrinsics.compare(first, last) > 0) {
            // The shared -1 gives equal empty ranges the same hash.
            return -1;
        }
        // For example, 'a'..'c' gives 97*31+99 = 3106.
        return (first * 31) + last;
    }

    @Override
    public final String toString() {
        return this.a + ".." + this.b;
    }

    public c_2(char rangeStart, char rangeEnd) {
        super(rangeStart, rangeEnd);
    }
}
