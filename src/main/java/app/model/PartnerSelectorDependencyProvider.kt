package app.model

import adapter.ListItem
import app.delegates.DelegateFunction
import app.partner.state.PartnerSelectorHandler
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import hu.renvolio.android.R
import partner.model.PartnerViewPresentationModel

/**
 * The selected-partner row at the top of the lists; a tap on it goes to [handler]. Its set-up
 * (DelegateFunction kind 17) takes the layout-container holder.
 */
object PartnerSelectorDependencyProvider {

    fun delegate(handler: PartnerSelectorHandler?) =
        adapterDelegateLayoutContainer<PartnerViewPresentationModel, ListItem>(R.layout.list_item_partner_selector) {
            DelegateFunction(handler, 17).invoke(this)
        }
}
