package ebillitem

import adapter.ListItem
import hu.renvolio.android.domain.model.EBill

/**
 * One contract account of the e-bill list: its payment method (with the backend's text) and its
 * billing method. The row shows the account number as title, then the two methods.
 */
data class EBillItem(
    val accountNumber: String,
    val paymentMethod: EBill.PaymentMethod,
    val paymentMethodText: String,
    val billingMethod: EBill.BillingMethod
) : ListItem {
    val title: String get() = accountNumber
    val firstValueType: EBill.PaymentMethod get() = paymentMethod
    val firstValue: String get() = paymentMethodText
    val secondValueType: EBill.BillingMethod get() = billingMethod
}
