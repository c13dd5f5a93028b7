package hu.renvolio.android.ui.billing.ebill.ebillsetbankaccount

import app.cards.CardPresentationModel
import hu.renvolio.android.ui.common.InputStatus

/** The bank account screen's warning card with its retry action. */
fun CardPresentationModel(status: InputStatus, title: String?, message: String?, iconRes: Int?, cta1Text: String?, cta1IconRes: Int?): CardPresentationModel =
    CardPresentationModel(type = status, title = title, message = message, icon = iconRes, callToActionTitle = cta1Text, callToActionIcon = cta1IconRes)

/** The list title row, by its resource. */
fun TitleItem(titleRes: Int) = titles.BillingTitleItem(titleRes)
