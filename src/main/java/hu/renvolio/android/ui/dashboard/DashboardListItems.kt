package hu.renvolio.android.ui.dashboard

import adapter.ListItem
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import app.cards.CardPresentationModel
import app.adapter.BillSummaryItemModel
import app.billing.adapter.BannerItems
import app.errorview.ErrorClosedPresentationModel
import app.presenter.BillingPresentationModel
import app.presenter.DashboardReady
import app.presenter.DictationPresentationModel
import navigator.BackNavigator
import androidx.fragment.app.Fragment
import recycler.BillingRecyclerAdapter
import ui.binding.PremiseGroupPresentationModel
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

/** A group row standing for [premisesCount] premises. */
fun PremiseGroupPresentationModel(premisesCount: Int) = PremiseGroupPresentationModel(premisesCount)

/** Billing has data to show (open bills). */
val BillingPresentationModel.hasReadyData: Boolean get() = hasOpenBills

/** One of the bills is overdue. */
val BillingPresentationModel.hasError: Boolean get() = hasExpiredBill

val BillingPresentationModel.billingCardPresentationModel get() = dashboardBillingCard

/** The open bills, for the bills summary. */
@Suppress("UNCHECKED_CAST")
val BillingPresentationModel.unpaidBills: List<BillSummaryItemModel> get() = billSummaryItems as List<BillSummaryItemModel>

/** The premises that can be read now. */
val DictationPresentationModel.singleValuePremises: List<PremisePresentationModel> get() = activeDictationPremises

/** The other premises. */
val DictationPresentationModel.groupValuePremises: List<PremisePresentationModel> get() = inactiveDictationPremises

val DictationPresentationModel.isDictationEnabled: Boolean get() = containsFilteredPremises

/** The banners row of the ready dashboard (null while none are loaded). */
val DashboardReady.contacts: BannerItems? get() = banners

val BannerItems.activeItems: List<*> get() = banners

/** Shows [items] in the list. */
fun BillingRecyclerAdapter.setData(items: List<ListItem>) = submitList(items)

/** Opens [fragment] on top of the current screen. */
fun BackNavigator.open(fragment: Fragment) = add(fragment)

/**
 * A list row from its layout, the matcher that picks its items, the binder run on each new holder
 * (an AdapterDelegateLayoutContainerViewHolder) and the inflater of its view.
 */
fun ItemDefinition(
    layoutResourceId: Int,
    itemViewTypeMatcher: (Any?, Any?, Any?) -> Any?,
    itemViewBinder: (Any?) -> Any?,
    itemViewInflater: (Any?, Any?) -> Any?,
): AdapterDelegate<List<ListItem>> = adapterDelegateLayoutContainer<ListItem, ListItem>(
    layoutResourceId,
    { item, items, position -> itemViewTypeMatcher(item, items, position) as Boolean },
    { parent: ViewGroup, layoutRes: Int -> itemViewInflater(parent, layoutRes) as View },
) { itemViewBinder(this) }
