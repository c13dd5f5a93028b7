/*
 * Builds the details model for one open, unpaid bill. It combines the open items, the e-bill and
 * bank account data, and the premises list. It finds the bill by index, finds the first e-bill
 * whose account number matches, and keeps the actual premises on that e-bill's account. From these
 * it derives the switch-to-e-bill flag. Unlike the invoice mapper, it also carries the expiry
 * date, the expired and payable flags, and the data for a selected bill.
 */
package app.billing2;

import hu.renvolio.android.domain.model.Currency;
import hu.renvolio.android.domain.model.EBill;
import hu.renvolio.android.domain.model.EBillsAndBankAccounts;
import hu.renvolio.android.domain.model.OpenBill;
import hu.renvolio.android.domain.model.OpenItems;
import hu.renvolio.android.domain.model.Premise;
import hu.renvolio.android.domain.model.SelectedBillData;
import hu.renvolio.android.domain.model.ServiceType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OpenBillModelMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    /**
     * Must be a valid position in the open bills list given to invoke, or get throws.
     */
    public final int openBillIndex;
    public final BillDetailsPresenter presenter;

    public OpenBillModelMapper(int i, BillDetailsPresenter billDetailsPresenter) {
        super(3);
        openBillIndex = i;
        presenter = billDetailsPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        OpenItems openItems = (OpenItems) obj;
        EBillsAndBankAccounts eBillsAndBankAccounts = (EBillsAndBankAccounts) obj2;
        List<Premise> premises = (List<Premise>) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openItems, "openItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eBillsAndBankAccounts, "eBillsAndBankAccounts");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premises, "premises");
        OpenBill openBill = openItems.getOpenBills().get(openBillIndex);
        Object obj4 = null;

        Iterator<EBill> it = eBillsAndBankAccounts.getEBills().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj4 = null;
                break;
            }
            Object next = it.next();
            // The match is case-sensitive and the first match wins. With no match, eBill stays
            // null and the flag below is false.
            if (kotlin.text.StringsKt.equals(openBill.getAccountNumber(), ((EBill) next).getAccountNumber(), false)) {
                obj4 = next;
                break;
            }
        }
        EBill eBill = (EBill) obj4;

        // Actual premises that belong to the e-bill's contract account
        Iterable<Premise> premiseIterable = premises;

        ArrayList<Premise> matchingPremises = new ArrayList<>();
        for (Object element : premiseIterable) {
            Premise premise = (Premise) element;
            if (premise.isActual()
                    && kotlin.jvm.internal.Intrinsics.areEqual(premise.getContractAccountId(), eBill != null ? eBill.getAccountNumber() : null)) {
                matchingPremises.add(premise);
            }
        }

        EBill.BillingMethod billingMethod = eBill == null ? null : eBill.getBillingMethod();
        // True only for an existing e-bill that is not already on e-billing, can switch, and has
        // at least one actual premise on its account. With no e-bill, billingMethod is null, which
        // passes the first test, but the non-null check then fails.
        boolean isPartnersFirstAutomaticEBill = billingMethod != EBill.BillingMethod.E_BILL && eBill != null
                && eBill.getCanSwitchToEBill() && !matchingPremises.isEmpty();

        presenter.getClass();
        String address = openBill.getAddress();
        String accountNumber = openBill.getAccountNumber();
        // The bill number is the open bill id with every underscore turned into a slash. For
        // example, "A_1_2" becomes "A/1/2".
        String billNumber = kotlin.text.StringsKt.replace(openBill.getId(), '_', '/', false);
        // The service type is always UNKNOWN here as well.
        ServiceType serviceType = ServiceType.UNKNOWN;
        double amount = openBill.getAmount();
        Currency currency = openBill.getCurrency();
        String billingMode = openBill.getBillingMode();
        String invoiceType = openBill.getInvoiceType();
        org.threeten.bp.OffsetDateTime accountingPeriodStart = openBill.getAccountingPeriodStart();
        org.threeten.bp.OffsetDateTime accountingPeriodEnd = openBill.getAccountingPeriodEnd();
        boolean isPdfAvailable = openBill.getPdfAvailable();
        boolean isPdfAuthentic = openBill.isPdfAuthentic();
        boolean isExpired = openBill.isExpired();
        boolean isPayable = openBill.isPayable();
        org.threeten.bp.OffsetDateTime expiryDate = openBill.getExpiryDate();
        SelectedBillData selectedBillData = openBill.toSelectedBillData();
        return new BillDetailsPresentationModel(openBillIndex, address, accountNumber, billNumber, serviceType, amount, currency, billingMode, invoiceType, accountingPeriodStart, accountingPeriodEnd, isPdfAvailable, isPdfAuthentic, isPartnersFirstAutomaticEBill, isExpired, isPayable, expiryDate, selectedBillData);
    }
}
