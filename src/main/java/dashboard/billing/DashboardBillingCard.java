/*
 * Carries the billing card shown on the dashboard: an int title, whether bills can be paid, and an
 * amount with its currency. It implements ListItem so the dashboard list can hold it, and its
 * equals, hashCode and toString compare, hash and print all four fields; the constructor rejects
 * only a null currency.
 */
package dashboard.billing;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.Currency;

import adapter.ListItem;

// Description: The dashboard presentation model for billing information.
public final class DashboardBillingCard implements ListItem {
    public final int title;
    public final boolean canPayBills;
    public final double amount;
    public final Currency currency;

    public DashboardBillingCard(int title, boolean canPayBills, double amount, Currency currency) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.title = title;
        this.canPayBills = canPayBills;
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardBillingCard)) {
            return false;
        }
        DashboardBillingCard dashboardBillingCard = (DashboardBillingCard) obj;
        if (this.title != dashboardBillingCard.title) {
            return false;
        }
        if (this.canPayBills != dashboardBillingCard.canPayBills) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0.
        if (Double.compare(this.amount, dashboardBillingCard.amount) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.currency, dashboardBillingCard.currency);
    }

    @Override
    public int hashCode() {
        int currencyHash = this.currency.hashCode();
        // Folds title, canPayBills, amount and currency in that order with multiplier 31; currency
        // is added last without a further multiply.
        return currencyHash + ((Double.hashCode(this.amount) + (((Integer.hashCode(this.title) * 31) + (this.canPayBills ? 1 : 0)) * 31)) * 31);
    }

    @Override
    public String toString() {
        // The printed label is DashboardBillingCardPresentationModel, not the class name, which
        // matters when searching logs.
        StringBuilder sb = new StringBuilder("DashboardBillingCardPresentationModel(title=");
        sb.append(this.title);
        sb.append(", canPayBills=");
        sb.append(this.canPayBills);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(')');
        return sb.toString();
    }
}
