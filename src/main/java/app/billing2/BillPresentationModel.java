/*
 * Abstract read-only view of one bill, extended by the open-bill and invoice detail models.
 * Subclasses supply every value through the abstract getters, and the two concrete methods forward
 * to them under other names.
 */
package app.billing2;

import hu.renvolio.android.domain.model.Currency;
import hu.renvolio.android.domain.model.ServiceType;

import org.threeten.bp.OffsetDateTime;

public abstract class BillPresentationModel {
    public abstract String getAccountNumber();

    public abstract OffsetDateTime getAccountingPeriodEnd();

    public abstract OffsetDateTime getAccountingPeriodStart();

    public abstract double getAmount();

    public abstract String getBillNumber();

    public abstract String getBillingMode();

    public abstract boolean getCanSwitchToEBill();

    public abstract Currency getCurrency();

    public abstract String getInvoiceType();

    /**
     * BillDetailsPresentationModel and InvoiceDetailsPresentationModel both return a constant
     * false.
     */
    public abstract boolean getMayIncludeProductFees();

    public abstract boolean getPdfAvailable();

    public abstract String getPremiseAddress();

    public abstract ServiceType getType();

    public abstract boolean isPdfAuthentic();

    /** The bill's service type, under the name the details screen reads. */
    public ServiceType getServiceType() {
        return getType();
    }

    /**
     * Forwards to getPdfAvailable, so subclasses implement only that getter.
     */
    public boolean isPdfAvailable() {
        return getPdfAvailable();
    }
}
