/*
 * Builds the details model for one closed invoice from the loaded invoices and the premises list.
 * It looks up the invoice at a fixed index and finds the first e-bill entry with the same account
 * number, if the account data is present. It then collects the actual premises tied to that
 * e-bill's account. It sets the switch-to-e-bill flag only when an e-bill exists, is not already
 * on e-billing, can switch, and has at least one such premise.
 */
package app.billing2;

import app.backend.api.Success;
import hu.renvolio.android.domain.model.Currency;
import hu.renvolio.android.domain.model.EBill;
import hu.renvolio.android.domain.model.EBillsAndBankAccounts;
import hu.renvolio.android.domain.model.Invoice;
import hu.renvolio.android.domain.model.Invoices;
import hu.renvolio.android.domain.model.Premise;
import hu.renvolio.android.domain.model.ServiceType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InvoiceModelMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * Position in the invoices list. It must be valid for the list passed to invoke, or get
     * throws.
     */
    public final int invoiceIndex;
    /**
     * May be null, or may hold a null value or a null e-bill list. Each of these cases leaves the
     * mapper with no e-bill.
     */
    public final Success<EBillsAndBankAccounts> accounts;
    public final BillDetailsPresenter presenter;

    public InvoiceModelMapper(int i, Success<EBillsAndBankAccounts> success, BillDetailsPresenter billDetailsPresenter) {
        super(2);
        invoiceIndex = i;
        accounts = success;
        presenter = billDetailsPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EBill eBill;
        EBillsAndBankAccounts data;
        List<EBill> eBills;
        Object next;
        Invoices invoices2 = (Invoices) obj;
        List<Premise> premises = (List<Premise>) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invoices2, "invoices");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premises, "premises");
        Invoice invoice2 = invoices2.getInvoices().get(invoiceIndex);
        Success<EBillsAndBankAccounts> success = accounts;
        // Null checks run left to right. The scan only happens when the result, its value and its
        // e-bill list all exist, and otherwise eBill stays null.
        if (!(success == null || (data = success.value) == null || (eBills = data.getEBills()) == null)) {
            Iterator<EBill> it = eBills.iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                // The account number match is case-sensitive and null-tolerant. The first match
                // ends the loop, and with no match the result is null.
                if (kotlin.text.StringsKt.equals(invoice2.getAccountNumber(), ((EBill) next).getAccountNumber(), false)) {
                    break;
                }
            }
            eBill = (EBill) next;
        } else {
            eBill = null;
        }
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
        // Example: an e-bill on paper billing, with canSwitchToEBill true and two actual matching
        // premises, gives true. The same e-bill with zero matching premises gives false.
        boolean isPartnersFirstAutomaticEBill = (eBill == null ? null : eBill.getBillingMethod()) != EBill.BillingMethod.E_BILL && eBill != null && eBill.getCanSwitchToEBill() && !matchingPremises.isEmpty();
        presenter.getClass();
        String address = invoice2.getAddress();
        String accountNumber = invoice2.getAccountNumber();
        String billNumber = invoice2.getBillNumber();
        // The service type is always set to UNKNOWN and is not read from the invoice.
        ServiceType serviceType = ServiceType.UNKNOWN;
        double amount = invoice2.getAmount();
        Currency currency = invoice2.getCurrency();
        String billingMode = invoice2.getBillingMode();
        String invoiceType = invoice2.getInvoiceType();
        org.threeten.bp.OffsetDateTime accountingPeriodStart = invoice2.getAccountingPeriodStart();
        org.threeten.bp.OffsetDateTime accountingPeriodEnd = invoice2.getAccountingPeriodEnd();
        boolean pdfAvailable = invoice2.getPdfAvailable();
        boolean isPdfAuthentic = invoice2.isPdfAuthentic();
        org.threeten.bp.OffsetDateTime fulfillmentDate = invoice2.getFulfillmentDate();
        return new InvoiceDetailsPresentationModel(invoiceIndex, address, accountNumber, billNumber, serviceType, amount, currency, billingMode, invoiceType, accountingPeriodStart, accountingPeriodEnd, pdfAvailable, isPdfAuthentic, isPartnersFirstAutomaticEBill, fulfillmentDate);
    }
}
