package extensions

import app.model.PartnerSelectorDependencyProvider
import app.model.ServiceProvider
import app.partner.state.PartnerSelectorHandler

/** The partner row and the spacer row of the billing list. */
fun partnerSelectorAdapterDelegate(handler: PartnerSelectorHandler?) = PartnerSelectorDependencyProvider.delegate(handler)

fun spacingAdapterDelegate() = ServiceProvider.delegate()
