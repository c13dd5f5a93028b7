/*
 * Immutable snapshot of what the billing screen shows: flags, a bill summary card model, open
 * bills, a currency, month-grouped invoices and an optional previous-bills message. Two snapshots
 * are equal only when all eight fields match, and hashCode combines the same fields in declaration
 * order.
 */
package app.billing.presentation;

import app.billsummary.BillSummaryCardPresentationModel;
import billing.bills.Bill;

import hu.renvolio.android.domain.model.Currency;
import hu.renvolio.android.domain.model.PreviousBillsMessage;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Equality compares the booleans with != and each reference field with Intrinsics.areEqual, so two
 * null values count as equal.
 */
public final class BillingPresentationModel {
    public final boolean isForeign;
    public final boolean hasExpiredBill;
    public final BillSummaryCardPresentationModel billSummaryCardPresentationModel;
    public final List<Bill> openBills;
    public final Currency currency;
    public final List<MonthlyInvoicesPresentationModel> monthlyInvoices;
    public final boolean isChangeToEBillSectionVisible;
    public final PreviousBillsMessage previousBillsMessage;

    /**
     * The lists are stored as given, not copied, so later changes to those ArrayLists show up in
     * this model's equals, hashCode and toString.
     */
    public BillingPresentationModel(boolean isForeign, boolean hasExpiredBill, BillSummaryCardPresentationModel billSummaryCardPresentationModel, ArrayList openBills, Currency currency, ArrayList monthlyInvoices, boolean isChangeToEBillSectionVisible, PreviousBillsMessage previousBillsMessage) {
        // currency is the only argument checked for null here.
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.isForeign = isForeign;
        this.hasExpiredBill = hasExpiredBill;
        this.billSummaryCardPresentationModel = billSummaryCardPresentationModel;
        this.openBills = openBills;
        this.currency = currency;
        this.monthlyInvoices = monthlyInvoices;
        this.isChangeToEBillSectionVisible = isChangeToEBillSectionVisible;
        this.previousBillsMessage = previousBillsMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingPresentationModel)) {
            return false;
        }
        BillingPresentationModel billingPresentationModel = (BillingPresentationModel) obj;
        if (this.isForeign != billingPresentationModel.isForeign) {
            return false;
        }
        if (this.hasExpiredBill != billingPresentationModel.hasExpiredBill) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billSummaryCardPresentationModel, billingPresentationModel.billSummaryCardPresentationModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openBills, billingPresentationModel.openBills)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, billingPresentationModel.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.monthlyInvoices, billingPresentationModel.monthlyInvoices)) {
            return false;
        }
        if (this.isChangeToEBillSectionVisible != billingPresentationModel.isChangeToEBillSectionVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousBillsMessage, billingPresentationModel.previousBillsMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: isForeign true and hasExpiredBill false give i = 31 and i3 = (31 + 0) * 31 =
        // 961, which then seeds the summary card's hash.
        int i = (this.isForeign ? 1 : 0) * 31;
        int i3 = (i + (this.hasExpiredBill ? 1 : 0)) * 31;
        // The summary card and openBills are dereferenced without a null check, so hashing needs
        // both to be non-null.
        int i5 = ((this.billSummaryCardPresentationModel.hashCode() + i3) * 31 + this.openBills.hashCode()) * 31;
        // monthlyInvoices is dereferenced here too, so it also has to be non-null for hashing.
        int i7 = ((this.currency.hashCode() + i5) * 31 + this.monthlyInvoices.hashCode()) * 31;
        int i9 = (i7 + (this.isChangeToEBillSectionVisible ? 1 : 0)) * 31;
        PreviousBillsMessage previousBillsMessage = this.previousBillsMessage;
        // previousBillsMessage is the one nullable field that hashCode guards; null adds 0.
        return i9 + (previousBillsMessage == null ? 0 : previousBillsMessage.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BillingPresentationModel(isForeign=");
        sb.append(this.isForeign);
        sb.append(", hasExpiredBill=");
        sb.append(this.hasExpiredBill);
        sb.append(", billSummaryCardPresentationModel=");
        sb.append(this.billSummaryCardPresentationModel);
        sb.append(", openBills=");
        sb.append(this.openBills);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", monthlyInvoices=");
        sb.append(this.monthlyInvoices);
        sb.append(", isChangeToEBillSectionVisible=");
        sb.append(this.isChangeToEBillSectionVisible);
        sb.append(", previousBillsMessage=");
        sb.append(this.previousBillsMessage);
        sb.append(")");
        // The result lists every field as name=value inside BillingPresentationModel(...).
        return sb.toString();
    }
}
