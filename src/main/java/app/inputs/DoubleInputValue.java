package app.inputs;

import g8.i_2;
import g8.j_2;

/**
 * Mutable pair of strings. Because equals and hashCode read the mutable fields, an instance
 * changed while inside a hash-based collection can no longer be found.
 */
public final class DoubleInputValue {
    public String firstValue;
    public String secondValue;

    public DoubleInputValue(String firstInputValue, String secondInputValue) {
        j_2.f(firstInputValue, "firstInputValue");
        j_2.f(secondInputValue, "secondInputValue");
        this.firstValue = firstInputValue;
        this.secondValue = secondInputValue;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleInputValue)) {
            return false;
        }
        DoubleInputValue doubleInputValue = (DoubleInputValue) obj;
        if (!j_2.a(this.firstValue, doubleInputValue.firstValue)) {
            return false;
        }
        return j_2.a(this.secondValue, doubleInputValue.secondValue);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Computed as 31 * first hash + second hash; both fields must be non-null.
        return this.secondValue.hashCode() + (this.firstValue.hashCode() * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The labels use the constructor parameter names, not the field names.
        sb.append("DoubleInputValue(firstInputValue=");
        sb.append(this.firstValue);
        sb.append(", secondInputValue=");
        return i_2.m(sb, this.secondValue, ')');
    }
}
