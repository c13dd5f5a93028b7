/*
 * Immutable list item for a bill summary card, holding a title, whether bills can be paid, an
 * amount and its currency. Two cards with equal fields are equal and hash alike.
 */
package app.billsummary;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.Currency;

public final class BillSummaryCardPresentationModel implements ListItem {
    public final boolean canPayBills;
    public final Currency currency;
    /**
     * Compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which matches
     * Double.hashCode.
     */
    public final double amount;
    public final int title;

    public BillSummaryCardPresentationModel(int title, boolean canPayBills, double amount, Currency currency) {
        // Only currency needs a null check; the other fields are primitives.
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.title = title;
        this.canPayBills = canPayBills;
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillSummaryCardPresentationModel)) {
            return false;
        }
        BillSummaryCardPresentationModel billSummaryCardPresentationModel = (BillSummaryCardPresentationModel) other;
        int otherTitle = billSummaryCardPresentationModel.title;
        if (this.title != otherTitle) {
            return false;
        }
        if (this.canPayBills != billSummaryCardPresentationModel.canPayBills) {
            return false;
        }
        if (Double.compare(this.amount, billSummaryCardPresentationModel.amount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, billSummaryCardPresentationModel.currency)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.title) * 31;
        int canPay = this.canPayBills ? 1 : 0;
        // Combines title, canPayBills as 1 or 0, amount and currency in that order, multiplying by
        // 31 at each step.
        return ((((result + canPay) * 31) + Double.hashCode(this.amount)) * 31) + this.currency.hashCode();
    }

    @Override
    public final String toString() {
        return "BillSummaryCardPresentationModel(title=" + this.title + ", canPayBills=" + this.canPayBills + ", amount=" + this.amount + ", currency=" + this.currency + ")";
    }
}
