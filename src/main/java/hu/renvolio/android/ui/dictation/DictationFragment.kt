/*
 * Shows the meter-reading screen for one premise or for all premises of the selected partner, and
 * turns each DictationState from the view model into either a recycler list or a full-screen error
 * view. onViewCreated reads the premise id argument, sets up the toolbar, builds the adapter and
 * wires the error view. onViewStateRestored then asks the view model to load (openUrl) or to show
 * the partner view, and every state the view model emits comes back through render. Adapter
 * delegates built with this fragment call back into its listener methods, which navigate, open
 * dialogs or the browser, or add calendar events. Calendar export either runs at once or stores a
 * CalendarPermissionRequest in the shared CalendarPermissions.permissionChecker, which
 * onRequestPermissionsResult grants and then clears.
 */
package hu.renvolio.android.ui.dictation

import org.threeten.bp.LocalDate
import util.bundleOfNotNull
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.billing.BillingActionListener
import app.billing.BillingPositionItem
import app.billing.monthlyValueDelegate
import app.calendar.CalendarPermissionRequest
import app.cards.CardPresentationModel
import analytics.firebaseAnalytics
import extensions.cardAdapterDelegate as cardDelegate
import app.common.util.navHelperFor
import app.common.util.skipScreenTracking
import extensions.navigatorFor
import app.model.PartnerSelectorDependencyProvider
import extensions.placeholderAdapterDelegate as placeholderDelegate
import extensions.sectionHeaderAdapterDelegate as sectionHeaderDelegate
import extensions.titleAdapterDelegate as titleDelegate
import app.dictation.ApiError
import app.dictation.CalendarPermissions
import app.dictation.CompletedState
import app.dictation.DictationListener
import app.dictation.DictationMethodHandler
import app.dictation.DictationMultiplePremisesReady
import app.dictation.DictationSinglePremiseReady
import app.dictation.DictationState
import app.dictation.DictationViewModel
import app.dictation.DismissedState
import app.dictation.EmptyState
import app.dictation.Loading
import app.dictation.NoPremisesState
import app.dictation.RefreshingState
import app.dictation2.PremiseHeaderState
import app.dictationitems.meterActionDelegate
import app.dictationitems.meterDictationDelegate
import app.dictationitems.meterInfoDelegate
import app.dictationitems.meterReadingDelegate
import app.dictationitems.premiseHeaderDelegate
import recycler.BillingRecyclerAdapter
import adapter.ListItem
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import partner.model.PartnerViewPresentationModel
import permissions.dispatcher.PermissionUtils
import placeholder.PlaceholderItem
import ui.premise.PremisePresentationModel
import rendaza.ListingItemListener
import app.rendaza.rendaZaItemDelegate
import app.backend.api.ApiResult
import sectionheader.BillingSectionHeaderItem
import titles.BillingTitleItem
import app.common.util.ServiceStatusMapper
import util.formatDate
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.DictationMethod
import hu.renvolio.android.domain.model.MeterDate
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.InputStatus
import hu.renvolio.android.ui.dictation.dictationmethodselector.DictationMethodSelectorDialogFragment
import hu.renvolio.android.ui.dictation.meterreadhistory.MeterReadHistoryFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementModalFragment
import kotlinx.android.synthetic.main.fragment_dictation.*
import org.threeten.bp.ZoneId
import timber.log.Timber
import java.util.TimeZone

/**
 * Implements the listener interfaces so that the adapter delegates that receive this fragment, and
 * the hosting activity's partner selector, can call back into it.
 */
class DictationFragment : RainbowCakeFragment<DictationState, DictationViewModel>(),
    ListingItemListener,
    PartnerSelectionListener,
    BillingActionListener, DictationListener {

    companion object {

        private const val PREMISE_ID_KEY = "PREMISE_ID_KEY"

        /**
         * A null premiseId is stored as a null string, and initArguments reads it back as null.
         * The bundle survives fragment recreation.
         */
        fun createFragment(premiseId: String?): Fragment = DictationFragment().apply {
            arguments = Bundle().apply {
                putString(PREMISE_ID_KEY, premiseId)
            }
        }

        /** The toolbar's back arrow, for click listeners that are given the fragment. */
        @JvmStatic
        fun onToolbarBackClicked(fragment: DictationFragment, view: View?) {
            // If navigatorFor returns null, the click does nothing.
            navigatorFor(fragment)?.back()
        }
    }

    /**
     * Filled from the arguments in initArguments. Null selects the all-premises toolbar and makes
     * partner changes reload in place; non-null adds a back arrow and makes partner changes pop
     * back. It is also passed to every openUrl call.
     */
    var premiseId: String? = null

    /**
     * Created in onViewCreated and cleared in onDestroyView. Every render uses ?.setItems, so a
     * state that arrives while there is no view changes nothing.
     */
    private var dictationAdapter: BillingRecyclerAdapter? = null

    /**
     * Null when the activity does not implement PartnerSelectorHandler. Callers then treat the
     * state as no selected partner and no switch in progress.
     */
    val partnerSelectorHandler: PartnerSelectorHandler?
        get() = activity as? PartnerSelectorHandler

    override fun getViewResource() = R.layout.fragment_dictation

    /**
     * The when covers each state class in turn. Each branch calls the private overload chosen by
     * the smart-cast type, so adding a state needs both a branch here and an overload.
     */
    override fun render(viewState: DictationState) {
        when (viewState) {
            is Loading -> render(viewState)
            is NoPremisesState -> render(viewState)
            is EmptyState -> render(viewState)
            is CompletedState -> render(viewState)
            is DismissedState -> render(viewState)
            is RefreshingState -> render(viewState)
            is DictationSinglePremiseReady -> render(viewState)
            is DictationMultiplePremisesReady -> render(viewState)
            is ApiError -> render(viewState)
        }
    }

    /**
     * Keeps the list visible and shows only the partner header, a 24 spacer and the dictation
     * title while data loads.
     */
    private fun render(viewState: Loading) {
        contentRecyclerView.visibility = View.VISIBLE
        errorView.visibility = View.GONE

        dictationAdapter?.setItems(
            arrayListOf<ListItem>(
                viewState.partnerViewPresentationModel,
                PlaceholderItem(24),
                BillingTitleItem(R.string.billing_dictation)
            )
        )
    }

    /**
     * The API error appears as a warning card inside the list, under the partner header, instead
     * of in the full-screen error view.
     */
    private fun render(viewState: ApiError) {
        contentRecyclerView.visibility = View.VISIBLE
        errorView.visibility = View.GONE

        dictationAdapter?.setItems(
            arrayListOf<ListItem>(
                viewState.partnerViewPresentationModel,
                CardPresentationModel(
                    type = InputStatus.WARNING,
                    title = null,
                    message = viewState.message,
                    icon = R.drawable.ic_bulb,
                    iconTint = R.color.color_warning
                )
            )
        )
    }

    /**
     * Each of the following states maps to a single ErrorType and replaces the list with the error
     * view.
     */
    private fun render(viewState: NoPremisesState) {
        showErrorView(ErrorType.MAINTENANCE_BREAK)
    }

    private fun render(viewState: EmptyState) {
        showErrorView(ErrorType.UNKNOWN)
    }

    /**
     * Writes the analytics event and a matching debug log line before the error view is shown. The
     * next two states follow the same pattern.
     */
    private fun render(viewState: DismissedState) {
        Timber.d("name=meter_reading_connection_error;parameters=null")
        firebaseAnalytics.logEvent("meter_reading_connection_error", null)
        showErrorView(ErrorType.NO_INTERNET)
    }

    private fun render(viewState: RefreshingState) {
        Timber.d("name=meter_reading_server_error;parameters=null")
        firebaseAnalytics.logEvent("meter_reading_server_error", null)
        showErrorView(ErrorType.SERVER_DOWN)
    }

    private fun render(viewState: CompletedState) {
        Timber.d("name=login_required;parameters=null")
        firebaseAnalytics.logEvent("login_required", null)
        showErrorView(ErrorType.LOGIN_NEEDED)
    }

    /**
     * The list starts with the partner header. If there are no premises at all, only a "no
     * premises" card follows. Otherwise an info card (or none) comes next, then the active and
     * inactive premise sections.
     */
    private fun render(viewState: DictationMultiplePremisesReady) {
        contentRecyclerView.visibility = View.VISIBLE
        errorView.visibility = View.GONE

        val items = mutableListOf<ListItem>(viewState.partnerViewPresentationModel)
        val premisesPresentationModel = viewState.premisesPresentationModel
        // `and` evaluates both sides. The card appears only when both the active and the inactive
        // lists are empty.
        if (premisesPresentationModel.activeDictationPremises.isEmpty().and(
                premisesPresentationModel.inactiveDictationPremises.isEmpty()
            )
        ) {
            val card = CardPresentationModel(
                type = InputStatus.NEUTRAL,
                title = getString(R.string.dictation_no_premises),
                message = null,
                icon = R.drawable.ic_warning,
                iconTint = R.color.color_primary_offset
            )
            items.add(card)

        } else {
            val activeDictationPremises = premisesPresentationModel.activeDictationPremises
            if (activeDictationPremises.isNotEmpty()) {
                // The customer-number hint shows only for a non-business partner whose active
                // premises are all annual. For example, two annual active premises for a private
                // partner use the hint title and message, while one non-annual premise switches to
                // the current-dictation texts.
                val showCustomerNumberHint =
                    !viewState.partnerViewPresentationModel.isBusiness && activeDictationPremises.all { it.isAnnual }
                val titleRes =
                    if (showCustomerNumberHint) R.string.dictation_customer_number_hint_title else R.string.dictation_current_title
                val messageRes =
                    if (showCustomerNumberHint) R.string.dictation_customer_number_hint_message else R.string.dictation_current_message
                items.add(
                    CardPresentationModel(
                        type = InputStatus.NORMAL,
                        title = getString(titleRes),
                        message = if (activeDictationPremises.size == 1)
                            getString(
                                messageRes,
                                activeDictationPremises.firstOrNull()?.dictationDateStart.formatDate(),
                                activeDictationPremises.firstOrNull()?.dictationDateEnd.formatDate()
                            )
                        else null,
                        icon = R.drawable.ic_calendar,
                        iconTint = R.color.color_success
                    )
                )
            } else {
                val inactiveDictationPremises = premisesPresentationModel.inactiveDictationPremises
                // The "interval is over" card appears if any inactive premise is not blocked by
                // contract and passes both clauses. Every non-business premise passes. A business
                // premise passes when it can dictate but cannot change the reading, or when it
                // cannot dictate but has a start date. A business premise that can dictate and can
                // change the reading fails.
                val showHint = inactiveDictationPremises.any {
                    if (it.cannotDictateByContract) {
                        false
                    } else {
                        val waitForPayment = it.canDictate
                        (!it.isBusiness || waitForPayment || it.dictationDateStart != null) &&
                                (!it.isBusiness || !waitForPayment || !it.canChangeDictate)
                    }
                }
                if (showHint) {
                    items.add(
                        CardPresentationModel(
                            type = InputStatus.NEUTRAL,
                            title = getString(R.string.dictation_interval_is_over),
                            message = null,
                            icon = R.drawable.ic_calendar,
                            iconTint = R.color.color_primary_offset
                        )
                    )
                }
            }

            // Active premises get their own header. Inactive ones sit under an "inactive" header
            // with a 24 spacer when active premises exist; otherwise they sit under the general
            // premises header.
            if (activeDictationPremises.isNotEmpty()) {
                items.add(BillingSectionHeaderItem(R.string.dictation_active_dictations))
                items.addAll(activeDictationPremises)
            }

            val inactiveDictationPremises = premisesPresentationModel.inactiveDictationPremises
            if (inactiveDictationPremises.isNotEmpty()) {
                if (activeDictationPremises.isNotEmpty()) {
                    items.add(PlaceholderItem(24))
                    items.add(BillingSectionHeaderItem(R.string.dictation_inactive_dictations))
                } else {
                    items.add(BillingSectionHeaderItem(R.string.premises))
                }
                items.addAll(inactiveDictationPremises)
            }
        }

        dictationAdapter?.setItems(items)
    }

    /**
     * The screen-view event is logged only when a nav helper exists and does not ask to skip
     * tracking. account_type is "business" only when the in-memory partner exists and is a
     * business partner; a null partner counts as private.
     */
    private fun render(viewState: DictationSinglePremiseReady) {
        val navHelper = navHelperFor(this)
        if (navHelper != null && !navHelper.skipScreenTracking) {
            val premise = viewState.singlePremisePresentationModel.premisePresentationModel
            val serviceTypeParam = ServiceStatusMapper.toServiceKind(premise.type)
            val readingPeriod = ServiceStatusMapper.resolveAvailability(premise).analyticsValue
            val params = bundleOfNotNull("reading_period" to readingPeriod, serviceTypeParam?.toPair())
            val partner = ServiceStatusMapper.inMemoryDataSource.partner
            params.putString("account_type", if (partner?.isBusiness == true) "business" else "private")
            Timber.d("name=meter_reading_view;parameters=$params")
            firebaseAnalytics.logEvent("meter_reading_view", params)
        }

        contentRecyclerView.visibility = View.VISIBLE
        errorView.visibility = View.GONE

        val items = mutableListOf<ListItem>(viewState.partnerViewPresentationModel)
        val singlePremisePresentationModel = viewState.singlePremisePresentationModel
        val waitingDictates =
            singlePremisePresentationModel.meterListItems.filterIsInstance<PremiseHeaderState>()
        // first() throws if meterListItems holds no PremiseHeaderState, so this state must carry
        // at least one premise header.
        val firstJournal = waitingDictates.first()
        // Picks one of three cases. Inside the dictation interval, a success card shows the
        // current-dictation or customer-number texts with the dates. Otherwise, if the first
        // header is in its interval and the reading does not expire today, a neutral "interval is
        // over" card is shown. Otherwise no card is added.
        val inactiveDictationCard =
            if (singlePremisePresentationModel.isInDictationInterval) {
                val isBusiness = viewState.partnerViewPresentationModel.isBusiness
                val premise = singlePremisePresentationModel.premisePresentationModel
                val showCustomerNumberHint = !isBusiness && premise.isAnnual
                val titleRes =
                    if (showCustomerNumberHint) R.string.dictation_customer_number_hint_title else R.string.dictation_current_title
                val messageRes =
                    if (showCustomerNumberHint) R.string.dictation_customer_number_hint_message else R.string.dictation_current_message
                CardPresentationModel(
                    type = InputStatus.NORMAL,
                    title = getString(titleRes),
                    message = getString(
                        messageRes,
                        premise.dictationDateStart.formatDate(),
                        premise.dictationDateEnd.formatDate()
                    ),
                    icon = R.drawable.ic_calendar,
                    iconTint = R.color.color_success
                )
            } else if (firstJournal.isInDictationInterval && !singlePremisePresentationModel.isDictationExpiresToday) {
                CardPresentationModel(
                    type = InputStatus.NEUTRAL,
                    title = getString(R.string.dictation_interval_is_over),
                    message = null,
                    icon = R.drawable.ic_calendar,
                    iconTint = R.color.color_primary_offset
                )
            } else {
                null
            }

        inactiveDictationCard?.let { items.add(it) }

        // A 16 spacer separates the optional card from the meter rows, which are added in the
        // order the state gives them.
        items.add(PlaceholderItem(16))
        items.addAll(singlePremisePresentationModel.meterListItems)

        val billingItems = singlePremisePresentationModel.monthlyValues
        if (billingItems.isNotEmpty()) {
            // The bills section starts 48 below the meter rows. It is left out entirely when there
            // are no monthly values.
            items.add(BillingSectionHeaderItem(R.string.billing_latest_bills, topMargin = 48f))
            items.addAll(billingItems.mapIndexed { index, data ->
                val totalSize = billingItems.size
                // Position of the row within the group: 4 single, 1 first, 3 last, 2 middle
                val position = when {
                    // The single-item check must come first, so that a lone bill gets 4 and not 1
                    // or 3. For three bills, indices 0, 1 and 2 give 1, 2 and 3; for two bills
                    // they give 1 and 3.
                    index == 0 && totalSize == 1 -> 4
                    index == 0 && totalSize > 1 -> 1
                    index == totalSize - 1 -> 3
                    else -> 2
                }
                // Only the date and position go to the row. onMonthClicked later finds the month's
                // daily values again by matching this date.
                BillingPositionItem(data.date, position)
            })
        }

        dictationAdapter?.setItems(items)
    }

    /**
     * Must run before initToolbar, because the toolbar's title and back arrow depend on premiseId.
     */
    private fun initArguments() {
        premiseId = arguments?.getString(PREMISE_ID_KEY)
    }

    private fun initDictationRecyclerView() {
        // The delegates that receive this fragment report clicks to the listener methods below.
        // The partner delegate gets the activity's handler, which may be null.
        dictationAdapter = BillingRecyclerAdapter(
            placeholderDelegate(),
            rendaZaItemDelegate(this),
            PartnerSelectorDependencyProvider.delegate(partnerSelectorHandler),
            titleDelegate(),
            cardDelegate(null),
            sectionHeaderDelegate(),
            premiseHeaderDelegate(this),
            meterInfoDelegate(),
            meterReadingDelegate(this),
            meterDictationDelegate(this),
            meterActionDelegate(this),
            monthlyValueDelegate(this)
        )

        contentRecyclerView.adapter = dictationAdapter
        // With no item animator, replacing the whole list on each render does not animate rows.
        contentRecyclerView.itemAnimator = null
    }

    /**
     * Retrying from any error screen reloads with the same premise id and the currently selected
     * partner, if there is one.
     */
    private fun initErrorView() {
        errorView.navigator = navigatorFor(this)
        errorView.setRefreshListener {
            viewModel.openUrl(premiseId, partnerSelectorHandler?.selectedPartner)
        }
    }

    /**
     * The title is set in every case. The action bar, back arrow and background are applied only
     * when the host is an AppCompatActivity.
     */
    private fun initToolbar() {
        if (premiseId == null) {
            toolbar_title.setText(R.string.dictation)
        } else {
            toolbar_title.setText(R.string.dictation_premise)
        }
        (activity as? AppCompatActivity)?.let { toolbarActivity ->
            toolbarActivity.setSupportActionBar(toolbar)

            if (premiseId != null) {
                toolbarLeftIcon.visibility = View.VISIBLE
                toolbarLeftIcon.setImageResource(R.drawable.ic_arrow_left_white)
                toolbarLeftIcon.setOnClickListener { navigatorFor(this)?.back() }

                toolbar.setBackgroundResource(R.drawable.top_bg_transparent)
            } else {
                toolbarLeftIcon.visibility = View.GONE
                toolbarLeftIcon.setOnClickListener(null)
                toolbar.setBackgroundResource(R.drawable.top_bg)
            }
        }
    }

    /**
     * The order matters: arguments first, then the toolbar that depends on them, then the adapter
     * and error view that render and retry use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initArguments()
        initToolbar()
        initDictationRecyclerView()
        initErrorView()
    }

    /**
     * Does nothing unless the single-premise state is current. It logs the history event, then
     * opens the history screen for the clicked month. If no monthly value matches the date, the
     * screen gets an empty array.
     */
    override fun onMonthClicked(date: LocalDate) {
        val viewState = viewModel.state.value as? DictationSinglePremiseReady ?: return
        val pm = viewState.singlePremisePresentationModel
        val serviceTypeParam = ServiceStatusMapper.toServiceKind(pm.premisePresentationModel.type)
        val params = bundleOfNotNull(serviceTypeParam?.toPair())
        val partner = ServiceStatusMapper.inMemoryDataSource.partner
        params.putString("account_type", if (partner?.isBusiness == true) "business" else "private")
        Timber.d("name=meter_reading_history;parameters=$params")
        firebaseAnalytics.logEvent("meter_reading_history", params)

        val navigator = navigatorFor(this) ?: return
        val premise = pm.premisePresentationModel
        val dailyMeterValues =
            pm.monthlyValues.firstOrNull { it.date == date }?.dailyMeterValues?.toTypedArray()
                ?: emptyArray()
        val fragment = MeterReadHistoryFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("DATE_KEY", date)
            putString("PREMISE_ADDRESS_KEY", premise.address)
            putSerializable("PREMISE_TYPE_KEY", premise.type)
            putParcelableArray("METER_HISTORY_ITEMS_KEY", dailyMeterValues)
        }
        navigator.navigate(fragment)
    }

    /**
     * Android calls this after the view is created and after it is restored, so this is where
     * loading starts. During a partner switch with a known partner, only the partner view is
     * shown; otherwise the data loads for premiseId and the partner.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val currentPartnerView = partnerSelectorHandler?.selectedPartner
        val viewVisible = partnerSelectorHandler?.isPartnerSwitching ?: false
        if (viewVisible && currentPartnerView != null) {
            viewModel.showPartnerView(currentPartnerView)
        } else {
            viewModel.openUrl(premiseId, currentPartnerView)
        }
    }

    /**
     * Pushes a new instance of this fragment for the clicked premise, which then runs in
     * single-premise mode.
     */
    override fun onPremiseClicked(premis: PremisePresentationModel) {
        navigatorFor(this)?.navigate(
            createFragment(
                premis.premiseId
            )
        )
    }

    /**
     * Opens the dictation web page in a browser, with the profile guid appended to the query. A
     * null guid is appended as an empty string.
     */
    fun onWebDictationClicked() {
        val profileGuid = viewModel.urlHelper.dataSource.profileGuid
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://customer-portal.example/ugyintezes/page?goto=dictation&guid=" + (profileGuid ?: ""))
            )
        )
    }

    /**
     * Drops the adapter together with the view, so renders that arrive after this point are
     * ignored.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dictationAdapter = null
    }

    /**
     * The inverse of the list renders: hides the list, shows the error view and sets its type.
     */
    private fun showErrorView(type: ErrorType) {
        contentRecyclerView.visibility = View.GONE
        errorView.visibility = View.VISIBLE

        errorView.setType(type)
    }

    fun onChangeDictateClicked() {
        val profileGuid = viewModel.urlHelper.dataSource.profileGuid
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://customer-portal.example/ugyintezes/page?goto=dictation&guid=" + (profileGuid ?: ""))
            )
        )
    }

    /**
     * The dialog calls the listener with the chosen DictationMethod. DictationMethodHandler is
     * passed as that function-typed listener.
     */
    private fun showDictationMethodSelector(type: ServiceType, listener: (DictationMethod) -> Unit) {
        // Avoid more than 1 dialog on the screen
        if (childFragmentManager.findFragmentByTag(DictationMethodSelectorDialogFragment.TAG) != null) {
            return
        }

        DictationMethodSelectorDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable("TYPE_KEY", type)
            }
            this.listener = listener
        }.show(childFragmentManager, DictationMethodSelectorDialogFragment.TAG)
    }

    /**
     * Works only in the single-premise state and reads the premise from it. The overload below
     * takes the premise from the clicked row instead, so it works in any state.
     */
    fun onZenteToClicked() {
        val premise = (viewModel.state.value as? DictationSinglePremiseReady)
            ?.singlePremisePresentationModel
            ?.premisePresentationModel
            ?: return
        navigatorFor(this)?.navigate(
            ZenteToAgreementModalFragment.newInstance(
                premise.premiseId,
                premise.type
            )
        )
    }

    override fun onZenteToClicked(premise: PremisePresentationModel) {
        navigatorFor(this)?.navigate(
            ZenteToAgreementModalFragment.newInstance(
                premise.premiseId,
                premise.type
            )
        )
    }

    /**
     * A row click opens the method selector directly with 0. startDictation passes 1 for the same
     * handler.
     */
    override fun onDictateClicked(premis: PremisePresentationModel) {

        DictationMethodHandler(this, premis, 0).let { handler ->
            showDictationMethodSelector(premis.type, handler)
        }
    }

    /**
     * Annual premises go to the agreement modal instead of the method selector. Outside the
     * single-premise state, this does nothing.
     */
    private fun startDictation() {
        val viewState = viewModel.state.value as? DictationSinglePremiseReady ?: return
        val premise = viewState.singlePremisePresentationModel.premisePresentationModel
        if (premise.isAnnual) {
            navigatorFor(this)?.navigate(
                ZenteToAgreementModalFragment.newInstance(
                    premise.premiseId,
                    premise.type
                )
            )
        } else {
            DictationMethodHandler(this, premise, 1).let { handler ->
                showDictationMethodSelector(premise.type, handler)
            }
        }
    }

    fun onDictationClicked() {
        startDictation()
    }

    /**
     * In single-premise mode a partner change pops back, because the premise belongs to the
     * previous partner. In the all-premises mode it reloads for the new partner.
     */
    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        if (premiseId != null) {
            navigatorFor(this)?.back()
        } else {
            viewModel.openUrl(premiseId, partnerViewPresentationModel)
        }
    }

    /**
     * At the start of a switch, the all-premises mode shows only the partner view until
     * onPartnerSelectionChanged reloads.
     */
    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        if (premiseId != null) {
            navigatorFor(this)?.back()
        } else {
            viewModel.showPartnerView(partnerViewPresentationModel)
        }
    }

    /**
     * After a reading is sent, this follows the same reload rule as onViewStateRestored, so the
     * list shows fresh data.
     */
    override fun onDictationSent() {
        val currentPartnerView = partnerSelectorHandler?.selectedPartner
        val viewVisible = partnerSelectorHandler?.isPartnerSwitching ?: false
        if (viewVisible && currentPartnerView != null) {
            viewModel.showPartnerView(currentPartnerView)
        } else {
            viewModel.openUrl(premiseId, currentPartnerView)
        }
    }

    /**
     * The failure goes to the view model's result handling with a null second argument, so any
     * resulting state arrives through render.
     */
    override fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>) {
        viewModel.handleResult(errorResult, null)
    }

    /**
     * The factory comes from the application's injector. If the application is of another type or
     * has no injector, this throws IllegalStateException instead of returning.
     */
    override fun provideViewModel(): DictationViewModel {
        val factory = (context?.applicationContext as? EonApplication)?.injector?.viewModelFactory()
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
        return ViewModelProvider(this, factory).get(DictationViewModel::class.java)
    }

    /**
     * Picks a calendar, then inserts one all-day event per meter date. The calendar id starts at 1
     * and is replaced by the lowest-id visible primary calendar; if none exists, the lowest-id
     * visible calendar is used.
     */
    fun addEventsToCalendar(
        meterDates: List<MeterDate>,
        address: String
    ) {
        val projection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
        )

        var calendarId: Long = 1 // Set default value

        var cursor = requireContext().contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            projection,
            "${CalendarContract.Calendars.VISIBLE} = 1 AND ${CalendarContract.Calendars.IS_PRIMARY}=1",
            null,
            CalendarContract.Calendars._ID + " ASC"
        )
        // A null or empty cursor is closed, and the query is retried without the primary-calendar
        // condition.
        if (cursor == null || cursor.count <= 0) {
            cursor?.close()
            cursor = requireContext().contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                projection, "${CalendarContract.Calendars.VISIBLE} = 1",
                null,
                CalendarContract.Calendars._ID + " ASC"
            )
        }
        if (cursor?.moveToFirst() == true) {
            // Reads the _ID column as a string and converts it, so a non-numeric value would throw
            // NumberFormatException.
            calendarId = cursor.getString(cursor.getColumnIndex(projection[0])).toLong()
        }
        cursor?.close()

        // Each event runs from UTC midnight on the start day to UTC midnight on the day after the
        // end day. For example, a period whose start and end fall on the same day becomes a single
        // full all-day event. This matches the calendar provider's rule that all-day events use
        // UTC midnight bounds.
        meterDates.forEach { date ->

            val eventStart = date.dictationDateStart
                .toLocalDate()
                .atStartOfDay(ZoneId.of("UTC"))
                .toInstant()
                .toEpochMilli()

            val eventEnd = date.dictationDateEnd
                .toLocalDate()
                .plusDays(1L)
                .atStartOfDay(ZoneId.of("UTC"))
                .toInstant()
                .toEpochMilli()

            addDictationToCalendar(calendarId, eventStart, eventEnd, address)
        }
        // The success toast is shown after the loop whatever the inserts returned, because
        // addDictationToCalendar ignores the insert result.
        Toast.makeText(requireContext(), R.string.add_to_calendar_success, Toast.LENGTH_LONG).show()
    }

    private fun addDictationToCalendar(
        calendarId: Long,
        startDateInMillis: Long,
        endDateInMillis: Long,
        address: String
    ) {

        // Builds an all-day event marked free and without alarms, with the dictation title and the
        // premise address as its location. The time zone is UTC to match the midnight bounds
        // computed by the caller.
        val intoCalendar = ContentValues().apply {
            put(CalendarContract.Events.DTSTART, startDateInMillis)
            put(CalendarContract.Events.DTEND, endDateInMillis)
            put(CalendarContract.Events.ALL_DAY, true)
            put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE)
            put(CalendarContract.Events.HAS_ALARM, 0)
            put(
                CalendarContract.Events.TITLE, getString(R.string.dictation_add_to_calendar_title)
            )
            put(CalendarContract.Events.EVENT_LOCATION, address)
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getTimeZone("UTC").id)
        }

        requireContext().contentResolver.insert(CalendarContract.Events.CONTENT_URI, intoCalendar)
    }

    /**
     * Keeps only the meter dates whose premise id matches the selected premise. A null or empty
     * result shows the failure toast.
     */
    fun onAddToCalendarClicked() {
        val viewState = viewModel.state.value as? DictationSinglePremiseReady ?: return
        val selectedPremise = viewState.singlePremisePresentationModel.premisePresentationModel
        val allMeterDates = viewState.singlePremisePresentationModel.meterDates
        val premiseMeterDates = if (allMeterDates != null) {
            arrayListOf<MeterDate>().apply {
                allMeterDates.forEach { meterDate ->
                    if (meterDate.premiseId == selectedPremise.premiseId)
                        add(meterDate)
                }
            }
        } else {
            null
        }

        if (premiseMeterDates?.isNotEmpty() == true) {
            try {
                val meterDateList = premiseMeterDates.toMutableList()
                val address = selectedPremise.address
                // With calendar permissions granted, the events are added at once. Otherwise the
                // pending request is stored in the shared CalendarPermissions.permissionChecker,
                // and request code 5 ties the answer back to onRequestPermissionsResult.
                if (PermissionUtils.hasSelfPermissions(requireActivity(), *CalendarPermissions.calendarPermissions)) {
                    addEventsToCalendar(meterDateList, address)
                } else {
                    CalendarPermissions.permissionChecker = CalendarPermissionRequest(
                        this,
                        meterDateList,
                        address
                    )
                    requestPermissions(CalendarPermissions.calendarPermissions, 5)
                }
            } catch (e: ActivityNotFoundException) {
                // The same failure toast as for an empty date list.
                Toast.makeText(requireContext(), R.string.add_to_calendar_failed, Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(requireContext(), R.string.add_to_calendar_failed, Toast.LENGTH_LONG).show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Runs the stored request only when verifyPermissions accepts every grant result. The
            // request is cleared in both cases, so a later answer cannot reuse an old request.
            5 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    CalendarPermissions.permissionChecker?.grant()
                }
                CalendarPermissions.permissionChecker = null
            }
        }
    }

}
