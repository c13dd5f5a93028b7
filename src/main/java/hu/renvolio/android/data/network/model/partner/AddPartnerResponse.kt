package hu.renvolio.android.data.network.model.partner

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel

/**
 * The answer to PartnerAdd carries only the base fields.
 */
class AddPartnerResponse : NetworkResponseBaseModel()
