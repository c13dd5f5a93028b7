/*
 * Immutable value holding what the details screen shows for one open bill, with each
 * BillPresentationModel getter answered from a field. Beyond the shared bill data it carries an
 * expiry date, expired and payable flags and the SelectedBillData of the chosen bill. equals,
 * hashCode and toString cover every field plus the constant mayIncludeProductFees, which always
 * reports false. When a field is added, all three must be extended together so equal models keep
 * equal hashes.
 */
package app.billing2;

import hu.renvolio.android.domain.model.Currency;
import hu.renvolio.android.domain.model.SelectedBillData;
import hu.renvolio.android.domain.model.ServiceType;


import org.threeten.bp.OffsetDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class BillDetailsPresentationModel extends BillPresentationModel {
    public final String accountNumber;
    public final OffsetDateTime accountingPeriodEnd;
    public final OffsetDateTime accountingPeriodStart;
    public final double amount;
    public final String billNumber;
    public final String billingMode;
    public final boolean canSwitchToEBill;
    public final Currency currency;
    public final OffsetDateTime expiryDate;
    public final int index;
    public final String invoiceType;
    /**
     * isExpired, isPayable, expiryDate and selectedBillData have no getter here or in
     * BillPresentationModel, so callers read these public fields directly.
     */
    public final boolean isExpired;
    public final boolean isPayable;
    public final boolean isPdfAuthentic;
    public final String premiseAddress;
    public final boolean pdfAvailable;
    public final SelectedBillData selectedBillData;
    public final ServiceType serviceType;

    /**
     * Throws on null for premiseAddress, accountNumber, type, currency, billingMode, invoiceType
     * and selectedBillData. billNumber, both accounting period dates and expiryDate may be null,
     * and equals and hashCode treat them null-aware.
     */
    public BillDetailsPresentationModel(int index, String premiseAddress, String accountNumber, String billNumber, ServiceType type, double amount, Currency currency, String billingMode, String invoiceType, OffsetDateTime accountingPeriodStart, OffsetDateTime accountingPeriodEnd, boolean pdfAvailable, boolean isPdfAuthentic, boolean canSwitchToEBill, boolean isExpired, boolean isPayable, OffsetDateTime expiryDate, SelectedBillData selectedBillData) {
        Intrinsics.checkNotNullParameter(premiseAddress, "premiseAddress");
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(billingMode, "billingMode");
        Intrinsics.checkNotNullParameter(invoiceType, "invoiceType");
        Intrinsics.checkNotNullParameter(selectedBillData, "selectedBillData");
        this.index = index;
        this.premiseAddress = premiseAddress;
        this.accountNumber = accountNumber;
        this.billNumber = billNumber;
        this.serviceType = type;
        this.amount = amount;
        this.currency = currency;
        this.billingMode = billingMode;
        this.invoiceType = invoiceType;
        this.accountingPeriodStart = accountingPeriodStart;
        this.accountingPeriodEnd = accountingPeriodEnd;
        this.pdfAvailable = pdfAvailable;
        this.isPdfAuthentic = isPdfAuthentic;
        this.canSwitchToEBill = canSwitchToEBill;
        this.isExpired = isExpired;
        this.isPayable = isPayable;
        this.expiryDate = expiryDate;
        this.selectedBillData = selectedBillData;
    }

    /** The bill's index among the open items. */
    public final int getBillId() {
        return this.index;
    }

    @Override
    public final String getAccountNumber() {
        return this.accountNumber;
    }

    @Override
    public final OffsetDateTime getAccountingPeriodEnd() {
        return this.accountingPeriodEnd;
    }

    @Override
    public final OffsetDateTime getAccountingPeriodStart() {
        return this.accountingPeriodStart;
    }

    @Override
    public final double getAmount() {
        return this.amount;
    }

    @Override
    public final String getBillNumber() {
        return this.billNumber;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this admits only this exact type; an
        // InvoiceDetailsPresentationModel with identical shared values is never equal.
        if (!(other instanceof BillDetailsPresentationModel)) {
            return false;
        }
        BillDetailsPresentationModel billDetailsPresentationModel = (BillDetailsPresentationModel) other;
        if (this.index != billDetailsPresentationModel.index) {
            return false;
        }
        // areEqual is null-aware, so two nulls count as equal in this and the following reference
        // checks.
        if (!Intrinsics.areEqual(this.premiseAddress, billDetailsPresentationModel.premiseAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountNumber, billDetailsPresentationModel.accountNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billNumber, billDetailsPresentationModel.billNumber)) {
            return false;
        }
        // ServiceType is an enum, so identity comparison is enough.
        if (this.serviceType != billDetailsPresentationModel.serviceType) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode so equal models always hash alike.
        if (Double.compare(this.amount, billDetailsPresentationModel.amount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, billDetailsPresentationModel.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billingMode, billDetailsPresentationModel.billingMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invoiceType, billDetailsPresentationModel.invoiceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountingPeriodStart, billDetailsPresentationModel.accountingPeriodStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountingPeriodEnd, billDetailsPresentationModel.accountingPeriodEnd)) {
            return false;
        }
        if (this.pdfAvailable != billDetailsPresentationModel.pdfAvailable) {
            return false;
        }
        if (this.isPdfAuthentic != billDetailsPresentationModel.isPdfAuthentic) {
            return false;
        }
        if (this.canSwitchToEBill != billDetailsPresentationModel.canSwitchToEBill) {
            return false;
        }
        if (this.isExpired != billDetailsPresentationModel.isExpired) {
            return false;
        }
        if (this.isPayable != billDetailsPresentationModel.isPayable) {
            return false;
        }
        return Intrinsics.areEqual(this.expiryDate, billDetailsPresentationModel.expiryDate) && Intrinsics.areEqual(this.selectedBillData, billDetailsPresentationModel.selectedBillData);
    }

    @Override
    public final String getBillingMode() {
        return this.billingMode;
    }

    @Override
    public final boolean getCanSwitchToEBill() {
        return this.canSwitchToEBill;
    }

    @Override
    public final Currency getCurrency() {
        return this.currency;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Runs a 31-multiplier chain over the fields in the same order equals checks them, and
        // nullable fields contribute 0 when null. For example, index 2 gives 2 * 31 = 62 before
        // premiseAddress's hash is added.
        int result = (((Integer.hashCode(this.index) * 31 + this.premiseAddress.hashCode()) * 31 + this.accountNumber.hashCode()) * 31 + (this.billNumber == null ? 0 : this.billNumber.hashCode())) * 31;
        result = (result + this.serviceType.hashCode()) * 31;
        // Double.hashCode folds the high and low 32 bits of the value's bit pattern together.
        result = (Double.hashCode(this.amount) + result) * 31;
        result = ((((this.currency.hashCode() + result) * 31 + this.billingMode.hashCode()) * 31) + this.invoiceType.hashCode()) * 31;
        result = (result + (this.accountingPeriodStart == null ? 0 : this.accountingPeriodStart.hashCode())) * 31;
        // mayIncludeProductFees is always false and only adds a further factor of 31
        result = (result + (this.accountingPeriodEnd == null ? 0 : this.accountingPeriodEnd.hashCode())) * 961;
        result = (result + (this.pdfAvailable ? 1 : 0)) * 31;
        result = (result + (this.isPdfAuthentic ? 1 : 0)) * 31;
        result = (result + (this.canSwitchToEBill ? 1 : 0)) * 31;
        result = (result + (this.isExpired ? 1 : 0)) * 31;
        // Each flag adds 1 or 0 before the next multiply, so flipping only isPayable to true
        // shifts the final hash by 31 * 31 = 961, with int overflow wrapping.
        result = (result + (this.isPayable ? 1 : 0)) * 31;
        result = (result + (this.expiryDate != null ? this.expiryDate.hashCode() : 0)) * 31;
        return this.selectedBillData.hashCode() + result;
    }

    @Override
    public final String getInvoiceType() {
        return this.invoiceType;
    }

    /**
     * Always false; toString prints the same literal.
     */
    @Override
    public final boolean getMayIncludeProductFees() {
        return false;
    }

    @Override
    public final boolean getPdfAvailable() {
        return this.pdfAvailable;
    }

    @Override
    public final String getPremiseAddress() {
        return this.premiseAddress;
    }

    @Override
    public final ServiceType getType() {
        return this.serviceType;
    }

    @Override
    public final boolean isPdfAuthentic() {
        return this.isPdfAuthentic;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Fields appear in constructor order, with mayIncludeProductFees inserted as a literal
        // false between accountingPeriodEnd and pdfAvailable.
        return "BillDetailsPresentationModel(index=" + this.index + ", premiseAddress=" + this.premiseAddress + ", accountNumber=" + this.accountNumber + ", billNumber=" + this.billNumber + ", type=" + this.serviceType + ", amount=" + this.amount + ", currency=" + this.currency + ", billingMode=" + this.billingMode + ", invoiceType=" + this.invoiceType + ", accountingPeriodStart=" + this.accountingPeriodStart + ", accountingPeriodEnd=" + this.accountingPeriodEnd + ", mayIncludeProductFees=false, pdfAvailable=" + this.pdfAvailable + ", isPdfAuthentic=" + this.isPdfAuthentic + ", canSwitchToEBill=" + this.canSwitchToEBill + ", isExpired=" + this.isExpired + ", isPayable=" + this.isPayable + ", expiryDate=" + this.expiryDate + ", selectedBillData=" + this.selectedBillData + ')';
    }
}
