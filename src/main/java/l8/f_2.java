/*
 * Int range over the inherited a and b, with an inclusive containment test, equality that merges
 * all empty ranges, and "a..b" text.
 */
package l8;

public final class f_2 extends d_2 {
    public static final f_2 d = new f_2(1, 0, 1);

    public final boolean f(int value) {
        // Inclusive at both ends: with a=2 and b=5, both 2 and 5 match.
        return this.a <= value && value <= this.b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof f_2) {
            // Bounds are compared only when at least one side is non-empty.
            if (!isEmpty() || !((f_2) obj).isEmpty()) {
                f_2 range = (f_2) obj;
                if (this.a != range.a || this.b != range.b) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For a=2 and b=5 this gives 2*31+5 = 67.
        return (this.a * 31) + this.b;
    }

    @Override
    public final boolean isEmpty() {
        return this.a > this.b;
    }

    @Override
    public final String toString() {
        return this.a + ".." + this.b;
    }

    public f_2(int first, int last, int step) {
        super(first, last, step);
    }
}
