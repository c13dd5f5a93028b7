package app.partner.state

import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import partnerselection.PartnerLoadingViewState
import partnerselection.PartnerViewState

/** The partner selector dialog's view model: loads the user's partners. */
class PartnerViewModel(
    val session: PartnerSession,
) : RainbowCakeViewModel<PartnerViewState>(PartnerLoadingViewState) {

    /** Loads the partners; the first load of a dialog is not started twice. */
    fun loadPartners(firstTime: Boolean) {
        execute(firstTime) { LoadPartnerAction(this@PartnerViewModel).execute() }
    }
}
