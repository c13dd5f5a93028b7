package hu.renvolio.android.ui.billing.bratalor.installmentbillingeditor

import app.cards.CardPresentationModel
import hu.renvolio.android.ui.common.InputStatus

/** The editor's cards: the call to action carries the card's id, which the tap handler reads back. */
fun CardPresentationModel(type: InputStatus, title: String?, message: String?, leadingIcon: Int?, callToAction: String?, callToActionIcon: Int?, callToActionId: Int?): CardPresentationModel =
    CardPresentationModel(type = type, title = title, message = message, icon = leadingIcon, callToActionTitle = callToAction, callToActionIcon = callToActionIcon, cardId = callToActionId)
