/*
 * A value object for one e-bill's page: account number, billing method, list rows, an account
 * designation text and whether a bank account is selected. Equality and hashing cover all five
 * fields.
 */
package app.billing3;

import hu.renvolio.android.domain.model.EBill;

import java.util.ArrayList;

import adapter.ListItem;
import java.util.List;
import java.util.Objects;

public final class SingleEBillPresentationModel {
    public final String accountNumber;
    public final EBill.BillingMethod billingMethod;
    /**
     * Rows of the page, returned as they are by getSingleEBillItems.
     */
    public final List<ListItem> listables;

    /** The rows of the single e-bill's page. */
    public final List<ListItem> getSingleEBillItems() {
        return listables;
    }
    public final String accountDesignationFeature;
    public final boolean hasSelectedBankAccount;

    public SingleEBillPresentationModel(final String accountNumber,
                                        final EBill.BillingMethod billingMethod,
                                        final List<ListItem> listables,
                                        final String accountDesignationFeature,
                                        final boolean hasSelectedBankAccount) {
        this.accountNumber = accountNumber;
        this.billingMethod = billingMethod;
        this.listables = listables;
        this.accountDesignationFeature = accountDesignationFeature;
        this.hasSelectedBankAccount = hasSelectedBankAccount;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof SingleEBillPresentationModel)) return false;
        final SingleEBillPresentationModel eBillPresentationModel = (SingleEBillPresentationModel) o;
        if (!Objects.equals(accountNumber, eBillPresentationModel.accountNumber)) return false;

        // Billing methods are enum constants, so comparing references is enough.
        if (billingMethod != eBillPresentationModel.billingMethod) return false;
        if (!Objects.equals(listables, eBillPresentationModel.listables)) return false;
        if (!Objects.equals(accountDesignationFeature, eBillPresentationModel.accountDesignationFeature)) return false;
        return hasSelectedBankAccount == eBillPresentationModel.hasSelectedBankAccount;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals checks them, multiplying by 31 at each step; the
        // boolean adds 1 when true and 0 when false.
        int result = accountNumber.hashCode();
        result = 31 * result + billingMethod.hashCode();
        result = 31 * result + listables.hashCode();
        result = 31 * result + accountDesignationFeature.hashCode();

        result = 31 * result + (hasSelectedBankAccount ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SingleEBillPresentationModel(accountNumber=" + accountNumber + ", billingMethod=" + billingMethod + ", listables=" + listables
                + ", accountDesignationFeature=" + accountDesignationFeature + ", hasSelectedBankAccount=" + hasSelectedBankAccount + ')';
    }
}
