package hu.renvolio.android.ui.billing.bratalor.installmentbillingeditor

import app.cards.CardPresentationModel

/** The editor's cards are told apart by the id given to their call to action. */
val CardPresentationModel.callToActionId: Int?
    get() = cardId
