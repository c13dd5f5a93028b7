/*
 * Shows installment billing for the selected partner, either as a list of premises when no premise
 * id argument is given or as one premise's billings when it is. The view model drives the screen
 * through view states. Each state is either drawn as items in the shared recycler adapter or shown
 * as an ErrorView that hides the list. Partner-selection callbacks from the hosting activity
 * either reload through the view model, navigate back from a premise screen, or finish the
 * activity for business partners. onViewCreated must read the arguments and build the adapter
 * before onViewStateRestored asks the view model for data using premiseId.
 */
package hu.renvolio.android.ui.billing.bratalor

import adapter.ItemDefinition
import recycler.BillingRecyclerAdapter
import app.billing.installment.InstallmentDelegateBinder
import app.billing.installment.InstallmentItemMatcher
import app.billing.installment.ParentLayoutInflater
import section.SectionInflater
import section.SectionMatcher
import serviceicon.ServiceIconInflater
import serviceicon.ServiceIconInitializer
import serviceicon.ServiceIconMatcher
import app.eon.lambda.DispatchLambda
import app.model.BillingDependencyProvider
import app.model.BillingModuleProvider
import app.model.BillingSectionProvider
import app.model.ItemDelegateFactoryProvider
import app.model.ListenerItemProvider
import app.model.PartnerSelectorDependencyProvider
import app.model.ServiceProvider
import app.model.finishMainActivityWithNotLegalEntityError
import extensions.navigator
import partner.model.PartnerViewPresentationModel
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import app.backend.api.PartnerSelectionError
import app.cards.CardPresentationModel
import app.items.button.SimpleButtonItem
import app.items.button.SimpleButtonListener
import sectionheader.BillingSectionHeaderItem
import placeholder.PlaceholderItem
import placeholder.PlaceholderItem as SpacerItem
import titles.BillingTitleItem
import analytics.firebaseAnalytics
import logging.Logger
import bratalor.ApiError
import bratalor.Completed
import bratalor.Finished
import bratalor.BrataLorViewModel
import bratalor.BrataLorViewState
import bratalor.Loading
import bratalor.MissingPartner
import bratalor.NoPremises
import bratalor.Refreshing
import bratalor.BrataLorMultiplePremisesReady
import bratalor.BrataLorSinglePremiseReady
import bratalor.Waiting
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.billing.bratalor.installmentbillingeditor.BrataLorEditorFragment
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.ErrorView
import hu.renvolio.android.ui.common.InputStatus
import hu.renvolio.android.ui.main.MainActivity
import base.ToolbarActivity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import co.zsmb.rainbowcake.base.RainbowCakeFragment

class BrataLorFragment :
    RainbowCakeFragment<BrataLorViewState, BrataLorViewModel>(),
    PartnerSelectionListener, SimpleButtonListener {

    /**
     * Created in initBrataLorRecyclerView and cleared in onDestroyView; every render uses a safe
     * call, so a state that arrives while no view exists changes nothing.
     */
    private var brataLorAdapter: BillingRecyclerAdapter? = null

    companion object {
        /** The installment billing overview of every premise (no premise id). */
        @JvmStatic fun newInstance(): BrataLorFragment = bratalor.BrataLorFragmentFactory.newInstance(null)

        /** The toolbar's back, for ClickHandler. */
        @JvmStatic fun onToolbarBackClicked(fragment: BrataLorFragment, view: View?) = fragment.navigator?.navigateBack()

        /**
         * Bundle key used both for this fragment's own premise argument and for the editor
         * fragment opened from the button.
         */
        private const val PREMISE_ID_KEY = "PREMISE_ID_KEY"
    }

    /**
     * Null means the overview of every premise; otherwise this instance shows that one premise.
     * Only initArguments sets it, from the fragment arguments.
     */
    var premiseId: String? = null
        private set

    override fun getViewResource(): Int = R.layout.fragment_installment_billing

    override fun provideViewModel(): BrataLorViewModel {
        // The inner return exits provideViewModel directly with the ViewModel. The error is thrown
        // when the application is not an EonApplication or when the injector or factory is null.
        return (context?.applicationContext as? EonApplication)
            ?.injector?.viewModelFactory()?.let {
                return ViewModelProvider(this, it)
                    .get(BrataLorViewModel::class.java)
            }
            ?: error("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
    }

    override fun render(viewState: BrataLorViewState) {
        // Each branch has a smart-cast argument, so overload resolution picks the private render
        // for that state instead of calling this method again; the when covers exactly these ten
        // states.
        when (viewState) {
            is Loading -> render(viewState)
            is Refreshing -> render(viewState)
            is BrataLorMultiplePremisesReady -> render(viewState)
            is BrataLorSinglePremiseReady -> render(viewState)
            is Waiting -> render(viewState)
            is Completed -> render(viewState)
            is MissingPartner -> render(viewState)
            is Finished -> render(viewState)
            is ApiError -> render(viewState)
            is NoPremises -> render(viewState)
        }
    }

    /**
     * The Loading content is the partner header, a 24-unit placeholder and the request title. The
     * list is made visible again in case an earlier state had switched to the error view.
     */
    private fun render(viewState: Loading) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility =
            View.VISIBLE

        requireView().findViewById<ErrorView>(R.id.errorView).visibility =
            View.GONE

        // setItems gets a new list each time, so whatever the previous state showed is replaced,
        // not appended to.
        brataLorAdapter?.setItems(
            arrayListOf(
                viewState.partnerViewPresentationModel,
                PlaceholderItem(24),
                BillingTitleItem(R.string.installment_billing_request_title)
            )
        )
    }

    /**
     * Refreshing, Waiting, Completed, MissingPartner and Finished do not fill the list; each maps
     * to one ErrorType (here NO_INTERNET) and hides the recycler.
     */
    private fun render(viewState: Refreshing) {
        showErrorView(ErrorType.NO_INTERNET)
    }

    private fun render(viewState: Waiting) {
        showErrorView(ErrorType.MAINTENANCE_BREAK)
    }

    private fun render(viewState: Completed) {
        showErrorView(ErrorType.SERVER_DOWN)
    }

    private fun render(viewState: MissingPartner) {
        showErrorView(ErrorType.LOGIN_NEEDED)
    }

    private fun render(viewState: Finished) {
        showErrorView(ErrorType.UNKNOWN)
    }

    /**
     * An API error stays inside the list as a warning card that shows viewState.message under the
     * partner header, so the partner selector remains usable.
     */
    private fun render(viewState: ApiError) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility =
            View.VISIBLE

        requireView().findViewById<ErrorView>(R.id.errorView).visibility =
            View.GONE

        brataLorAdapter?.setItems(
            arrayListOf(
                viewState.partnerViewPresentationModel,
                CardPresentationModel(
                    status = InputStatus.WARNING,
                    title = null,
                    description = viewState.message,
                    icon = R.drawable.ic_eon_exclamation_mark,
                    iconTint = R.color.text_color
                )
            )
        )
    }

    /**
     * With no premises, a neutral info card with the no-data label follows the partner header and
     * an 8-unit placeholder.
     */
    private fun render(viewState: NoPremises) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility =
            View.VISIBLE

        requireView().findViewById<ErrorView>(R.id.errorView).visibility =
            View.GONE

        brataLorAdapter?.setItems(
            arrayListOf(
                viewState.partnerViewPresentationModel,
                PlaceholderItem(8),
                CardPresentationModel(
                    status = InputStatus.NEUTRAL,
                    title = getString(R.string.installment_billing_no_data_label),
                    description = null,
                    icon = R.drawable.ic_eon_info_blue,
                    iconTint = R.color.info_blue,
                )
            )
        )
    }

    /**
     * The analytics event is sent with null parameters on every render of this state, so
     * re-emitting the state logs it again.
     */
    private fun render(viewState: BrataLorMultiplePremisesReady) {
        val eventType = "bill_amount_details_list"
        val parameters: Bundle? = null
        Logger.d("name=$eventType;parameters=$parameters")
        firebaseAnalytics.logEvent(eventType, parameters)

        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility =
            View.VISIBLE

        requireView().findViewById<ErrorView>(R.id.errorView).visibility =
            View.GONE

        // The fixed header rows come first: the partner header, the section header, the aliased
        // placeholder holding the empty string, and a 16-unit gap. The premises are then appended
        // in the order the view model supplied.
        mutableListOf(
            viewState.partnerViewPresentationModel,
            BillingSectionHeaderItem(R.string.installment_billing_select_label, false, 32f, 16f),
            SpacerItem(R.string.empty),
            PlaceholderItem(16)
        ).apply {
            addAll(viewState.installmentPremisesPresentationModel.premises)
        }.also {
            brataLorAdapter?.setItems(it)
        }
    }

    /**
     * A single premise renders as the partner header, the premise row, its installment billings, a
     * 24-unit gap and the button whose click is handled by onSimpleButtonClicked.
     */
    private fun render(viewState: BrataLorSinglePremiseReady) {
        val eventType = "bill_amount_pod_check"
        val parameters: Bundle? = null
        Logger.d("name=$eventType;parameters=$parameters")
        firebaseAnalytics.logEvent(eventType, parameters)

        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility =
            View.VISIBLE

        requireView().findViewById<ErrorView>(R.id.errorView).visibility =
            View.GONE

        mutableListOf(
            viewState.partnerViewPresentationModel,
            viewState.singlePremisePresentationModel.premise
        ).apply {
            addAll(viewState.singlePremisePresentationModel.installmentBillings)
            add(PlaceholderItem(24))

            add(
                SimpleButtonItem(
                    14,
                    getString(R.string.installment_billing_button_text),
                    false,
                    false
                )
            )
        }.also {
            brataLorAdapter?.setItems(it)
        }
    }

    // region Callbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initArguments runs first, so premiseId is set before onViewStateRestored loads data and
        // before any click can read it.
        initArguments()
        initToolbar()
        // The adapter asks for partnerSelectorHandler, so it depends on the hosting activity being
        // attached at this point.
        initBrataLorRecyclerView()
        initErrorView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A plain let, not ?.let, so the block also runs when there is no handler or no selected
        // partner, and it passes null on to the view model in that case.
        partnerSelectorHandler?.getSelectedPartner().let {
            // Only a MainActivity that reports a partner switch in progress, together with a
            // non-null partner, takes the switch-started path; every other case loads for
            // premiseId.
            if ((partnerSelectorHandler as? MainActivity)?.partnerSwitchInProgress == true && it != null) {
                viewModel.onPartnerSelectionChangeStarted(it)
            } else {
                viewModel.onPartnerSelectionChanged(premiseId, it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the adapter lets the fragment outlive its view without keeping the old
        // adapter.
        brataLorAdapter = null
    }

    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        // Business partners end the main activity with the not-legal-entity error, whatever screen
        // is open.
        if (partnerViewPresentationModel.isBusiness) {
            finishMainActivityWithNotLegalEntityError()
        } else {
            // A premise screen belongs to the previous partner, so it goes back instead of
            // reloading; only the overview reloads.
            if (premiseId != null) {
                navigator?.navigateBack()
            } else {
                viewModel.onPartnerSelectionChangeStarted(partnerViewPresentationModel)
            }
        }
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        if (partnerViewPresentationModel.isBusiness) {
            finishMainActivityWithNotLegalEntityError()
        } else {
            if (premiseId != null) {
                navigator?.navigateBack()
            } else {
                // premiseId is always null on this branch, so the overview reloads for the new
                // partner.
                viewModel.onPartnerSelectionChanged(premiseId, partnerViewPresentationModel)
            }
        }
    }

    override fun onPartnerSelectionChangeFailed(errorResult: PartnerSelectionError) {
        viewModel.onPartnerSelectionChangeFailed(errorResult, null)
    }

    // endregion

    private fun initArguments() {
        // Missing arguments or a missing key leave premiseId null, which selects the overview.
        premiseId = arguments?.getString(PREMISE_ID_KEY)
    }

    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.toolbarTitle)
            .setText(R.string.installment_billing_title)

        (activity as? ToolbarActivity)?.run {
            // The back icon and gradient are set up only when the activity is a ToolbarActivity;
            // the title text is set in either case.
            setToolbar(requireView().findViewById(R.id.toolbarRoot))

            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).also {
                it.visibility = View.VISIBLE
                it.setImageResource(R.drawable.ic_eon_back_blue)
                it.setOnClickListener {
                    this@BrataLorFragment.navigator?.navigateBack()
                }
            }
            requireView().findViewById<Toolbar>(R.id.toolbarRoot)
                .setBackgroundResource(R.drawable.gradient_header)
        }
    }

    private fun initBrataLorRecyclerView() {
        // The providers and item definitions give the adapter its item types, including the
        // section, service-icon and installment rows drawn by the render methods.
        brataLorAdapter = BillingRecyclerAdapter(
            BillingModuleProvider.delegate(),
            PartnerSelectorDependencyProvider.delegate(partnerSelectorHandler),
            BillingDependencyProvider.delegate(),
            ListenerItemProvider(null),
            ServiceProvider.delegate(),
            BillingSectionProvider(),
            ItemDefinition(
                R.layout.item_section,
                SectionMatcher,
                DispatchLambda(this, 19),
                SectionInflater
            ),
            ItemDefinition(
                R.layout.item_failable_image_with_text,
                ServiceIconMatcher,
                ServiceIconInitializer,
                ServiceIconInflater
            ),
            ItemDefinition(
                R.layout.item_installment_delegate,
                InstallmentItemMatcher.INSTANCE,
                InstallmentDelegateBinder.INSTANCE,
                ParentLayoutInflater.INSTANCE
            ),
            ItemDelegateFactoryProvider(this)
        )

        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView)
            .apply {
                adapter = brataLorAdapter
                // With no item animator, replacing the whole list in setItems happens without
                // change animations.
                itemAnimator = null
            }
    }

    private fun initErrorView() {
        requireView().findViewById<ErrorView>(R.id.errorView)
            .apply {
                navigator = this@BrataLorFragment.navigator
                // The lambda reads premiseId and the selected partner when the refresh happens,
                // not when it is registered, so a later partner change is picked up.
                refreshListener = {
                    viewModel.fetchBillings(
                        premiseId,
                        partnerSelectorHandler?.getSelectedPartner()
                    )
                }
            }
    }

    /**
     * Every content render undoes this by showing the recycler and hiding the ErrorView again.
     */
    private fun showErrorView(type: ErrorType) {
        requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).visibility =
            View.GONE

        requireView().findViewById<ErrorView>(R.id.errorView).also {
            it.visibility = View.VISIBLE
            it.type = type
        }
    }

    /**
     * Opens a new instance of this same fragment with the premise id in its arguments, which makes
     * it render the single-premise view. Nothing happens when there is no navigator.
     */
    fun onInstallmentPremiseSelected(premiseId: String) {
        val navigator = navigator
        if (navigator != null) {
            val fragment = BrataLorFragment()
            fragment.arguments = Bundle().apply {
                putString(PREMISE_ID_KEY, premiseId)
            }
            navigator.navigateTo(fragment)
        }
    }

    override fun onSimpleButtonClicked(button: SimpleButtonItem) {
        // Without an argument, the premise shown in the single-premise state is used
        val actualPremiseId = premiseId ?: (viewModel.viewState as? BrataLorSinglePremiseReady)?.singlePremisePresentationModel?.premise?.premiseId

        // Example: with premiseId null and a BrataLorMultiplePremisesReady state, the cast yields
        // null and the click is ignored; in a single-premise state with premise id "A", the editor
        // gets "A".
        if (actualPremiseId != null) {
            val navigator = navigator
            if (navigator != null) {
                val fragment = BrataLorEditorFragment()
                fragment.arguments = Bundle().apply {
                    putString(PREMISE_ID_KEY, actualPremiseId)
                }
                navigator.navigateTo(fragment)
            }
        }
    }

    /**
     * Evaluated on each access from the current activity; it is null before attach, after detach,
     * or when the activity does not implement PartnerSelectorHandler.
     */
    val partnerSelectorHandler: PartnerSelectorHandler?
        get() = activity as? PartnerSelectorHandler
}
