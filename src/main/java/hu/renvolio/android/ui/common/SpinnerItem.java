/*
 * Value-and-label entry for a spinner. The value may be null, but the label must not be. toString
 * returns only the label, so anything that renders items through toString shows the label text.
 */
package hu.renvolio.android.ui.common;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerItem {

    public final Object value;
    public final String displayValue;

    /**
     * The value arrives as a String but is stored as Object.
     */
    public SpinnerItem(String value, String displayValue) {
        Intrinsics.checkNotNullParameter(displayValue, "displayValue");
        this.value = value;
        this.displayValue = displayValue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpinnerItem)) {
            return false;
        }
        SpinnerItem spinnerItem = (SpinnerItem) obj;
        return Intrinsics.areEqual(this.value, spinnerItem.value) && Intrinsics.areEqual(this.displayValue, spinnerItem.displayValue);
    }

    public final int hashCode() {
        Object obj = this.value;
        // A null value hashes as 0, so an item with a null value hashes to its label's hash alone.
        return this.displayValue.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    public final String toString() {
        return this.displayValue;
    }
}
