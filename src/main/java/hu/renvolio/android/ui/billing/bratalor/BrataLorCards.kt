package hu.renvolio.android.ui.billing.bratalor

import app.cards.CardPresentationModel
import hu.renvolio.android.ui.common.InputStatus

/** The installment screen's message card: status, title, description and an icon with its tint. */
fun CardPresentationModel(status: InputStatus, title: String?, description: String?, icon: Int?, iconTint: Int?): CardPresentationModel =
    CardPresentationModel(type = status, title = title, message = description, icon = icon, iconTint = iconTint)
