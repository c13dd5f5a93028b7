/*
 * Turns one EBill and the customer's premises into the ordered rows of a single e-bill screen,
 * wrapped in a SingleEBillPresentationModel. The static createDetails always starts with a section
 * header and then adds either a switch offer or an error card. It stops with a warning card when
 * the billing method is UNKNOWN. Otherwise it appends the account number, the matching premises or
 * a no-premise row, the billing and payment method rows, and then a bank account row or a
 * missing-account item.
 */
package app.billing3;

import hu.renvolio.android.R;
import app.backend.api.BillingRepository;
import app.backend.api.DictationRepository;
import app.bankaccount.MissingBankAccountItem;
import app.cards.CardPresentationModel;
import sectionheader.BillingSectionHeaderItem;
import adapter.ListItem;
import app.presentation.EBillPropertyPresentationModel;
import placeholder.PlaceholderItem;
import billingtext.BillingTextItem;
import hu.renvolio.android.domain.model.EBill;
import hu.renvolio.android.domain.model.Premise;
import hu.renvolio.android.domain.model.ServiceType;
import hu.renvolio.android.ui.common.InputStatus;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import garnelia.EBillPremiseModel;
import ui.ebill.adapter.EBillAccountNumberPresentationModel;

public final class EBillPresenter {

    public final BillingRepository billingInteractor;
    public final DictationRepository dictationInteractor;

    public EBillPresenter(BillingRepository billingInteractor, DictationRepository dictationInteractor) {
        this.billingInteractor = billingInteractor;
        this.dictationInteractor = dictationInteractor;
    }

    // Builds the list items shown for a single e-bill account.
    public static final SingleEBillPresentationModel createDetails(
        EBillPresenter presenter,
        EBill eBill,
        List<Premise> premises
    ) {
        // The list is mutable because every later branch appends to it; the header stays first, so
        // even an UNKNOWN billing method yields the header plus the warning card.
        List<ListItem> items = kotlin.collections.CollectionsKt.mutableListOf(
            new ListItem[]{new BillingSectionHeaderItem(R.string.ebill_section_title, false, 32.0F, 16.0F, null, 0, 48)}
        );

        // The switch offer wins over the error card: an EBill that can switch and is not locked
        // shows the offer, and its error message, if any, is then not shown.
        if (eBill.getCanSwitchToEBill() && !eBill.getDisableModifications()) {
            items.add(new BillingTextItem(R.string.ebill_switch_offer));
            items.add(new PlaceholderItem(16, 16));
        } else if (eBill.getErrorMessage() != null && eBill.getErrorMessage().length() != 0) {
            // Reached only when no offer is shown and the error message is non-null and non-empty;
            // that message becomes the card's text.
            items.add(
                new CardPresentationModel(
                    InputStatus.NEUTRAL,
                    eBill.getErrorMessage(),
                    null,
                    null,
                    false,
                    R.drawable.ic_info,
                    R.color.eon_red,
                    null,
                    null,
                    0.0F,
                    16.0F,
                    null,
                    null,
                    10648
                )
            );
        }

        // An UNKNOWN billing method ends the details here: no account number, premise, method or
        // bank rows follow, only this warning card, whose text is a string resource rather than a
        // message.
        if (eBill.getBillingMethod() == EBill.BillingMethod.UNKNOWN) {
            items.add(
                new CardPresentationModel(
                    InputStatus.NEUTRAL,
                    null,
                    null,
                    null,
                    false,
                    R.drawable.ic_warning,
                    R.color.eon_red,
                    null,
                    null,
                    0.0F,
                    16.0F,
                    null,
                    R.string.ebill_unknown_billing_method,
                    2456
                )
            );
        } else {

            EBillAccountNumberPresentationModel eBillAccountNumberPresentationModel
                = (EBillAccountNumberPresentationModel)
                new EBillAccountNumberPresentationModel(eBill.getAccountNumber());
            items.add(eBillAccountNumberPresentationModel);

            // Only actual premises that belong to this contract account are listed.
            List<Premise> actualPremises = new ArrayList<>();
            // Example: for account 123 with premises A (actual, 123), B (actual, 456) and C (not
            // actual, 123), only A is kept.
            Iterator<Premise> premiseIterator = premises.iterator();

            Premise premise;
            while (premiseIterator.hasNext()) {
                premise = premiseIterator.next();
                if (premise.isActual() && kotlin.jvm.internal.Intrinsics.areEqual(
                    premise.getContractAccountId(),
                    eBill.getAccountNumber()
                )
                ) {
                    actualPremises.add(premise);
                }
            }

            List<ListItem> premiseModels;
            // The premise section is never empty: with no match, one model with the no-premise
            // text and ServiceType.UNKNOWN stands in.
            if (!actualPremises.isEmpty()) {
                ArrayList<ListItem> mappedPremises = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(actualPremises, 10));
                premiseModels = mappedPremises;
                for (Premise actualPremise : actualPremises) {
                    mappedPremises.add(
                        new EBillPremiseModel(
                            null,
                            actualPremise.getAddress(),
                            actualPremise.getType(),
                            1
                        )
                    );
                }
            } else {
                premiseModels = kotlin.collections.CollectionsKt.listOf(
                    new EBillPremiseModel(
                        R.string.ebill_no_premise,
                        null,
                        ServiceType.UNKNOWN,
                        2
                    )
                );
            }

            items.addAll(premiseModels);

            EBill.BillingMethod billingMethod = eBill.getBillingMethod();
            // Editable only if switching is offered, at least one premise matched and
            // modifications are enabled; the no-premise placeholder does not count, since
            // actualPremises is tested.
            boolean canEdit = eBill.getCanSwitchToEBill()
                && !actualPremises.isEmpty()
                && !eBill.getDisableModifications();
            EBillPropertyPresentationModel propertyPresentationModel
                = (EBillPropertyPresentationModel)
                new EBillPropertyPresentationModel(
                    0,
                    R.string.ebill_billing_method_label,
                    canEdit,
                    null,
                    billingMethod.getStringRes(),
                    null,
                    null,
                    232

                );

            items.add(propertyPresentationModel);

            EBill.PaymentMethod paymentMethod = eBill.getPaymentMethod();
            String storedPayments = eBill.getPaymentMethodText();
            // The payment method row is never editable and shows the EBill's payment method text
            // beside the method's string resource.
            propertyPresentationModel
                = (EBillPropertyPresentationModel)
                new EBillPropertyPresentationModel(
                    1,
                    R.string.ebill_payment_method_title,
                    false,
                    storedPayments,
                    paymentMethod.getStringRes(),
                    null,
                    null,
                    224
                );
            items.add(propertyPresentationModel);

            // Three outcomes: an empty number with any method but CHEQUE or UNKNOWN adds the
            // missing-account item, a non-empty number adds an account row, and an empty number
            // with CHEQUE or UNKNOWN adds nothing.
            if (eBill.getBankAccountNumber().length() == 0 && eBill.getPaymentMethod() != EBill.PaymentMethod.CHEQUE && eBill.getPaymentMethod() != EBill.PaymentMethod.UNKNOWN) {
                items.add(MissingBankAccountItem.INSTANCE);
            } else if (eBill.getBankAccountNumber().length() > 0) {

                String number = eBill.getBankAccountNumber();
                String institution = eBill.getBankAccountInstitution();
                // Example: CHEQUE with one matching premise and no error message gives true;
                // DEBT_COLLECTION, no matching premise or any error text each give false.
                boolean canEditIban = eBill.getPaymentMethod() != EBill.PaymentMethod.DIRECT_DEBIT_AUTHORIZATION
                    && eBill.getPaymentMethod() != EBill.PaymentMethod.DEBT_COLLECTION
                    && !actualPremises.isEmpty()
                    && (eBill.getErrorMessage() == null || eBill.getErrorMessage().length() == 0);
                EBillPropertyPresentationModel paymentPropertyPresentationModel
                    = (EBillPropertyPresentationModel)
                    new EBillPropertyPresentationModel(
                        2,
                        R.string.ebill_bank_account_title,
                        canEditIban,
                        number,
                        null,
                        R.string.ebill_bank_institution_title,
                        institution,
                        80

                    );
                items.add(paymentPropertyPresentationModel);
            }

        }

        // The last flag is true when the bank account id has any non-whitespace character,
        // separate from the bank account number tested above.
        return new SingleEBillPresentationModel(
            eBill.getAccountNumber(),
            eBill.getBillingMethod(),
            items,
            eBill.getAccountDesignationFeature(),
            !kotlin.text.StringsKt.isBlank(eBill.getBankAccountId())
        );
    }

}
