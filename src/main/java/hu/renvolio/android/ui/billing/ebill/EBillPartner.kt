package hu.renvolio.android.ui.billing.ebill

import app.partner.state.PartnerSelectorHandler
import partner.model.PartnerViewPresentationModel

/** The partner the e-bills are shown for: the host's selected partner. */
val PartnerSelectorHandler.partner: PartnerViewPresentationModel? get() = selectedPartner
