package app.partner.state

import hu.renvolio.android.domain.model.Partner
import partner.model.PartnerViewPresentationModel

/** The row of a partner: its private name when it has one, with a chevron and no radio button. */
fun Partner.toPresentation(isSelected: Boolean) = PartnerViewPresentationModel(
    privateName.ifBlank { name }, name, type, isBusiness, isPersonalBusiness, true, partnerId,
    false, isSelected, authId, inactive, 256
)
