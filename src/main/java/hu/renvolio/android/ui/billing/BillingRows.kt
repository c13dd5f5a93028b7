/*
 * Top-level factories named after the billing tab's row types take the tab's own parameter names
 * and pass the arguments to each type's constructor in the same order. The copy extensions rebuild
 * a Bill, BillDetailsButton or PaySelectedBills from the receiver's fields, changing only the
 * selection, total or payable flag.
 */
package hu.renvolio.android.ui.billing

import app.adapter.BillSummaryItemModel
import app.billing.presentation.Loading
import app.cards.CardPresentationModel
import billing.bills.Bill
import billing.bills.BillDetailsButton
import billing.bills.PaySelectedBills
import hu.renvolio.android.domain.model.Currency
import hu.renvolio.android.domain.model.SelectedBillData
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.common.InputStatus
import org.threeten.bp.OffsetDateTime

/** The billing tab's cards, with the tab's names for the card fields. */
fun CardPresentationModel(
    cardStatus: InputStatus,
    title: String? = null,
    message: String? = null,
    iconResource: Int?,
    tintResource: Int?,
    callToAction: String? = null,
    cardId: Int? = null
): CardPresentationModel = CardPresentationModel(
    type = cardStatus, title = title, message = message, icon = iconResource, iconTint = tintResource,
    callToActionTitle = callToAction, cardId = cardId
)

/**
 * The parameters keep the constructor's order, so callers can use named arguments without knowing
 * the row type's own field names.
 */
fun BillSummaryItemModel(
    billIndex: Int,
    address: String,
    serviceType: ServiceType,
    billNumber: String,
    isExpired: Boolean,
    expiryDate: OffsetDateTime?,
    amount: Double,
    currency: Currency,
    positionType: Int,
    selectedBillData: SelectedBillData
): BillSummaryItemModel = BillSummaryItemModel(billIndex, address, serviceType, billNumber, isExpired, expiryDate, amount, currency, positionType, selectedBillData)

fun BillDetailsButton(billIndex: Int, billNumber: String, isExpired: Boolean, canBeSelected: Boolean, isSelected: Boolean, isLastElement: Boolean) =
    BillDetailsButton(billIndex, billNumber, isExpired, canBeSelected, isSelected, isLastElement)

fun PaySelectedBills(totalAmount: Double, currency: Currency, canBePaid: Boolean) = PaySelectedBills(totalAmount, currency, canBePaid)

/**
 * All other fields come from the receiver in constructor order, so toggling a bill's selection
 * leaves its amount, expiry and position flags as they were.
 */
fun Bill.copy(isSelected: Boolean) = Bill(billIndex, address, type, billNumber, isExpired, expiryDate, amount, currency, canBeSelected, isFirst, isSelected, selectedBillData)

/**
 * Only isSelected changes; the button's index, number and position flags are kept.
 */
fun BillDetailsButton.copy(isSelected: Boolean) = BillDetailsButton(billIndex, billNumber, isExpired, canBeSelected, isSelected, isLast)

/**
 * The defaults read the receiver's amount and isEnabled, so copy(canBePaid = false) keeps the
 * current total and copy(totalAmount = 0.0) keeps the payable flag.
 */
fun PaySelectedBills.copy(totalAmount: Double = amount, canBePaid: Boolean = isEnabled) = PaySelectedBills(totalAmount, currency, canBePaid)

/** The partner shown while the tab loads. */
val Loading.partnerSelectorPresentationModel get() = partnerViewPresentationModel
