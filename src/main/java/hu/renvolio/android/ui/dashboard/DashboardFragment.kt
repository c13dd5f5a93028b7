/*
 * Builds the signed-in and signed-out dashboard screen of a RainbowCake fragment as one mixed list
 * in a RecyclerView, switching to a full-screen error view for connectivity, maintenance, server
 * or unknown failures. render turns each DashboardViewState from the Presenter into a flat
 * ListItem list through helper builders for messages, billing, dictation and contacts, and gives
 * it to a BillingRecyclerAdapter. The adapter is created in onViewCreated and dropped in
 * onViewDestroyed, so every adapter call goes through a null-safe call. The companion list
 * closedMessageIds is shared by all instances and splits messages into open cards and collapsed
 * closed entries. The listener callbacks log analytics, start Presenter loads or move to other
 * tabs, screens and system settings.
 */
package hu.renvolio.android.ui.dashboard

import android.Manifest
import app.common.util.ServiceStatusMapper
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import co.zsmb.rainbowcake.base.RainbowCakeFragment

import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Banner
import hu.renvolio.android.domain.model.OutageMessage
import hu.renvolio.android.domain.model.OutageMessageStatus
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.domain.model.SystemMessage
import hu.renvolio.android.ui.billing.summary.BillsSummaryFragment
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.ErrorView
import hu.renvolio.android.ui.common.InputStatus
import hu.renvolio.android.ui.contacts.contactdetails.ContactDetailsFragment
import hu.renvolio.android.ui.contacts.customerservicefinder.CustomerServiceFinderFragment
import hu.renvolio.android.ui.contacts.dial.DialerFragment
import hu.renvolio.android.ui.dictation.DictationFragment
import hu.renvolio.android.ui.dictation.dictationmethodselector.DictationMethodSelectorDialogFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementModalFragmentFactory as ZenteToAgreementModalFragment
import hu.renvolio.android.ui.main.MainActivity

import app.billing.adapter.AdapterDelegateBinder
import app.billing.adapter.BannerClickListener
import app.billing.adapter.BannerItemMatcher.INSTANCE as BannerItemMatcher
import app.billing.adapter.BannerViewInflater.INSTANCE as BannerViewInflater
import dashboard.billing.DashboardBillingCardFilter.CARD_FILTER as DashboardBillingCardFilter
import dashboard.billing.DashboardBillingCardInflater.CARD_INFLATER as DashboardBillingCardInflater
import dashboard.billing.DashboardBillingListener
import app.delegates.DelegateFunction as BackPressHandler
import app.cards.CardEventListener
import app.cards.CardPresentationModel
import app.errorview.ErrorClosedPresentationModel
import app.errorview.ErrorDelegate.INSTANCE as ErrorDelegate
import app.errorview.ErrorViewInflater.INSTANCE as ErrorViewInflater
import app.errorview.ErrorClosedMatcher.INSTANCE as ErrorViewMatcher
import androidx.core.content.ContextCompat as PermissionCompat
import app.contacts.presentation.ItemTypeFilter.PHONE_CONTACTS as ItemTypeFilter
import app.contacts.presentation.ParentViewInflater.VIEW_5 as ParentViewInflater
import app.contacts.presentation.PhoneContactListener
import app.contacts.presentation.PhoneContactsDelegateInit
import coroutines.Jobs
import app.customerservice.CustomerServiceInflater.INSTANCE as CustomerServiceInflater
import app.customerservice.CustomerServiceListener
import app.customerservice.ReadyState
import app.customerservice.ReadyItemMatcher.INSTANCE as ReadyItemMatcher
import app.presenter.BillingViewState
import app.presenter.ContactsReadyState
import app.presenter.ContactsViewState
import app.presenter.DashboardReady
import app.presenter.DashboardViewState
import app.presenter.DataState
import app.presenter.DictationLoadedState
import app.presenter.DictationLoadingState
import app.presenter.DictationViewState
import app.presenter.ErrorState
import app.presenter.LOCATION_PERMISSIONS
import app.presenter.LoadingViewState
import app.presenter.MaintenanceState
import app.presenter.NOTIFICATION_PERMISSIONS
import app.presenter.NoInternetState
import app.presenter.Presenter
import app.presenter.ServerDownState
import app.presenter.UiState
import app.presenter.UnknownErrorState
import dashboardtitle.DashboardTitleBinder.INSTANCE as DashboardTitleBinder
import dashboardtitle.DashboardTitleInflater.INSTANCE as DashboardTitleInflater
import dashboardtitle.DashboardTitleItem
import dashboardtitle.DashboardTitleMatcher.INSTANCE as DashboardTitleMatcher
import app.dictation.DictationListener
import app.eon.lambda.DispatchLambda
import functions.BooleanCallback
import recycler.BillingRecyclerAdapter
import adapter.ListItem
import titles.BillingTitleItem
import logging.Logger
import partner.model.PartnerViewPresentationModel
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import permissions.dispatcher.PermissionUtils
import ui.binding.DictationPremisesListener
import ui.binding.PremiseGroupPredicate.INSTANCE as PremiseGroupPredicate
import ui.binding.PremiseGroupPresentationModel
import ui.binding.ViewInflater.INSTANCE as ViewInflater
import rendaza.ItemViewInflater.INSTANCE as ItemViewInflater
import rendaza.ListingItemFilter.INSTANCE as ListingItemFilter
import rendaza.ListingItemListener
import ui.premise.PremisePresentationModel
import app.sequences.ErrorRefreshListener
import app.backend.api.ApiResult
import sectionheader.BillingSectionHeaderItem
import placeholder.PlaceholderItem
import app.subsection.SubsectionPresentationModel
import app.subsection.SubsectionViewBinder.INSTANCE as SubsectionViewBinder
import app.subsection.SubsectionViewInflater.INSTANCE as SubsectionViewInflater
import app.subsection.SubsectionViewTypeMatcher.INSTANCE as SubsectionViewTypeMatcher
import app.model.BillingDependencyProvider
import app.model.BillingModuleProvider
import app.model.FragmentHelper
import extensions.Navigation as FragmentRouterProvider
import app.model.PartnerSelectorDependencyProvider
import app.model.ServiceProvider
import extensions.cardAdapterDelegate
import androidx.core.text.HtmlCompat as HtmlUtils
import base.ToolbarActivity
import analytics.firebaseAnalytics
import util.formatDate
import util.formatTime

/**
 * The fragment acts as the listener for every card, banner, contact, dictation and
 * partner-selector callback that the adapter's item definitions call back into, so each interface
 * method below is reached from a list row rather than from the fragment's own views.
 */
class DashboardFragment :
    RainbowCakeFragment<DashboardViewState, Presenter>(),
    ListingItemListener,
    DictationPremisesListener,
    CardEventListener,
    DashboardBillingListener,
    CustomerServiceListener,
    PhoneContactListener,
    BannerClickListener,
    PartnerSelectionListener,
    DictationListener {

    /**
     * Nullable because it exists only between initDashboardRecyclerView in onViewCreated and
     * onDestroyView; a state rendered outside that window leaves the list untouched.
     */
    private var dashboardAdapter: BillingRecyclerAdapter? = null

    /**
     * Gets the Presenter from the injector's ViewModel factory, scoped to this fragment through
     * ViewModelProvider, so the same instance survives configuration changes.
     */
    override fun provideViewModel(): Presenter {
        // If the application context is not the app's application class, or the chain yields null,
        // the elvis branch throws IllegalStateException rather than returning a missing ViewModel.
        return (context?.applicationContext as? EonApplication)
            ?.injector
            ?.viewModelFactory()
            ?.let {
                ViewModelProvider(this, it).get(Presenter::class.java)
            }
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
    }

    override fun render(viewState: DashboardViewState) {
        // Sends each state type to its own private overload; a state of any other type changes
        // nothing on screen.
        when (viewState) {
            is DashboardReady -> render(viewState)
            is UiState -> render(viewState)
            is NoInternetState -> render(viewState)
            is MaintenanceState -> render(viewState)
            is ServerDownState -> render(viewState)
            is UnknownErrorState -> render(viewState)
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun render(viewState: DashboardReady) {
        // The list and the error view are alternatives: the ready path shows the list and hides
        // the error view, and showErrorView does the reverse.
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).apply {
            isVisible = true
        }
        requireView().findViewById<ErrorView>(R.id.errorView).apply {
            isGone = true
        }

        // Row order is fixed: title, partner selector, open system messages, open outage groups,
        // billing, dictation, optional contacts block, closed outage groups, closed system
        // messages, then the contacts section.
        val partnerViewPresentationModel = viewState.partnerViewPresentationModel
        val items = mutableListOf<ListItem>(
            DashboardTitleItem(partnerViewPresentationModel.partnerName),
            partnerViewPresentationModel
        )

        // Messages whose id is in closedMessageIds are left out here and shown later as collapsed
        // closed entries, so a message is never shown both open and closed.
        val systemMessagesToBeShown = viewState.systemMessages.filter { !closedMessageIds.contains(it.id) }
        if (systemMessagesToBeShown.isNotEmpty()) {
            // The HTML system message is built as styled text but passed on through toString, so
            // the card description carries only the plain text and not the gray appearance span.
            items.addAll(
                systemMessagesToBeShown.map { systemMessage ->
                    CardPresentationModel(
                        status = InputStatus.ERROR,
                        title = systemMessage.title,
                        description = buildSpannedStringForSystemMessage(systemMessage).toString(),
                        content = null,
                        showCallToAction = true,
                        imageRes = R.drawable.ic_info_red,
                        colorRes = R.color.primary,
                        id = systemMessage.id,
                    )
                }
            )
        }

        // The two lists set the grouping order: each service type is walked in the order
        // electrical then gas, and within it deleted, modified, then new; UNKNOWN status messages
        // never match a group and never show.
        val outageServiceTypes = listOf(ServiceType.ELECTRICAL, ServiceType.GAS)
        val outageMessageStatuses = listOf(
            OutageMessageStatus.DELETED,
            OutageMessageStatus.MODIFIED,
            OutageMessageStatus.NEW
        )

        // The description for deleted-status groups is null, so those cards show only the title
        // and the address/time content, while modified and new groups add the outage disclaimer.
        val outageMessagesToBeShown = viewState.outageMessages.filter { !closedMessageIds.contains(it.id) }

        // One card per non-empty service type and status pair; for example two new gas outages and
        // one modified electrical outage give exactly two cards, each with its messages joined in
        // one spanned content.
        outageServiceTypes.forEach { serviceType ->
            outageMessageStatuses.forEach { outageMessageStyle ->
                val outageMessagesToBeShownForThisCategory = outageMessagesToBeShown.filter { it.serviceType == serviceType && it.messageStatus == outageMessageStyle }
                // Computed for every pair, even when the group turns out to be empty and the title
                // is not used.
                val title = outageTitle(serviceType, outageMessageStyle)
                if (outageMessagesToBeShownForThisCategory.isNotEmpty()) {
                    items.add(
                        CardPresentationModel(
                            status = InputStatus.ERROR,
                            title = title,
                            description = if (outageMessageStyle == OutageMessageStatus.DELETED) {
                                null
                            } else {
                                getString(R.string.outage_disclaimer)
                            },
                            content = buildSpannedStringForOutageMessages(outageMessagesToBeShownForThisCategory),
                            showCallToAction = true,
                            imageRes = R.drawable.ic_info_red,
                            colorRes = R.color.primary,
                            id = outageMessagesToBeShownForThisCategory.last().id
                        )
                    )
                }
            }
        }

        // These builders can return an empty list, such as billing in an error state with no model
        // or dictation with no premises, in which case that section disappears completely.
        items.addAll(buildBillingListables(viewState.billingViewState))
        items.addAll(buildDictationListables(viewState.dictationViewState, partnerViewPresentationModel.isBusiness))
        // The contacts block is added with a 48-unit spacer only when it has at least one active
        // item; null contacts or an empty active list add nothing.
        viewState.contacts?.let {
            if (it.activeItems.isNotEmpty()) {
                items.add(PlaceholderItem(48))
                items.add(it)
            }
        }

        // Same grouping and ordering as the open outage cards above, but over the closed ids,
        // producing a collapsed ErrorClosedPresentationModel that reuses the title, the spanned
        // content as its date and the same disclaimer rule.
        val outageMessagesToBeClosed = viewState.outageMessages.filter { closedMessageIds.contains(it.id) }
        outageServiceTypes.forEach { serviceType ->
            outageMessageStatuses.forEach { outageMessageStyle ->
                val outageMessagesToBeShownForThisCategory = outageMessagesToBeClosed.filter { it.serviceType == serviceType && it.messageStatus == outageMessageStyle }
                val title = outageTitle(serviceType, outageMessageStyle)
                if (outageMessagesToBeShownForThisCategory.isNotEmpty()) {
                    items.add(PlaceholderItem(48))
                    items.add(
                        element = ErrorClosedPresentationModel(
                            content = title,
                            date = buildSpannedStringForOutageMessages(
                                outageMessagesToBeShownForThisCategory
                            ),
                            description = if (outageMessageStyle == OutageMessageStatus.DELETED) {
                                null
                            } else {
                                getString(R.string.outage_disclaimer)
                            },
                        )
                    )
                }
            }
        }

        // Each closed system message becomes a 48-unit spacer followed by its collapsed entry, via
        // flatMap, so two closed messages add four rows.
        val systemMessagesToBeClosed = viewState.systemMessages.filter { closedMessageIds.contains(it.id) }
        if (systemMessagesToBeClosed.isNotEmpty()) {
            items.addAll(
                systemMessagesToBeClosed.flatMap { message ->
                    listOf(
                        PlaceholderItem(48),
                        ErrorClosedPresentationModel(
                            content = message.title,
                            date = null,
                            description = buildSpannedStringForSystemMessage(message).toString()
                        )
                    )
                }
            )
        }

        // Passing true marks the user as signed in, so the extra free-number placeholder used by
        // the signed-out path is not added.
        items.addAll(buildContactsListables(viewState.contactsViewState, true))

        // setData replaces the whole list on every render; item animations are turned off in
        // initDashboardRecyclerView.
        dashboardAdapter?.setData(items)
    }

    /**
     * Signed-out layout: a title with no partner name followed only by the contacts section built
     * in signed-out mode.
     */
    private fun render(viewState: UiState) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).apply {
            isVisible = true
        }
        requireView().findViewById<ErrorView>(R.id.errorView).apply {
            isGone = true
        }
        val items = listOf<ListItem>(
            DashboardTitleItem(null),
        ).toMutableList()
        items.addAll(buildContactsListables(viewState.contactsViewState, false))
        dashboardAdapter?.setData(items)
    }

    private fun render(viewState: NoInternetState) {
        showErrorView(ErrorType.NO_INTERNET)
    }

    private fun render(viewState: MaintenanceState) {
        showErrorView(ErrorType.MAINTENANCE_BREAK)
    }

    private fun render(viewState: ServerDownState) {
        showErrorView(ErrorType.SERVER_DOWN)
    }

    private fun render(viewState: UnknownErrorState) {
        showErrorView(ErrorType.UNKNOWN)
    }

    /**
     * Maps a service type and outage status to its title string; UNKNOWN status and any other
     * service type give an empty title.
     */
    private fun outageTitle(
        serviceType: ServiceType,
        outageMessageStatus: OutageMessageStatus
    ) = when (serviceType) {
        ServiceType.GAS -> when (outageMessageStatus) {
            OutageMessageStatus.NEW -> getString(R.string.outage_title_gas_new)
            OutageMessageStatus.MODIFIED -> getString(R.string.outage_title_gas_modified)
            OutageMessageStatus.DELETED -> getString(R.string.outage_title_gas_deleted)
            OutageMessageStatus.UNKNOWN -> ""
        }

        ServiceType.ELECTRICAL -> when (outageMessageStatus) {
            OutageMessageStatus.NEW -> getString(R.string.outage_title_electricity_new)
            OutageMessageStatus.MODIFIED -> getString(R.string.outage_title_electricity_modified)
            OutageMessageStatus.DELETED -> getString(R.string.outage_title_electricity_deleted)
            OutageMessageStatus.UNKNOWN -> ""
        }
        else -> ""
    }

    /**
     * Builds the billing section rows. The branch taken depends on the state type and on the flags
     * of the billing presentation model; any other state type gives an empty list.
     */
    private fun buildBillingListables(billingViewState: BillingViewState): List<ListItem> {
        return mutableListOf<ListItem>().apply {
            when (billingViewState) {
                is LoadingViewState -> {
                    add(BillingSectionHeaderItem(labelResId = R.string.dashboard_billing_section_title))
                    add(BillingTitleItem(labelResId = R.string.common_loading))
                }
                is ErrorState -> {
                    // With no presentation model the whole billing section is omitted, header
                    // included.
                    val presentationModel = billingViewState.billingPresentationModel ?: return emptyList()
                    // Ready data with hasError means the data shown may be out of date: the header
                    // loses its bottom padding so the warning card sits right under it, and the
                    // billing card still follows.
                    if (presentationModel.hasReadyData) {
                        if (presentationModel.hasError) {
                            add(
                                BillingSectionHeaderItem(
                                    labelResId = R.string.dashboard_billing_section_title,
                                    bottomPadding = 0f
                                )
                            )
                            add(
                                CardPresentationModel(
                                    status = InputStatus.WARNING,
                                    title = getString(R.string.billing_card_cached_message_title),
                                    description = null,
                                    imageRes = R.drawable.ic_info_warning,
                                    colorRes = R.color.warning,
                                    iconPadding = 16f,
                                )
                            )
                        } else {
                            add(BillingSectionHeaderItem(labelResId = R.string.dashboard_billing_section_title))
                        }
                        // In both ready-data branches the billing card is followed by a 24-unit
                        // spacer.
                        add(presentationModel.billingCardPresentationModel)
                        add(PlaceholderItem(24))
                    } else {
                        // Without ready data a neutral error card with a refresh-style action is
                        // shown instead of the billing card.
                        add(
                            BillingSectionHeaderItem(
                                labelResId = R.string.dashboard_billing_section_title,
                                bottomPadding = 0f
                            )
                        )
                        add(
                            CardPresentationModel(
                                status = InputStatus.NEUTRAL,
                                title = getString(R.string.dashboard_charts_error_title),
                                description = getString(R.string.dashboard_charts_error_message),
                                imageRes = R.drawable.ic_info_error,
                                colorRes = R.color.texts_light,
                                actionButtonText = getString(R.string.billing_error_view_action_button_text),
                                actionButtonLeftIconRes = R.drawable.ic_refresh_arrow_black,
                                iconPadding = 16f,
                                id = BILLING_CARD_ID,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the dictation section from loaded single-value and group-value premises; isBusiness
     * forces the not-available texts for a single premise.
     */
    private fun buildDictationListables(
        dictationViewState: DictationViewState,
        isBusiness: Boolean,
    ): List<ListItem> {
        return mutableListOf<ListItem>().apply {
            when (dictationViewState) {
                is DictationLoadingState -> {
                    add(BillingSectionHeaderItem(labelResId = R.string.dashboard_dictation_section_title))
                    add(BillingTitleItem(labelResId = R.string.common_loading))
                }
                is DictationLoadedState -> {
                    val singleValuePremises = dictationViewState.premises.singleValuePremises
                    val groupValuePremises = dictationViewState.premises.groupValuePremises
                    // The total count chooses between hiding the section, listing premises and
                    // collapsing them into one group summary.
                    val allPremisesCount = singleValuePremises.size + groupValuePremises.size

                    // With no premises of either kind the section is left out, header included.
                    if (allPremisesCount == 0) return emptyList()

                    add(
                        BillingSectionHeaderItem(
                            labelResId = R.string.dashboard_dictation_section_title,
                            withAction = false
                        )
                    )

                    // Card choice by single-value count only: zero gives the failed title, exactly
                    // one gives the available or not-available texts with dates, and two or more
                    // give the multiple title.
                    val title: CardPresentationModel = if (singleValuePremises.isEmpty()) {
                        CardPresentationModel(
                            status = InputStatus.NEUTRAL,
                            title = getString(R.string.dashboard_dictation_card_title_failed),
                            description = null,
                            imageRes = R.drawable.ic_bulb_yellow,
                            colorRes = R.color.texts_light,
                            iconPadding = 0f,
                            actionButtonTextColorRes = null
                        )
                    } else if (singleValuePremises.size == 1) {
                        // Within this branch the size is 1, so singleOrNull returns that premise;
                        // the safe calls keep formatDate receiving a nullable date.
                        val singleValue = singleValuePremises.singleOrNull()
                        // Business partners always get the second variant of the texts
                        val isDictationAvailable =
                            if (isBusiness) false else singleValuePremises.all { it.isDictationAvailable }
                        val title: String
                        val subTitle: String
                        if (isDictationAvailable) {
                            title = getString(R.string.dashboard_dictation_card_title_available)
                            subTitle = getString(
                                R.string.dashboard_dictation_card_subtitle_available,
                                singleValue?.dictationStartDate.formatDate(),
                                singleValue?.dictationEndDate.formatDate()
                            )
                        } else {
                            title = getString(R.string.dashboard_dictation_card_title_not_available)
                            subTitle = getString(
                                R.string.dashboard_dictation_card_subtitle_not_available,
                                singleValue?.dictationStartDate.formatDate(),
                                singleValue?.dictationEndDate.formatDate()
                            )
                        }
                        CardPresentationModel(
                            status = InputStatus.NORMAL,
                            title = title,
                            description = subTitle,
                            imageRes = R.drawable.ic_bulb_yellow,
                            colorRes = R.color.primary,
                            iconPadding = 0f,
                            actionButtonTextColorRes = null
                        )
                    } else {
                        CardPresentationModel(
                            status = InputStatus.NORMAL,
                            title = getString(R.string.dashboard_dictation_card_title_multiple),
                            description = null,
                            imageRes = R.drawable.ic_bulb_yellow,
                            colorRes = R.color.primary,
                            iconPadding = 0f,
                            actionButtonTextColorRes = null
                        )
                    }

                    add(title)

                    // MAX_PREMISE_COUNT is 5: for example 3 single plus 2 group premises gives 5
                    // and shows one group summary item carrying the count 5 instead of the
                    // premises.
                    if (allPremisesCount >= MAX_PREMISE_COUNT) {
                        add(PremiseGroupPresentationModel(premisesCount = allPremisesCount))
                    } else {
                        // Below the limit, for example 2 single and 1 group premise, the rows are
                        // the two singles, an 8-unit spacer, a subsection header and the group
                        // premise; with no singles the group premises follow the card directly
                        // with no subsection.
                        if (singleValuePremises.isNotEmpty()) {
                            addAll(singleValuePremises)

                            if (groupValuePremises.isNotEmpty()) {
                                add(PlaceholderItem(8))
                                add(SubsectionPresentationModel())
                                addAll(groupValuePremises)
                            }
                        } else {
                            addAll(groupValuePremises)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun buildSpannedStringForOutageMessages(outageMessages: List<OutageMessage>): SpannedString =
        SpannableStringBuilder().apply {
            outageMessages.forEachIndexed { index, message ->
                if (index != 0) {
                    append("\n\n")
                }
                // start is taken after the separator, so each message's spans cover only its own
                // text.
                val start = length
                append(message.address)
                setSpan(
                    TextAppearanceSpan(context, R.style.TextGreen14Semibold),
                    start,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append("\n\n")
                append(
                    getString(
                        R.string.outage_message_text,
                        message.date.formatDate(),
                        message.startTime.formatTime(),
                        message.endTime.formatTime()
                    )
                )
                // The gray span starts after the address and the two newline characters; with an
                // address of length 9 at start 0 the green span covers 0 to 9 and the gray span
                // starts at 11 and runs to the end.
                setSpan(
                    TextAppearanceSpan(context, R.style.TextLightGray14),
                    start + 2 + message.address.length,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }.let(::SpannedString)

    /**
     * Parses the system message HTML with flags 0, makes it spannable, covers the whole text with
     * the light gray appearance and returns an immutable copy.
     */
    private fun buildSpannedStringForSystemMessage(systemMessage: SystemMessage): Spanned =
        HtmlUtils.fromHtml(systemMessage.message, 0).let(SpannableString::valueOf).apply {
            setSpan(
                TextAppearanceSpan(context, R.style.TextLightGray14),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.let(SpannedString::valueOf)

    /**
     * Builds the contacts rows; isLoggedIn only matters for the data state, and any other state
     * type gives an empty list.
     */
    private fun buildContactsListables(contactsViewState: ContactsViewState, isLoggedIn: Boolean): List<ListItem> {
        return mutableListOf<ListItem>().apply {
            when (contactsViewState) {
                is DataState -> {
                    // In the signed-out data state an extra free-service-number header and loading
                    // row come before the contacts loading rows.
                    if (!isLoggedIn) {
                        add(BillingSectionHeaderItem(labelResId = R.string.free_service_number))
                        add(BillingTitleItem(labelResId = R.string.common_loading))
                    }
                    add(BillingSectionHeaderItem(labelResId = R.string.dashboard_contacts_section_title))
                    add(BillingTitleItem(labelResId = R.string.common_loading))
                }
                is ContactsReadyState -> {
                    // The phone contacts model is added only when present, and comes before the
                    // contacts section header.
                    contactsViewState.phoneContactsPresentationModel?.let(this::add)
                    add(
                        BillingSectionHeaderItem(
                            labelResId = R.string.dashboard_contacts_section_title,
                            withAction = (contactsViewState.customerServiceViewState is ReadyState)
                        )
                    )
                    add(contactsViewState.customerServiceViewState)
                }
            }
        }
    }

    /**
     * Null when the hosting activity does not implement PartnerSelectorHandler; later code casts
     * this result to MainActivity to read the selected partner.
     */
    fun getPartnerSelectorHandler() = activity as? PartnerSelectorHandler

    /**
     * True only when fine location permission is granted and the device location service is turned
     * on; either one missing gives false.
     */
    fun hasGpsPermission() = PermissionCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.ACCESS_FINE_LOCATION,
    ) == PackageManager.PERMISSION_GRANTED && FragmentHelper.isLocationServiceEnabled(this)

    /**
     * Creates the adapter from shared delegates plus item definitions, each pairing a layout with
     * the matcher, binder and inflater for one kind of ListItem; several binders get this fragment
     * so list rows call back into the listener methods below.
     */
    private fun initDashboardRecyclerView() {
        dashboardAdapter = BillingRecyclerAdapter(
            BillingModuleProvider.delegate(),
            PartnerSelectorDependencyProvider.delegate(getPartnerSelectorHandler()),
            ItemDefinition(
                layoutResourceId = R.layout.item_premise,
                itemViewTypeMatcher = ListingItemFilter,
                itemViewBinder = BackPressHandler(this, 15),
                itemViewInflater = ItemViewInflater,
            ),
            BillingDependencyProvider.delegate(),
            cardAdapterDelegate(this),
            ServiceProvider.delegate(),
            ItemDefinition(
                layoutResourceId = R.layout.item_dashboard_title,
                itemViewTypeMatcher = DashboardTitleMatcher,
                itemViewBinder = DashboardTitleBinder,
                itemViewInflater = DashboardTitleInflater,
            ),
            ItemDefinition(
                layoutResourceId = R.layout.item_subsection,
                itemViewTypeMatcher = SubsectionViewTypeMatcher,
                itemViewBinder = SubsectionViewBinder,
                itemViewInflater = SubsectionViewInflater,
            ),
            ItemDefinition(
                layoutResourceId = R.layout.item_premise_group,
                itemViewTypeMatcher = PremiseGroupPredicate,
                itemViewBinder = DispatchLambda(this, 1),
                itemViewInflater = ViewInflater,
            ),
            ItemDefinition(
                layoutResourceId = R.layout.item_closed_message,
                itemViewTypeMatcher = ErrorViewMatcher,
                itemViewBinder = ErrorDelegate,
                itemViewInflater = ErrorViewInflater,
            ),
            ItemDefinition(
                layoutResourceId = R.layout.item_billing_card,
                itemViewTypeMatcher = DashboardBillingCardFilter,
                itemViewBinder = AdapterDelegateBinder(this, 3),
                itemViewInflater = DashboardBillingCardInflater,
            ),
            ItemDefinition(
                layoutResourceId = R.layout.item_nearest_customer_service,
                itemViewTypeMatcher = ReadyItemMatcher,
                itemViewBinder = AdapterDelegateBinder(this, 4),
                itemViewInflater = CustomerServiceInflater,
            ),
            ItemDefinition(
                layoutResourceId = R.layout.item_phone_contacts,
                itemViewTypeMatcher = ItemTypeFilter,
                itemViewBinder = PhoneContactsDelegateInit(this, 1),
                itemViewInflater = ParentViewInflater,
            ),
            ItemDefinition(
                layoutResourceId = R.layout.item_banner,
                itemViewTypeMatcher = BannerItemMatcher,
                itemViewBinder = AdapterDelegateBinder(this, 0),
                itemViewInflater = BannerViewInflater,
            ),
        )
        // The item animator is cleared, so replacing the whole list through setData on each render
        // does not animate rows.
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).apply {
            adapter = dashboardAdapter
            itemAnimator = null
        }
    }

    /**
     * Sets the error view's refresh listener with this fragment.
     */
    private fun initErrorView() {
        requireView().findViewById<ErrorView>(R.id.errorView).apply {
            setRefreshListener(ErrorRefreshListener(this@DashboardFragment, 6))
        }
    }

    /**
     * Sets the toolbar title and, only when the activity is a ToolbarActivity, makes this toolbar
     * its support action bar.
     */
    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.toolbarTitle).setText(R.string.your_contactor)

        (activity as? ToolbarActivity)?.setSupportActionBar(
            requireView().findViewById<Toolbar>(R.id.toolbar)
        )
    }

    /**
     * Shows the dictation method selector as a child dialog, passing the service type under
     * "TYPE_KEY" and the listener that receives the chosen method as a Boolean.
     */
    private fun showDictationMethodSelector(type: ServiceType, listener: BooleanCallback) {
        val fragmentManager = childFragmentManager
        // A dialog already registered under the same tag means one is showing, so repeated taps do
        // not stack dialogs.
        if (fragmentManager.findFragmentByTag(DictationMethodSelectorDialogFragment.TAG) != null) return
        DictationMethodSelectorDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable("TYPE_KEY", type)
            }
            setListener(listener)
        }.show(childFragmentManager, DictationMethodSelectorDialogFragment.TAG)
    }

    /**
     * Hides the list, shows the error view and sets which error type it shows; the list keeps its
     * old data until the next ready render shows it again.
     */
    private fun showErrorView(errorType: ErrorType) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).apply {
            isGone = true
        }
        requireView().findViewById<ErrorView>(R.id.errorView).apply {
            isVisible = true
        }
        requireView().findViewById<ErrorView>(R.id.errorView).setType(errorType)
    }

    /**
     * Numbers containing the literal prefix are handed, with that prefix removed, to an in-app
     * DialerFragment under "PHONE_NUMBER_POSTFIX"; every other number opens the system dialer with
     * a tel: URI, which only pre-fills the number without placing the call.
     */
    private fun startDialer(phoneNumber: String) {
        if (phoneNumber.contains("+36 20/30/70")) {
            val prefix = "+36 20/30/70"
            val phoneNumberFiltered = phoneNumber.replace(prefix, "")
            DialerFragment().apply {
                arguments = Bundle().apply {
                    putString("PHONE_NUMBER_POSTFIX", phoneNumberFiltered)
                }
            }
                .show(childFragmentManager, DialerFragment.TAG)
        } else {
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse(
                    "tel:$phoneNumber"
                )
            ).apply {
                startActivity(this)
            }
        }
    }

    override fun getViewResource() = R.layout.fragment_dashboard

    /**
     * Opens the system details page for this app's package, where location permission can be
     * granted by hand after the user declined permanently.
     */
    fun handleNeverAskAgainForLocation() {
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse(
                    "package:${requireContext().packageName}"
                )
            )
        )
    }

    /**
     * Banners with a blank imageEvent do nothing on click; otherwise the value is parsed as a URI
     * and opened with ACTION_VIEW.
     */
    override fun onBannerClicked(banner: Banner) {
        if (banner.imageEvent.isBlank()) return
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(banner.imageEvent)
            )
        )
    }

    /**
     * Only the billing error card has an action handled here; it logs that there is no payable
     * bill and opens tab 3 with no extra screens.
     */
    override fun onCardCallToActionPressed(card: CardPresentationModel) {
        when (card.id) {
            BILLING_CARD_ID -> {
                val parameters = bundleOf("have_payable_bill" to false)
                logAnalyticsEvent("billing_details", parameters)
                FragmentHelper.navigateToTab(this, 3, emptyList())
            }
        }
    }

    /**
     * Collapses a closed card without waiting for a new state: the card is removed and a spacer
     * and collapsed entry are inserted just above the contacts header.
     */
    override fun onCardClosed(card: CardPresentationModel) {
        dashboardAdapter?.let { adapter ->
            adapter.items?.let { items ->
                val mutableList = items.toMutableList()

                // The closed card is moved above the contacts section
                val index = mutableList.indexOfFirst {
                    it is BillingSectionHeaderItem && it.labelResId == R.string.dashboard_contacts_section_title
                }

                // Removal happens before insertion: for [A, card, B, header] the header index is
                // 3, after removal the list is [A, B, header], and the two inserts give [A, B,
                // spacer, closed, header].
                mutableList.remove(card)
                mutableList.add(index - 1, PlaceholderItem(48))

                mutableList.add(
                    index,
                    ErrorClosedPresentationModel(
                        content = card.title ?: "",
                        date = card.content,
                        description = card.description
                    )
                )

                adapter.setData(mutableList)

                // Recording the id makes later renders keep this message among the closed entries;
                // cards with no id are collapsed only in the current list.
                card.id?.let {
                    closedMessageIds.add(it)
                }
            }
        }
    }

    /**
     * Logs the search event and opens tab 6 with the customer service finder pushed onto it.
     */
    override fun onCustomerServiceFinderClicked() {
        logAnalyticsEvent("cc_point_search", bundleOf())
        FragmentHelper.navigateToTab(
            this,
            6,
            listOf(CustomerServiceFinderFragment())
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter with the view; a state rendered while no view exists then skips
        // setData through the null-safe call.
        dashboardAdapter = null
    }

    /**
     * Logs the reading start, then lets the selector decide: true opens the agreement modal for
     * the premise through the navigator, false opens tab 2 with the dictation screen for that
     * premise.
     */
    override fun onDictateClicked(premise: PremisePresentationModel) {
        logAnalyticsEvent("reading_start", bundleOf())
        showDictationMethodSelector(premise.serviceType) { doZenteTo ->
            if (doZenteTo) {
                FragmentRouterProvider.findNavigator(this)?.open(
                    ZenteToAgreementModalFragment.newInstance(premise.id, premise.serviceType)
                )
            } else {
                FragmentHelper.navigateToTab(
                    this,
                    2,
                    listOf(DictationFragment.createFragment(premise.id))
                )
            }
        }
    }

    /**
     * Opens tab 2 with no extra screen, the same target used for zero or one premise in
     * onPremiseClicked.
     */
    override fun onDictationPremisesButtonClicked() {
        FragmentHelper.navigateToTab(
            this,
            2,
            emptyList()
        )
    }

    /**
     * Reloads dictation only, for the partner currently selected in the activity, so the list
     * shows updated state after a reading is sent.
     */
    override fun onDictationSent() {
        viewModel.loadDictation(
            (getPartnerSelectorHandler() as MainActivity?)?.getSelectedPartner()
        )
    }

    /**
     * Location service off sends the user to system location settings; on with permission reloads
     * contacts; on without permission requests it with request code 3, handled in
     * onRequestPermissionsResult.
     */
    override fun onLocationPermissionRequestClicked() {
        logAnalyticsEvent("closest_cc_point", bundleOf("gps_enabled" to false))
        if (FragmentHelper.isLocationServiceEnabled(this)) {
            if (PermissionUtils.hasSelfPermissions(requireActivity(), *LOCATION_PERMISSIONS)) {
                reloadContacts()
            } else {
                requestPermissions(LOCATION_PERMISSIONS, 3)
            }
        } else {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * Opens tab 6 with the finder and then the details for the given id, so going back from
     * details returns to the finder.
     */
    override fun onNearestCustomerServiceDetailsClicked(id: String) {
        logAnalyticsEvent("closest_cc_point", bundleOf("gps_enabled" to true))
        FragmentHelper.navigateToTab(
            this,
            6,
            listOf(
                CustomerServiceFinderFragment(),
                ContactDetailsFragment.newInstance(id),
            )
        )
    }

    /**
     * Logs that a payable bill exists and opens tab 3 with no extra screens.
     */
    override fun onOpenBillingClicked() {
        val parameters = bundleOf("have_payable_bill" to true)
        logAnalyticsEvent("billing_details", parameters)

        FragmentHelper.navigateToTab(
            this,
            3,
            emptyList()
        )
    }

    override fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>) {
        viewModel.handlePartnerSelectionError(errorResult)
    }

    /**
     * Cancels running dictation and billing loads first so a result for the previous partner
     * cannot land after the reset, then puts the state back to loading with the new partner and
     * two empty lists.
     */
    override fun onPartnerSelectionChangeStarted(
        partnerViewPresentationModel: PartnerViewPresentationModel
    ) {
        viewModel.apply {
            dictationJob?.let { Jobs.cancel(it) }
            billingJob?.let { Jobs.cancel(it) }
            updateReadyState(
                partnerViewPresentationModel,
                emptyList(),
                emptyList(),
                DictationLoadingState,
                LoadingViewState,
            )
        }
    }

    /**
     * Runs after the change completes and starts the five partner-bound loads; contacts are not
     * reloaded here.
     */
    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        viewModel.apply {
            loadSystemMessages(partnerViewPresentationModel)
            loadOutageMessages(partnerViewPresentationModel)
            loadBilling(partnerViewPresentationModel)
            loadDictation(partnerViewPresentationModel)
            loadBanners(partnerViewPresentationModel)
        }
    }

    /**
     * Only when the current state is ready and billing has a presentation model does it open tab 3
     * with a bills summary built from the unpaid bills passed as varargs; otherwise only the
     * analytics event is logged.
     */
    override fun onPayClicked() {
        logAnalyticsEvent("pay_all", bundleOf())
        val billingState = (viewModel.dashboardViewState.value as? DashboardReady)
            ?.billingViewState as? ErrorState

        billingState?.billingPresentationModel?.let { presentationModel ->
            FragmentHelper.navigateToTab(
                this,
                3,
                listOf(BillsSummaryFragment.newInstance(*presentationModel.unpaidBills.toTypedArray()))
            )
        }
    }

    override fun onPhoneContactClick(phoneNumber: String) {
        startDialer(phoneNumber)
    }

    override fun onZenteToClicked(premise: PremisePresentationModel) {
        logAnalyticsEvent("photo_reading_start", bundleOf())
        FragmentRouterProvider.findNavigator(this)?.let {
            it.open(
                ZenteToAgreementModalFragment.newInstance(premise.id, premise.serviceType)
            )
        }
    }

    /**
     * Logs the premise's reading period, then picks the target from the loaded premise count; when
     * dictation is not in the loaded state nothing is opened.
     */
    override fun onPremiseClicked(premise: PremisePresentationModel) {
        val parameters = bundleOf("reading_period" to ServiceStatusMapper.resolveAvailability(premise).analyticsValue)
        logAnalyticsEvent("location_of_usage", parameters)

        val dictationLoadedState = (viewModel.dashboardViewState.value as? DashboardReady)
            ?.dictationViewState as? DictationLoadedState

        if (dictationLoadedState != null) {
            val premisesCount = dictationLoadedState.premises.singleValuePremises.size +
                dictationLoadedState.premises.groupValuePremises.size
            // 0 premises, or 1 premise with dictation disabled, open tab 2 with no extra screen; 1
            // premise with dictation enabled, or 2 or more premises, open tab 2 with the dictation
            // screen for the clicked premise.
            if (premisesCount <= 1 && (premisesCount != 1 || !dictationLoadedState.premises.isDictationEnabled)) {
                FragmentHelper.navigateToTab(
                    this,
                    2,
                    emptyList()
                )
            } else {
                FragmentHelper.navigateToTab(
                    this,
                    2,
                    listOf(DictationFragment.createFragment(premise.id))
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 3 is the location request from onLocationPermissionRequestClicked and code 4 the
        // notification request from onViewCreated; other codes are ignored.
        when (requestCode) {
            3 -> {
                // When denied and the system no longer shows a rationale, the user chose not to be
                // asked again, so the app settings page is opened; a plain denial does nothing.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    reloadContacts()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *LOCATION_PERMISSIONS
                    )
                ) {
                    handleNeverAskAgainForLocation()
                }
            }
            4 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    requestPostNotificationsPermission()
                }
            }
        }
    }

    /**
     * The toolbar and adapter must exist before any state is rendered, since render uses both the
     * found views and dashboardAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initDashboardRecyclerView()
        initErrorView()
        // From API 33 notification permission is checked; if already granted the logging call runs
        // directly, otherwise it is requested with code 4 and the logging call runs only if that
        // request is granted.
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionUtils.hasSelfPermissions(requireActivity(), *NOTIFICATION_PERMISSIONS)) {
                requestPostNotificationsPermission()
            } else {
                requestPermissions(NOTIFICATION_PERMISSIONS, 4)
            }
        }
    }

    /**
     * Starts loading here, after the view exists; without a selected partner only contacts and
     * banners load, giving the signed-out content.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val partnerSelectionModel =
            getPartnerSelectorHandler()?.let { it as MainActivity }?.getSelectedPartner()
        // Read once and passed to both loadContacts calls, so contacts load with location only
        // when permission and the location service are both available.
        val hasGpsPermission = hasGpsPermission()
        if (partnerSelectionModel == null) {
            viewModel.apply {
                loadContacts(partnerSelectionModel, hasGpsPermission)
                loadBanners(partnerSelectionModel)
            }
        } else {
            viewModel.apply {
                loadSystemMessages(partnerSelectionModel)
                loadOutageMessages(partnerSelectionModel)
                loadBilling(partnerSelectionModel)
                loadDictation(partnerSelectionModel)
                loadContacts(partnerSelectionModel, hasGpsPermission)
                loadBanners(partnerSelectionModel)
            }
        }
    }

    /**
     * Reloads contacts for the selected partner with the location flag forced to true; reached
     * only after permission was granted or already held.
     */
    fun reloadContacts() {
        viewModel.loadContacts(
            (getPartnerSelectorHandler() as MainActivity?)?.getSelectedPartner(),
            true
        )
    }

    /**
     * Only logs the notification permission request through Logger.tree.
     */
    fun requestPostNotificationsPermission() {
        Logger.tree.logNotificationPermissionRequest()
    }

    // Adds the account type to the parameters, logs them and sends the event to Firebase Analytics
    private fun logAnalyticsEvent(name: String, parameters: Bundle) {
        // A missing partner counts as private, so every event always carries account_type.
        val partner = ServiceStatusMapper.inMemoryDataSource.partner
        // The caller's bundle is changed in place, so the same bundle now also holds account_type.
        parameters.putString("account_type", if (partner?.isBusiness == true) "business" else "private")
        Logger.tree.debug("name=$name;parameters=$parameters")
        firebaseAnalytics.logEvent(name, parameters)
    }

    /**
     * Constants for card ids and the premise limit, plus the closed message store shared by all
     * instances.
     */
    companion object {
        private const val BILLING_CARD_ID = 1
        private const val OUTAGE_MESSAGE_CARD_ID = 2
        /**
         * Premise count at which the dictation section collapses to one group summary instead of
         * listing premises.
         */
        private const val MAX_PREMISE_COUNT = 5

        /**
         * Kept in the companion object, so closed ids last for the whole process and survive view
         * and fragment recreation; render only checks membership, so a repeated id has no further
         * effect.
         */
        @JvmField
        val closedMessageIds: MutableList<Int> = mutableListOf()
    }
}
