/*
 * Builds the adapter delegates of the single-premise meter reading list, one per row state class.
 * Each one pairs a layout with a matcher from ListItemTypeMatcher, an inflater from
 * ListItemViewInflater and a binding body. The matchers and inflaters are cast to Boolean and
 * View, so a lambda that returns another type throws at bind time. Four delegates bind through a
 * DictationDelegate that gets the fragment and a different number (0 to 3). The meter info row
 * binds through a shared binder instead and gets no fragment.
 */
package app.dictationitems

import adapter.ListItem
import app.dictation2.DictationAdapterBinder
import app.dictation2.DictationDelegate
import app.dictation2.DictationViewState
import app.dictation2.EmptyDictationState
import app.dictation2.ListItemTypeMatcher
import app.dictation2.ListItemViewInflater
import app.dictation2.MeterState
import app.dictation2.NextDictationState
import app.dictation2.PremiseHeaderState
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.renvolio.android.R
import hu.renvolio.android.ui.dictation.DictationFragment

/** Rows of the single-premise meter reading screen; the bodies are the app.dictation2 lambdas. */

fun premiseHeaderDelegate(fragment: DictationFragment): AdapterDelegate<List<ListItem>> =
    adapterDelegate<PremiseHeaderState, ListItem>(
        R.layout.item_dictation_premise_header,
        on = { item, items, position -> ListItemTypeMatcher.isPremiseHeaderItem.invoke(item, items, position) as Boolean },
        block = { DictationDelegate(fragment, 3).invoke(this) },
        layoutInflater = { parent, layout -> ListItemViewInflater.premiseHeaderInflater.invoke(parent, layout) as android.view.View }
    )

/**
 * This is the only row without the fragment: every view holder binds through the one
 * DictationAdapterBinder.adapterDelegateInstance.
 */
fun meterInfoDelegate(): AdapterDelegate<List<ListItem>> =
    adapterDelegate<MeterState, ListItem>(
        R.layout.item_dictation_meter,
        on = { item, items, position -> ListItemTypeMatcher.isMeterItem.invoke(item, items, position) as Boolean },
        block = { DictationAdapterBinder.adapterDelegateInstance.invoke(this) },
        layoutInflater = { parent, layout -> ListItemViewInflater.meterInflater.invoke(parent, layout) as android.view.View }
    )

/**
 * Despite its name, this delegate handles EmptyDictationState rows with the empty layout and
 * passes 1 to DictationDelegate.
 */
fun meterReadingDelegate(fragment: DictationFragment): AdapterDelegate<List<ListItem>> =
    adapterDelegate<EmptyDictationState, ListItem>(
        R.layout.item_dictation_empty,
        on = { item, items, position -> ListItemTypeMatcher.isEmptyStateItem.invoke(item, items, position) as Boolean },
        block = { DictationDelegate(fragment, 1).invoke(this) },
        layoutInflater = { parent, layout -> ListItemViewInflater.emptyInflater.invoke(parent, layout) as android.view.View }
    )

/**
 * Handles dictation window rows and passes 0. The DSL runs the block once for each created view
 * holder, so each holder gets its own DictationDelegate.
 */
fun meterDictationDelegate(fragment: DictationFragment): AdapterDelegate<List<ListItem>> =
    adapterDelegate<DictationViewState, ListItem>(
        R.layout.item_dictation_window,
        on = { item, items, position -> ListItemTypeMatcher.isDictationItem.invoke(item, items, position) as Boolean },
        block = { DictationDelegate(fragment, 0).invoke(this) },
        layoutInflater = { parent, layout -> ListItemViewInflater.dictationInflater.invoke(parent, layout) as android.view.View }
    )

/**
 * Handles the next-dictation action rows and passes 2.
 */
fun meterActionDelegate(fragment: DictationFragment): AdapterDelegate<List<ListItem>> =
    adapterDelegate<NextDictationState, ListItem>(
        R.layout.item_dictation_next,
        on = { item, items, position -> ListItemTypeMatcher.isNextDictationItem.invoke(item, items, position) as Boolean },
        block = { DictationDelegate(fragment, 2).invoke(this) },
        layoutInflater = { parent, layout -> ListItemViewInflater.nextDictationInflater.invoke(parent, layout) as android.view.View }
    )
