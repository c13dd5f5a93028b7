/*
 * Represents one bank account row in a list: three required strings and a selection flag, with
 * value equality over all four. withSelected produces a changed selection as a new copy, although
 * the selected field itself can also be written.
 */
package app.ebill.accounts;

import adapter.ListItem;


import kotlin.jvm.internal.Intrinsics;

public final class EBillBankAccountItem implements ListItem {

    public EBillBankAccountItem(String bankAccountNumber, String bankAccountId, String institution, boolean isSelected) {
        Intrinsics.checkNotNullParameter(bankAccountNumber, "bankAccountNumber");
        Intrinsics.checkNotNullParameter(bankAccountId, "bankAccountId");
        Intrinsics.checkNotNullParameter(institution, "institution");
        this.bankAccountNumber = bankAccountNumber;
        this.bankAccountId = bankAccountId;
        this.institution = institution;
        this.selected = isSelected;
    }

    /**
     * Copies the three strings from the given item and pairs them with the new flag, leaving the
     * original unchanged.
     */
    public static EBillBankAccountItem withSelected(EBillBankAccountItem eBillBankAccountItem, boolean selected) {
        String bankAccountNumber = eBillBankAccountItem.bankAccountNumber;
        Intrinsics.checkNotNullParameter(bankAccountNumber, "bankAccountNumber");
        String bankAccountId = eBillBankAccountItem.bankAccountId;
        Intrinsics.checkNotNullParameter(bankAccountId, "bankAccountId");
        String institution = eBillBankAccountItem.institution;
        Intrinsics.checkNotNullParameter(institution, "institution");
        return new EBillBankAccountItem(bankAccountNumber, bankAccountId, institution, selected);
    }

    public final String bankAccountNumber;
    public final String bankAccountId;
    public final String institution;
    /**
     * Not final, and it takes part in equals and hashCode, so changing it in place changes the
     * result of both.
     */
    public boolean selected;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EBillBankAccountItem)) return false;
        EBillBankAccountItem eBillBankAccountItem = (EBillBankAccountItem) other;
        if (!Intrinsics.areEqual(bankAccountNumber, eBillBankAccountItem.bankAccountNumber))
            return false;
        if (!Intrinsics.areEqual(bankAccountId, eBillBankAccountItem.bankAccountId)) return false;
        if (!Intrinsics.areEqual(institution, eBillBankAccountItem.institution)) return false;
        // Two items with the same account data but different selection are not equal.
        return selected == eBillBankAccountItem.selected;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the usual multiply-by-31 step, and selected
        // adds 1 or 0. The constructor guarantees the strings are non-null, so no null guard is
        // needed.
        return ((bankAccountNumber.hashCode() * 31 + bankAccountId.hashCode()) * 31 + institution.hashCode()) * 31 +
                (selected ? 1 : 0);

    }

    @Override
    public final String toString() {
        return new StringBuilder("EBillBankAccountItemPresentationModel(bankAccountNumber=").append(bankAccountNumber)
                .append(", bankAccountId=").append(bankAccountId).append(", institution=").append(institution).append(", isSelected=").append(selected).append(')').toString();
    }
}
