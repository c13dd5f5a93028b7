/*
 * Value object pairing a LocalDate with the invoices that belong to it. equals compares both
 * fields with areEqual, and hashCode multiplies the date hash by 31 and adds the list hash.
 */
package app.billing.presentation;

import org.threeten.bp.LocalDate;

import invoiceitems.InvoiceAddressItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MonthlyInvoicesPresentationModel {
    public final LocalDate date;
    public final List<InvoiceAddressItem> invoices;

    /**
     * Neither argument is checked, and the list is stored as given, so later changes to it show
     * through.
     */
    public MonthlyInvoicesPresentationModel(LocalDate date, ArrayList invoices) {
        this.date = date;
        this.invoices = invoices;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonthlyInvoicesPresentationModel)) {
            return false;
        }
        MonthlyInvoicesPresentationModel monthlyInvoicesPresentationModel = (MonthlyInvoicesPresentationModel) obj;
        // areEqual treats two null dates as equal, so equals works even where hashCode cannot.
        if (!Intrinsics.areEqual(this.date, monthlyInvoicesPresentationModel.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invoices, monthlyInvoicesPresentationModel.invoices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null date makes this throw, so hashing needs a non-null date and invoices; for
        // example, date hash 3 and list hash 1 give 3 * 31 + 1 = 94.
        int hashCode = this.date.hashCode() * 31;
        return this.invoices.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MonthlyInvoicesPresentationModel(date=");
        sb.append(this.date);
        sb.append(", invoices=");
        // The output reads MonthlyInvoicesPresentationModel(date=..., invoices=...).
        return sb.append(this.invoices).append(')').toString();
    }
}
