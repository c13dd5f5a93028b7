/*
 * A screen lists the premises of the partner selected through the hosting activity, and picking
 * one navigates to the agreement fragment for that premise. The activity, as
 * PartnerSelectorHandler, supplies the selected partner. The PartnerSelectionListener callbacks
 * cancel the current job, set a loading state or call viewModel.load, and render maps each
 * resulting state onto either the recycler list or the error view. When there is exactly one
 * premise, the screen navigates straight on without showing a list. onViewCreated must set up the
 * toolbar, adapter and error view before onViewStateRestored triggers a load.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement.premiseselector

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import base.ToolbarActivity
import coroutines.Jobs as BlockingRunner
import app.backend.api.ApiResult
import titles.BillingTitleItem
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.base.OneShotEvent
import adapter.ItemDefinition as ItemInflater
import app.model.BillingDependencyProvider
import extensions.FooterRowBinder
import extensions.Navigation as FragmentDisposables
import extensions.ItemDelegateProvider
import app.model.PartnerSelectorDependencyProvider
import extensions.PremiseRowBinder
import app.model.ServiceProvider
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.newInstance
import hu.renvolio.android.ui.profile.ProfileFragment
import kotlinx.android.synthetic.main.fragment_premise_selector.*
import listitems.ItemBinder
import listitems.ItemInitializer
import listitems.ItemViewFactory
import placeholder.PlaceholderItem
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import premises.ItemClickState
import premises.PremiseItem
import app.premise.selector.ApiErrorState
import app.premise.selector.ContentState
import app.premise.selector.EmptyState
import app.premise.selector.HiddenState
import app.premise.selector.InitEvent
import app.premise.selector.InitialState
import app.premise.selector.LoadingState
import app.premise.selector.NetworkErrorState
import app.premise.selector.PremiseSelectionDoneState
import app.premise.selector.PremiseSelectorViewModel
import app.premise.selector.PremiseViewState
import app.premise.selector.PremisesReadyState
import partner.model.PartnerViewPresentationModel
import recycler.BillingRecyclerAdapter
import adapter.ListItem
import placeholder.PlaceholderItem as SpacerItem
import titles.BillingTitleItem as TitleItem

class PremiseSelectorFragment :
    RainbowCakeFragment<PremiseViewState, PremiseSelectorViewModel>(),
    PartnerSelectionListener,
    ItemClickState {

    /**
     * Created in onViewCreated and cleared in onDestroyView, so no adapter is held while the
     * fragment has no view.
     */
    private var adapter: BillingRecyclerAdapter? = null

    private fun render(viewState: PremisesReadyState) {

        // Exactly one premise navigates straight on. Zero premises, or two or more, go to the list
        // branch, and zero shows only the header rows.
        when (viewState.premises.size) {

            // A single premise needs no selection
            1 -> FragmentDisposables
                .navigatorOf(this)?.navigate(
                    ZenteToAgreementFragment.newInstance(
                        viewState.premises.first().premiseId,
                        viewState.premises.first().serviceType
                    )
                )
            else -> {

                contentRecyclerView.visibility = View.VISIBLE
                errorView.visibility = View.GONE
                val placeholderItem = PlaceholderItem(24)
                // The header is five rows: partner card, 24 gap, subtitle, 24 gap and spacer. Each
                // premise then adds four rows, so three premises give 5 + 12 = 17 rows.
                val items =
                    mutableListOf<ListItem>(
                        viewState.partnerViewPresentationModel,
                        placeholderItem)

                items.add(
                    TitleItem(
                        R.string.premise_selector_subtitle))

                items.add(
                    PlaceholderItem(
                        24))

                items.add(
                    SpacerItem())

                for (item in viewState.premises) {
                    items.add(PlaceholderItem(16))
                    items.add(item)
                    items.add(PlaceholderItem(8))
                    items.add(SpacerItem())
                }

                adapter?.setItems(items)
            }
        }
    }

    override fun provideViewModel(): PremiseSelectorViewModel {
        val application = context?.applicationContext as? EonApplication
        val viewModelFactory = application?.injector?.viewModelFactory()
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
        // Scoped to this fragment, so each instance gets its own view model.
        return ViewModelProviders.of(this, viewModelFactory).get(PremiseSelectorViewModel::class.java)
    }

    override fun render(viewState: PremiseViewState) {

        // Each listed state goes to the private overload for its type, while InitialState leaves
        // the view unchanged.
        when (viewState) {

            is InitialState -> {
            }

            is LoadingState -> render(viewState)

            is PremisesReadyState -> render(viewState)

            is HiddenState -> render(viewState)

            is EmptyState -> render(viewState)

            is NetworkErrorState -> render(viewState)

            is PremiseSelectionDoneState -> render(viewState)

            is ApiErrorState -> render(viewState)
        }
    }

    private fun render(viewState: LoadingState) {

        // The loading list shows the partner card and the billing title, with the recycler
        // visible, until premises arrive.
        contentRecyclerView.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        adapter?.setItems(
            listOf(viewState.partnerViewPresentationModel,
                PlaceholderItem(24),
                BillingTitleItem(R.string.billing_title)
            ))
    }

    /**
     * These states only swap to the error view with a fixed ErrorType each. showErrorView hides
     * the list and sets the type.
     */
    private fun render(viewState: HiddenState) =
        showErrorView(ErrorType.NO_INTERNET)

    private fun render(viewState: EmptyState) =
        showErrorView(ErrorType.MAINTENANCE_BREAK)

    private fun render(viewState: NetworkErrorState) =
        showErrorView(ErrorType.SERVER_DOWN)

    private fun render(viewState: ContentState) =
        showErrorView(ErrorType.LOGIN_NEEDED)

    private fun render(viewState: PremiseSelectionDoneState) =
        showErrorView(ErrorType.UNKNOWN)

    private fun render(viewState: ApiErrorState) {

        contentRecyclerView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        // Unlike showErrorView, this passes the state's own message to the error view instead of
        // an ErrorType.
        errorView.showError(viewState.message)
    }

    /**
     * Returns null when the hosting activity is not a PartnerSelectorHandler. Callers then skip
     * loading.
     */
    fun getPartnerSelectorHandler() =
        activity as? PartnerSelectorHandler

    private fun initErrorView() {

        errorView.setNavigator(FragmentDisposables.navigatorOf(this))
        errorView.setRefreshListener {
            // Retry reloads for the partner currently selected in the activity. With no handler or
            // no selection, it does nothing.
            getPartnerSelectorHandler()?.getSelectedPartner()?.let { viewModel.load(it) }
        }
    }

    private fun initRecyclerView() {

        // The premise row binder gets this fragment as its click handler, so row taps reach
        // onPremiseSelected.
        adapter =
            BillingRecyclerAdapter(
                PartnerSelectorDependencyProvider.delegate(getPartnerSelectorHandler()),
                BillingDependencyProvider.delegate(),
                ItemDelegateProvider.provideDelegate(null),
                ServiceProvider.delegate(),
                ItemInflater(
                    R.layout.view_premise_selector_selected_premise_item,
                    ItemBinder, ItemInitializer, ItemViewFactory),
                PremiseRowBinder.create(this),
                FooterRowBinder.provideDelegate()
            )
        contentRecyclerView.adapter = adapter
        // With no item animator, the whole list that setItems swaps in on each state change
        // appears without change animations.
        contentRecyclerView.itemAnimator = null
    }

    private fun initToolbar() {

        toolbarTitle.setText(R.string.partner_premise_title)
        // Outside a ToolbarActivity only the title is set. The back icon, its listener and the
        // toolbar background are left as inflated.
        val toolbarActivity = activity as? ToolbarActivity ?: return
        toolbarActivity.setToolbar(
            eonToolbar)
        toolbarLeftIcon.visibility = View.VISIBLE
        toolbarLeftIcon.setImageResource(
            R.drawable.back)
        toolbarLeftIcon.setOnClickListener {
            FragmentDisposables.navigatorOf(this)?.navigateBack() }
        eonToolbar
            .setBackgroundResource(
                R.drawable.billing_toolbar)
    }

    /**
     * Shared by the fixed-type error states. The error view then handles retry through the
     * listener from initErrorView.
     */
    private fun showErrorView(type: ErrorType) {
        contentRecyclerView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        errorView.type = type
    }

    override fun getViewResource(): Int = R.layout.fragment_premise_selector

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, render calls that go through adapter?. leave the list untouched until a new
        // view builds a new adapter.
        this.adapter = null
    }

    override fun onEvent(event: OneShotEvent) {

        // InitEvent opens the profile screen, and every other event goes to the base class.
        when(event) {

            is InitEvent -> FragmentDisposables.navigatorOf(this)?.navigateTo(ProfileFragment::class)

            else -> super.onEvent(event)
        }

    }

    /**
     * handleResult gets the failed result and the currently selected partner, which may be null.
     */
    override fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>) =
        viewModel.handleResult(errorResult, getPartnerSelectorHandler()?.getSelectedPartner())


    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        viewModel.run {

            // The old job is cancelled first. InitEvent is sent when the legal agreement is not
            // static or the partner is a business, and the loading state is set in every case.
            job?.let { BlockingRunner.cancel(it) }
            if (!presenter.dictationInteractor.inMemoryDataSource.legalAgreementIsStatic || partnerViewPresentationModel.isBusiness) {
                sendEvent(InitEvent.INSTANCE)
            }

            setState(LoadingState(partnerViewPresentationModel))
        }
    }

    /**
     * The load for the newly selected partner replaces the loading state set when the change
     * started.
     */
    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) =
        viewModel.load(
            partnerViewPresentationModel)

    override fun onPremiseSelected(premise: PremiseItem) {
        // Same navigation as the single-premise branch of render.
        FragmentDisposables.navigatorOf(this)?.navigate(
            ZenteToAgreementFragment.newInstance(premise.premiseId, premise.serviceType))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initRecyclerView()
        initErrorView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onViewCreated and again each time the view is recreated, so the premises are
        // reloaded for the activity's current partner every time.
        getPartnerSelectorHandler()?.getSelectedPartner()?.let {

            viewModel.load(it)
        }
    }

    companion object
    {
        /** The toolbar's back arrow, for click listeners given the fragment. */
        @JvmStatic
        fun onBackClick(fragment: PremiseSelectorFragment, view: View?) {
            // Does the same as the toolbar back icon's listener in initToolbar.
            FragmentDisposables.navigatorOf(fragment)?.navigateBack()
        }
    }
}
