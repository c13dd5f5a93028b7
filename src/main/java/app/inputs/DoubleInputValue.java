/*
 * Mutable holder for the text of the two inputs on one IdItem. InputTextWatcher writes firstValue
 * and secondValue as the user types, and InputFocusListener reads them to validate. Equality and
 * hash code compare both strings.
 */
package app.inputs;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleInputValue {
    public String firstValue;
    public String secondValue;

    public DoubleInputValue(String firstInputValue, String secondInputValue) {
        // Both values must be non-null here. The fields are public and writable, so later writes
        // skip this check, and hashCode depends on them staying non-null.
        Intrinsics.checkNotNullParameter(firstInputValue, "firstInputValue");
        Intrinsics.checkNotNullParameter(secondInputValue, "secondInputValue");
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
        if (!Intrinsics.areEqual(this.firstValue, doubleInputValue.firstValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.secondValue, doubleInputValue.secondValue);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Order matters: ("a", "b") hashes to 97 * 31 + 98 = 3105, while ("b", "a") gives 98 * 31
        // + 97 = 3135.
        return this.secondValue.hashCode() + (this.firstValue.hashCode() * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DoubleInputValue(firstInputValue=");
        sb.append(this.firstValue);
        sb.append(", secondInputValue=");
        return sb.append(this.secondValue).append(')').toString();
    }
}
