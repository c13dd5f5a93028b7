/*
 * Describes the details button shown under one bill, as an immutable list item keyed by billIndex
 * and billNumber and carrying the expiry, selectability, selection and last-in-list flags. Its
 * equals, hashCode and toString cover all six fields.
 */
package billing.bills;

import app.dictation2.DictationListItem;


import kotlin.jvm.internal.Intrinsics;

public final class BillDetailsButton extends DictationListItem {
    public final int billIndex;
    public final String billNumber;
    public final boolean isExpired;
    public final boolean canBeSelected;
    public final boolean isSelected;
    public final boolean isLast;

    /**
     * No parameter is checked; billNumber may be null and is handled null-safely by equals and
     * hashCode.
     */
    public BillDetailsButton(int billIndex, String billNumber, boolean isExpired, boolean canBeSelected, boolean isSelected, boolean isLast) {
        this.billIndex = billIndex;
        this.billNumber = billNumber;
        this.isExpired = isExpired;
        this.canBeSelected = canBeSelected;
        this.isSelected = isSelected;
        this.isLast = isLast;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillDetailsButton)) {
            return false;
        }
        BillDetailsButton billDetailsButton = (BillDetailsButton) obj;
        if (this.billIndex != billDetailsButton.billIndex) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two buttons with a null billNumber are equal on
        // this field.
        if (!Intrinsics.areEqual(this.billNumber, billDetailsButton.billNumber)) {
            return false;
        }
        if (this.isExpired != billDetailsButton.isExpired) {
            return false;
        }
        if (this.canBeSelected != billDetailsButton.canBeSelected) {
            return false;
        }
        if (this.isSelected != billDetailsButton.isSelected) {
            return false;
        }
        return this.isLast == billDetailsButton.isLast;
    }

    @Override
    public int hashCode() {
        // Hashing follows equals order with multiplier 31; for billIndex 0, a null billNumber and
        // all flags false the result is 0, and setting only isLast gives 1.
        int result = (Integer.hashCode(this.billIndex) * 31 + (this.billNumber == null ? 0 : this.billNumber.hashCode())) * 31;
        return ((((((result + (this.isExpired ? 1 : 0)) * 31) + (this.canBeSelected ? 1 : 0)) * 31) + (this.isSelected ? 1 : 0)) * 31) + (this.isLast ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BillDetailsButton(billIndex=");
        sb.append(this.billIndex);
        sb.append(", billNumber=");
        sb.append(this.billNumber);
        sb.append(", isExpired=");
        sb.append(this.isExpired);
        sb.append(", canBeSelected=");
        sb.append(this.canBeSelected);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", isLast=");
        // Output ends with isLast and the closing parenthesis, for example
        // BillDetailsButton(billIndex=0, billNumber=null, ..., isLast=false).
        return sb.append(this.isLast).append(')').toString();
    }
}
