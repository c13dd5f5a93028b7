package hu.renvolio.android.ui.billing.paymentconfirmation

import app.cards.CardPresentationModel
import hu.renvolio.android.ui.common.InputStatus

/** The payment result's message card: status, title, description, and the icon with its colour. */
fun CardPresentationModel(type: InputStatus, title: String?, message: String?, iconResId: Int?, iconColorResId: Int?): CardPresentationModel =
    CardPresentationModel(type = type, title = title, message = message, icon = iconResId, iconTint = iconColorResId)
