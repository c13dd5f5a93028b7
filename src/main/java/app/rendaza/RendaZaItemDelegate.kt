package app.rendaza

import app.delegates.DelegateFunction
import hu.renvolio.android.R
import hu.renvolio.android.ui.dashboard.ItemDefinition
import rendaza.ItemViewInflater
import rendaza.ListingItemFilter
import rendaza.ListingItemListener

/** The premise row (ui.premise.PremisePresentationModel) whose buttons and taps go to [listener]. */
fun rendaZaItemDelegate(listener: ListingItemListener?) =
    ItemDefinition(R.layout.item_premise, ListingItemFilter.INSTANCE, DelegateFunction(listener, 15), ItemViewInflater.INSTANCE)
