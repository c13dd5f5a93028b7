package app.model

import adapter.ListItem
import app.delegates.DelegateFunction
import app.partner.state.PartnerSelectorHandler
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.renvolio.android.R
import partner.model.PartnerViewPresentationModel

/** The selected-partner row at the top of the lists; a tap on it goes to [handler]. */
object PartnerSelectorDependencyProvider {

    fun delegate(handler: PartnerSelectorHandler?) =
        adapterDelegate<PartnerViewPresentationModel, ListItem>(R.layout.list_item_partner_selector) {
            DelegateFunction(handler, 17).invoke(this)
        }
}
