package hu.renvolio.android.ui.dashboard

import adapter.ListItem
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import app.cards.CardPresentationModel
import app.errorview.ErrorClosedPresentationModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import hu.renvolio.android.ui.common.InputStatus
import ui.premise.PremisePresentationModel

/*
 * The dashboard names the list models' arguments and fields in its own words; these map them onto
 * the models' own.
 */

/**
 * A card: [status] is its type, [description] its message, [content] its formatted content,
 * [showCallToAction] lets it be closed, [imageRes]/[colorRes] are its icon and tint,
 * [actionButtonText]/[actionButtonLeftIconRes] its button, [iconPadding] the space above it and
 * [id] the card id. The model has no button text colour, so [actionButtonTextColorRes] is not kept.
 */
fun CardPresentationModel(
    status: InputStatus,
    title: String?,
    description: String?,
    content: SpannedString? = null,
    showCallToAction: Boolean = false,
    imageRes: Int?,
    colorRes: Int?,
    actionButtonText: String? = null,
    actionButtonLeftIconRes: Int? = null,
    iconPadding: Float = 24f,
    id: Int? = null,
    @Suppress("UNUSED_PARAMETER") actionButtonTextColorRes: Int? = null,
): CardPresentationModel = CardPresentationModel(
    status, title, description, content, showCallToAction, imageRes, colorRes, actionButtonText,
    actionButtonLeftIconRes, iconPadding, 24f, id, null, 0
)

val CardPresentationModel.id: Int? get() = cardId

val CardPresentationModel.description: String? get() = message

val CardPresentationModel.content: Spanned? get() = spannedContent

/** A closed message: its title ([content]), its dates ([date]) and its text ([description]). */
fun ErrorClosedPresentationModel(content: String, date: Spanned?, description: String?) =
    ErrorClosedPresentationModel(content, date, description)

val PremisePresentationModel.id: String get() = premiseId

val PremisePresentationModel.serviceType get() = type

/** The premise can be read now: today is inside its reading window. */
val PremisePresentationModel.isDictationAvailable: Boolean get() = isInDictationInterval

val PremisePresentationModel.dictationStartDate get() = dictationDateStart

val PremisePresentationModel.dictationEndDate get() = dictationDateEnd

/**
 * A list row from its layout, the matcher that picks its items, the binder run on each new holder
 * (an AdapterDelegateLayoutContainerViewHolder) and the inflater of its view.
 */
fun ItemDefinition(
    layout: Int,
    on: (Any?, Any?, Any?) -> Any?,
    block: (Any?) -> Any?,
    layoutInflater: (Any?, Any?) -> Any?,
): AdapterDelegate<List<ListItem>> = adapterDelegateLayoutContainer<ListItem, ListItem>(
    layout,
    { item, items, position -> on(item, items, position) as Boolean },
    { parent: ViewGroup, layoutRes: Int -> layoutInflater(parent, layoutRes) as View },
) { block(this) }
