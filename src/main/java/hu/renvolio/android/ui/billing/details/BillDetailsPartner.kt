package hu.renvolio.android.ui.billing.details

import app.partner.state.PartnerSelectorHandler

/** The partner card's tap: the host's partner selector. */
fun PartnerSelectorHandler.showPartnerSelector() = openPartnerSelector()
