/*
 * Represents the pay button row for the selected bills, holding the total amount, its currency and
 * whether the button is enabled. Only currency is null-checked, and equals, hashCode and toString
 * cover all three fields.
 */
package billing.bills;

import app.dictation2.DictationListItem;


import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.Currency;

public final class PaySelectedBills extends DictationListItem {
    public final double amount;
    public final Currency currency;
    public final boolean isEnabled;

    public PaySelectedBills(double amount, Currency currency, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.amount = amount;
        this.currency = currency;
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaySelectedBills)) {
            return false;
        }
        PaySelectedBills paySelectedBills = (PaySelectedBills) obj;
        // Double.compare treats NaN amounts as equal and distinguishes 0.0 from -0.0, in line with
        // Double.hashCode.
        if (Double.compare(this.amount, paySelectedBills.amount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, paySelectedBills.currency)) {
            return false;
        }
        return this.isEnabled == paySelectedBills.isEnabled;
    }

    @Override
    public int hashCode() {
        int currencyHash = this.currency.hashCode();
        // Computes (amountHash * 31 + currencyHash) * 31, then adds 1 when enabled or 0 when not,
        // the same fold as the equals order.
        return ((currencyHash + (Double.hashCode(this.amount) * 31)) * 31) + (this.isEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PaySelectedBills(amount=");
        sb.append(this.amount);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", isEnabled=");
        return sb.append(this.isEnabled).append(')').toString();
    }
}
