/*
 * A three-argument function whose branch is picked by kind when invoke runs. Kinds 0 and 1 build
 * e-bill details through the EBillPresenter held in mapper. Kind 0 finds the e-bill by the account
 * number in captured, and kind 1 takes captured as the e-bill itself. Every other kind turns open
 * items, invoices and premises into a BillingPresentationModel, and reads the ApiResult in
 * captured to decide whether the partner switch is offered. The arguments mean different things
 * per kind, so callers must pass them in the order each branch casts them.
 */
package app.billing3;

import hu.renvolio.android.R;
import hu.renvolio.android.domain.model.Currency;
import hu.renvolio.android.domain.model.EBill;
import hu.renvolio.android.domain.model.EBillsAndBankAccounts;
import hu.renvolio.android.domain.model.Invoice;
import hu.renvolio.android.domain.model.Invoices;
import hu.renvolio.android.domain.model.OpenBill;
import hu.renvolio.android.domain.model.OpenItems;
import hu.renvolio.android.domain.model.Premise;
import hu.renvolio.android.domain.model.PreviousBillsMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import app.backend.api.ApiResult;
import app.backend.api.Success;
import app.billsummary.BillSummaryCardPresentationModel;
import invoiceitems.InvoiceAddressItem;
import app.billing.presentation.BillingPresentationModel;
import app.billing.presentation.MonthlyInvoicesPresentationModel;
import billing.bills.Bill;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import org.threeten.bp.LocalDate;

public final class BillsPresentationFunction extends Lambda implements Function3 {
    /**
     * Cast to EBillPresenter by kinds 0 and 1; the remaining branch does not read it.
     */
    public final Object mapper;
    /**
     * Holds an account number String for kind 0, an EBill for kind 1 and an ApiResult otherwise; a
     * mismatched type fails at the cast with ClassCastException.
     */
    public final Object captured;
    public final int kind;

    public BillsPresentationFunction(final int kind, final Object mapper, final Object captured) {
        // Reports an arity of 3 to the Kotlin Lambda base, matching Function3.
        super(3);
        this.kind = kind;
        this.mapper = mapper;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object obj1, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                final EBillsAndBankAccounts eBillsAndBankAccounts = (EBillsAndBankAccounts) obj3;
                final List premises = (List) obj2;

                // Takes the first e-bill whose account number equals captured. If none matches,
                // requireNonNull throws NullPointerException instead of passing null on.
                EBill eBill = null;
                for (final EBill b : eBillsAndBankAccounts.getEBills()) {
                    if (Objects.equals(b.getAccountNumber(), (String) captured)) {
                        eBill = b;
                        break;
                    }
                }
                Objects.requireNonNull(eBill);
                return EBillPresenter.createDetails((EBillPresenter) mapper, eBill, premises);
            }
            case 1: {
                final List premises = (List) obj2;

                // Kind 1 reads only the premises in obj2 and ignores obj1 and obj3.
                return EBillPresenter.createDetails((EBillPresenter) mapper, (EBill) captured, premises);
            }
            default: {
                final OpenItems items = (OpenItems) obj1;
                final Invoices invoices = (Invoices) obj2;
                final List premises = (List) obj3;

                // True as soon as one open bill is payable. It also picks which total the summary
                // card shows: the payable total when true, the overall total when false.
                final boolean canPayAllBills = items.getOpenBills().stream().anyMatch(b -> b.isPayable());

                final PreviousBillsMessage previousBillsMessage;
                // A message on the invoices wins; the open items' message is used only when the
                // invoices carry none.
                final PreviousBillsMessage invoicesPreviousBillsMessage = invoices.getPreviousBillsMessage();
                if (invoicesPreviousBillsMessage == null) {
                    previousBillsMessage = items.getPreviousBillsMessage();
                } else {
                    previousBillsMessage = invoicesPreviousBillsMessage;
                }
                final boolean hasForeignMessage = invoices.getForeignMessage() != null;

                final boolean hasExpiredBillsToPay = items.getOpenBills()
                        .stream()
                        .anyMatch(b -> b.isExpired());
                // string resource ids for several or a single open bill
                final BillSummaryCardPresentationModel billSummary = new BillSummaryCardPresentationModel(
                        items.getOpenBills().size() > 1 ? R.string.dashboard_open_bills_title : R.string.dashboard_open_bill_title,
                        canPayAllBills,
                        canPayAllBills ? items.getTotalPayableAmount() : items.getTotalAmount(),
                        items.getCurrency()
                );
                // Each open bill becomes a Bill that carries its list position and its id with
                // underscores turned into slashes ("A_B" becomes "A/B"). A first-row flag is set
                // only at position 0, and another flag is set when the bill is both payable and
                // expired.
                final List<OpenBill> openBills = items.getOpenBills();
                final ArrayList<Bill> bills = new ArrayList<>(openBills.size());
                int index = 0;
                for (final OpenBill b : openBills) {
                    bills.add(new Bill(index,
                            b.getAddress(),
                            b.getType(),
                            b.getId().replace('_', '/'),
                            b.isExpired(),
                            b.getExpiryDate(),
                            b.getAmount(),
                            b.getCurrency(),
                            b.isPayable(),
                            index == 0,
                            b.isPayable() && b.isExpired(),
                            b.toSelectedBillData()
                    ));
                    index++;
                }
                final Currency currency = items.getCurrency();

                //invoices
                final List<Invoice> invoiceList = invoices.getInvoices();
                // Invoices are grouped by the month in which their accounting period ends, with
                // the day pinned to 10, so period ends on the 3rd and the 28th of one month share
                // a key. An invoice with no period end is keyed by today's date, which joins a
                // month group only when today is the 10th.
                final Map<LocalDate, List<Invoice>> invoicesByPeriod = new LinkedHashMap<>();
                for (final Invoice invoice : invoiceList) {
                    final LocalDate period;
                    if (invoice.getAccountingPeriodEnd() != null) {
                        period = LocalDate.of(invoice.getAccountingPeriodEnd().getYear(),
                                invoice.getAccountingPeriodEnd().getMonth(), 10);
                    } else {
                        period = LocalDate.now();
                    }
                    List<Invoice> group = invoicesByPeriod.get(period);
                    if (group == null) {
                        group = new ArrayList<>();
                        invoicesByPeriod.put(period, group);
                    }
                    group.add(invoice);
                }

                // newest period first
                final TreeMap<LocalDate, List<Invoice>> sortedPeriods = new TreeMap<>(Collections.reverseOrder());
                // The reverse-ordered TreeMap re-sorts the groups newest first, so the
                // LinkedHashMap's insertion order is not kept.
                sortedPeriods.putAll(invoicesByPeriod);

                final ArrayList<MonthlyInvoicesPresentationModel> allMonthlyInvoices = new ArrayList<>(sortedPeriods.size());
                for (final Map.Entry<LocalDate, List<Invoice>> e : sortedPeriods.entrySet()) {
                    final LocalDate period = e.getKey();
                    final List<Invoice> list = e.getValue();
                    final ArrayList<InvoiceAddressItem> mappedInvoiceAddressItemList = new ArrayList<>(list.size());
                    int position = 0;
                    for (final Invoice inv : list) {
                        // The first argument is the invoice's position in the full invoice list.
                        // indexOf matches by equals, so equal invoices share the first one's
                        // index. The last flag marks the first item of each month.
                        mappedInvoiceAddressItemList.add(new InvoiceAddressItem(
                                invoices.getInvoices().indexOf(inv),
                                inv.getAddress(),
                                inv.getType(),
                                inv.getBillNumber(),
                                inv.getAccountingPeriodEnd(),
                                inv.getFulfillmentDate(),
                                inv.getAmount(),
                                inv.getCurrency(),
                                position == 0));
                        position++;
                    }
                    allMonthlyInvoices.add(new MonthlyInvoicesPresentationModel(period, mappedInvoiceAddressItemList));
                }
                // at most six periods are shown
                final ArrayList<MonthlyInvoicesPresentationModel> monthlyInvoices = new ArrayList<>();
                // Keeps only the first six groups, which after sorting are the six newest months;
                // with three months, all three pass.
                for (int i = 0; i < allMonthlyInvoices.size(); i++) {
                    if (i < 6) {
                        monthlyInvoices.add(allMonthlyInvoices.get(i));
                    }
                }
                //partner switch
                final ApiResult partnerSelection = (ApiResult) captured;
                // Any result other than Success leaves the switch hidden. So do a null value, a
                // null e-bill list, or no e-bill that qualifies.
                final Success success = partnerSelection instanceof Success ? (Success) partnerSelection : null;
                boolean showAddAndViewPartnerSwitch = false;
                if (success != null) {
                    final EBillsAndBankAccounts eBillsAndBankAccounts = (EBillsAndBankAccounts) success.value;
                    if (eBillsAndBankAccounts != null) {
                        final List<EBill> eBills = eBillsAndBankAccounts.getEBills();
                        if (eBills != null) {
                            for (final EBill e : eBills) {
                                final ArrayList<Premise> matchingPremises = new ArrayList<>();
                                // Each premise is cast to Premise, and only actual ones whose
                                // contract account id equals this e-bill's account number count.
                                for (final Object p : premises) {
                                    final Premise premise = (Premise) p;
                                    if (premise.isActual() && Objects.equals(premise.getContractAccountId(), e.getAccountNumber())) {
                                        matchingPremises.add(premise);
                                    }
                                }
                                // The switch turns on at the first e-bill that may switch, is not
                                // already billed as E_BILL and has at least one matching premise;
                                // break skips the rest.
                                if (e.getCanSwitchToEBill()
                                        && e.getBillingMethod() != EBill.BillingMethod.E_BILL
                                        && !matchingPremises.isEmpty()) {
                                    showAddAndViewPartnerSwitch = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                return new BillingPresentationModel(
                        hasForeignMessage,
                        hasExpiredBillsToPay,
                        billSummary,
                        bills,
                        currency,
                        monthlyInvoices,
                        showAddAndViewPartnerSwitch,
                        previousBillsMessage);
            }
        }
    }
}
