/*
 * Holds one bill row for a list of bills as an immutable value, extending DictationListItem so it
 * can sit in the same list as the other items of this package. The constructor rejects a null
 * address, type, currency or selectedBillData through Kotlin's parameter checks, while billNumber
 * and expiryDate may be null. equals, hashCode and toString each cover all twelve fields in
 * declaration order, so two rows with identical data compare equal and hash alike.
 */
package billing.bills;

import app.dictation2.DictationListItem;


import org.threeten.bp.OffsetDateTime;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.Currency;
import hu.renvolio.android.domain.model.SelectedBillData;
import hu.renvolio.android.domain.model.ServiceType;

public final class Bill extends DictationListItem {
    public final int billIndex;
    public final String address;
    public final ServiceType type;
    public final String billNumber;
    public final boolean isExpired;
    public final OffsetDateTime expiryDate;
    public final double amount;
    public final Currency currency;
    public final boolean canBeSelected;
    public final boolean isFirst;
    public final boolean isSelected;
    public final SelectedBillData selectedBillData;

    /**
     * Only four parameters are checked; a null billNumber or expiryDate is stored as is, and every
     * other method treats those two as nullable.
     */
    public Bill(int billIndex, String address, ServiceType type, String billNumber, boolean isExpired, OffsetDateTime expiryDate, double amount, Currency currency, boolean canBeSelected, boolean isFirst, boolean isSelected, SelectedBillData selectedBillData) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(selectedBillData, "selectedBillData");
        this.billIndex = billIndex;
        this.address = address;
        this.type = type;
        this.billNumber = billNumber;
        this.isExpired = isExpired;
        this.expiryDate = expiryDate;
        this.amount = amount;
        this.currency = currency;
        this.canBeSelected = canBeSelected;
        this.isFirst = isFirst;
        this.isSelected = isSelected;
        this.selectedBillData = selectedBillData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for a null argument, so no separate null check is
        // needed.
        if (!(obj instanceof Bill)) {
            return false;
        }
        Bill bill = (Bill) obj;
        if (this.billIndex != bill.billIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, bill.address)) {
            return false;
        }
        // type is compared by reference, not with equals.
        if (this.type != bill.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billNumber, bill.billNumber)) {
            return false;
        }
        if (this.isExpired != bill.isExpired) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiryDate, bill.expiryDate)) {
            return false;
        }
        // Double.compare is used instead of ==, so two NaN amounts count as equal while 0.0 and
        // -0.0 do not, matching Double.hashCode below.
        if (Double.compare(this.amount, bill.amount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, bill.currency)) {
            return false;
        }
        if (this.canBeSelected != bill.canBeSelected) {
            return false;
        }
        if (this.isFirst != bill.isFirst) {
            return false;
        }
        if (this.isSelected != bill.isSelected) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedBillData, bill.selectedBillData);
    }

    @Override
    public int hashCode() {
        // Fields are folded in equals order, multiplying the running value by 31 before each next
        // field; a null billNumber adds 0 and each boolean adds 1 or 0.
        int result = (((Integer.hashCode(this.billIndex) * 31 + this.address.hashCode()) * 31 + this.type.hashCode()) * 31 + (this.billNumber == null ? 0 : this.billNumber.hashCode())) * 31;
        result = (result + (this.isExpired ? 1 : 0)) * 31;
        OffsetDateTime datePeriod = this.expiryDate;
        // expiryDate, like billNumber, is nullable, so it gets a null guard too. A null
        // period contributes 0.
        result = (Double.hashCode(this.amount) + ((result + (datePeriod == null ? 0 : datePeriod.hashCode())) * 31)) * 31;
        result = (result + this.currency.hashCode()) * 31;
        result = (result + (this.canBeSelected ? 1 : 0)) * 31;
        result = (result + (this.isFirst ? 1 : 0)) * 31;
        result = (result + (this.isSelected ? 1 : 0)) * 31;
        // The last field is added without a further multiply by 31, so selectedBillData changes
        // the result by exactly its own hash.
        return this.selectedBillData.hashCode() + result;
    }

    @Override
    public String toString() {
        // Produces Bill(billIndex=..., address=..., ...) with every field in declaration order; a
        // null billNumber or expiryDate prints as null.
        StringBuilder sb = new StringBuilder("Bill(billIndex=");
        sb.append(this.billIndex);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", billNumber=");
        sb.append(this.billNumber);
        sb.append(", isExpired=");
        sb.append(this.isExpired);
        sb.append(", expiryDate=");
        sb.append(this.expiryDate);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", canBeSelected=");
        sb.append(this.canBeSelected);
        sb.append(", isFirst=");
        sb.append(this.isFirst);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", selectedBillData=");
        sb.append(this.selectedBillData);
        sb.append(')');
        return sb.toString();
    }
}
