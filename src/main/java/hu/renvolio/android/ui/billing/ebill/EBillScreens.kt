package hu.renvolio.android.ui.billing.ebill

import android.view.View
import app.ebill.addbankaccount.AccountNumberFormatter
import app.partner.state.PartnerSelectorHandler
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonInputLayout

/** The error card's title and message from string resources. */
fun CommonCardView.setTitle(titleRes: Int) = setTitle(context.getString(titleRes))

fun CommonCardView.setMessage(messageRes: Int) = setMessage(context.getString(messageRes))

/** A tap on the partner card: the account choice is tracked and the selector opened. */
fun PartnerSelectorHandler.trackAccountChoice() = openPartnerSelector()

fun EonInputLayout.setFocusChangeListener(listener: (View, Boolean) -> Unit) {
    focusChangeListener = View.OnFocusChangeListener(listener)
}

/** Formats a typed bank account number into its hyphenated groups. */
fun AccountNumberFormatter.format(value: String) = invoke(value) as String
