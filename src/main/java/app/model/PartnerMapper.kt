package app.model

import app.partner.state.toPresentation
import hu.renvolio.android.domain.model.Partner

object PartnerMapper {

    /** The partner's row in a partner list; only the row of [selected] is marked selected. */
    @JvmStatic
    fun map(partner: Partner, selected: Partner) = partner.toPresentation(partner.partnerId == selected.partnerId)
}
