package premises

import adapter.ListItem
import hu.renvolio.android.domain.model.ServiceType

/**
 * A premise row of a list: its id, service type and address; [marginStart] is the start margin (dp)
 * that the list gives the row.
 */
data class PremiseItem(
    val premiseId: String,
    val serviceType: ServiceType,
    val address: String?,
    val marginStart: Int,
) : ListItem
