package premiserow

import adapter.ListItem
import hu.renvolio.android.domain.model.Premise

/**
 * A premise row of a grouped list: the premise, titled by its address, and its place in the group
 * ([positionType] 1 first, 2 middle, 3 last, 4 single).
 */
data class PremiseRowItem(val premise: Premise, val positionType: Int) : ListItem {
    val title: String
        get() = premise.address
}
