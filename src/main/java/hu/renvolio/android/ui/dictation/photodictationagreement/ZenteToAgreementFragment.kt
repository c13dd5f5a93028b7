/*
 * Shows an agreement for one premise and lets the user accept or decline it, turning view-model
 * states into one of three ViewFlipper pages: 0 for the form, 1 for loading and 2 for errors.
 * onViewCreated reads the arguments and then wires up the toolbar, partner view and controls.
 * onViewStateRestored then asks the view model to load the agreement for the partner the activity
 * has selected. The agree and disagree checkboxes exclude each other, and the button submits
 * premiseId together with the agree state. One-shot events after saving either move on to
 * ZenteToFragment or go back, and partner-change callbacks from the activity cancel the running
 * load.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import base.ToolbarActivity
import app.backend.api.ApiResult
import colors.ColorResolver
import extensions.Navigation as FragmentRouterProvider
import app.model.LoadingViewUtils
import extensions.Navigation as NavHelper
import extensions.PremiseRowBinder
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import coroutines.Jobs as TaskCanceller
import app.premise.selector.InitEvent as ProfileNavigationEvent
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.common.EonLoadingView
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.ErrorView
import hu.renvolio.android.ui.common.partnerview.PartnerView
import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.premiseselector.PremiseSelectorDialogFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.premiseselector.PremiseSelectorFragment
import hu.renvolio.android.ui.profile.ProfileFragment
import partner.model.PartnerViewPresentationModel

open class ZenteToAgreementFragment :
    RainbowCakeFragment<ZenteToAgreementState, ZenteToAgreementViewModel>(),
    PartnerSelectionListener {

    /**
     * Set from the arguments in onViewCreated, then overwritten by the premise picked in a
     * ReadyState; both submitting and forward navigation use the current value.
     */
    lateinit var premiseId: String
    lateinit var type: ServiceType
    /**
     * Defaults to false when the argument is missing. It picks the button labels and decides
     * whether an accepted agreement navigates forward.
     */
    private var isDictating: Boolean = false

    override fun provideViewModel(): ZenteToAgreementViewModel {
        // The factory comes from the application's injector. Any application that is not an
        // EonApplication, or a detached fragment, throws here.
        val viewModelFactory = (context?.applicationContext as? EonApplication)?.injector?.viewModelFactory()
            ?: throw IllegalStateException(
                "InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication"
            )
        return ViewModelProviders.of(this, viewModelFactory)
            .get(ZenteToAgreementViewModel::class.java)
    }

    override fun getViewResource(): Int = R.layout.fragment_photo_dictation_agreement

    override fun render(viewState: ZenteToAgreementState) {
        // InitialState leaves the views untouched; every failure state switches to the error page
        // with a matching ErrorType.
        when (viewState) {
            is InitialState -> Unit
            is LoadingState -> render(viewState)
            is ReadyState -> render(viewState)
            is SavedState -> showErrorView(ErrorType.NO_INTERNET)
            is DismissedState -> showErrorView(ErrorType.MAINTENANCE_BREAK)
            is UnavailableState -> showErrorView(ErrorType.SERVER_DOWN)
            is FailedState -> showErrorView(ErrorType.UNKNOWN)
            is ApiErrorState -> showApiError(viewState)
        }
    }

    private fun render(viewState: LoadingState) {
        requireView().run {
            findViewById<ViewFlipper>(R.id.ViewFlipperState).displayedChild = 1
            findViewById<PartnerView>(R.id.partnerView)
                .bindPartner(viewState.partnerViewPresentationModel)
            findViewById<TextView>(R.id.title).setText(R.string.dictation_photo_toolbar_title)
        }
    }

    private fun render(viewState: ReadyState) {
        requireView().apply {
            findViewById<ViewFlipper>(R.id.ViewFlipperState).displayedChild = 0
            findViewById<PartnerView>(R.id.partnerView)
                .bindPartner(viewState.partnerViewPresentationModel)

            viewState.selectedPremise?.let { premise ->
                // The premise chosen in the selector dialog is the one the answer is saved for.
                premiseId = premise.premiseId
                PremiseRowBinder.bind(
                    presentationModel = premise,
                    view = findViewById(R.id.simplePremiseRow)
                )
            }

            // While saving, the button text is cleared. This is why the label check below sets a
            // fresh label after the save ends, while labels set by the checkbox listeners survive
            // later renders.
            if (viewState.isSaving) {
                findViewById<Button>(R.id.readingAgreementButton).apply {
                    setBackgroundResource(R.drawable.bg_default_button_disabled)
                    text = null
                    isClickable = false
                }
                findViewById<EonLoadingView>(R.id.loadingView).apply {
                    LoadingViewUtils.showLoading(this)
                }
            } else {
                findViewById<Button>(R.id.readingAgreementButton).apply {
                    setBackgroundResource(R.drawable.settings_top_button_background)
                    if (text.isNullOrEmpty()) {
                        setText(
                            when {
                                !isDictating -> R.string.dictation_agreement_confirm
                                viewState.isAccepted == false && viewState.isStatic -> R.string.dictation_agreement_send
                                else -> R.string.dictation_agreement_start
                            }
                        )
                    }
                    isClickable = true
                }
                findViewById<EonLoadingView>(R.id.loadingView).apply {
                    LoadingViewUtils.hideLoading(this)
                }
            }

            findViewById<TextView>(R.id.legalText)
                .text = Html.fromHtml(viewState.legalText, Html.FROM_HTML_MODE_LEGACY)

            findViewById<CheckBox>(R.id.agreeCheckbox).apply {
                // isAccepted is nullable; null leaves both boxes unchecked. The disagree box is
                // checked only for a static agreement that was declined.
                isChecked = viewState.isAccepted == true
            }

            findViewById<CheckBox>(R.id.zenteToAgreementDisagreeCheckBox).apply {
                // The disagree option exists only for static agreements.
                isVisible = viewState.isStatic
                isChecked = viewState.isAccepted == false && viewState.isStatic
            }
            // The row opens the selector and shows its chevron only when there are two or more
            // premises; with zero or one premise it is not clickable.
            if (viewState.premises.size > 1) {
                findViewById<View>(R.id.simplePremiseRow).setOnClickListener { showPremiseSelectorDialog() }
                findViewById<View>(R.id.simplePremiseRow)
                    .findViewById<AppCompatImageView>(R.id.chevronIcon)
                    .isVisible = true
            } else {
                findViewById<View>(R.id.simplePremiseRow).setOnClickListener(null)
                findViewById<View>(R.id.simplePremiseRow)
                    .findViewById<AppCompatImageView>(R.id.chevronIcon)
                    .isVisible = false
            }
        }
    }

    private fun showApiError(viewState: ApiErrorState) {
        requireView().run {
            // Page 2 is the error page; API errors show the message from the state instead of a
            // fixed ErrorType.
            findViewById<ViewFlipper>(R.id.ViewFlipperState).displayedChild = 2
            findViewById<PartnerView>(R.id.partnerView)
                .bindPartner(viewState.partnerViewPresentationModel)
            findViewById<ErrorView>(R.id.error).showError(viewState.message)
        }
    }

    private fun showErrorView(type: ErrorType) {
        requireView().run {
            findViewById<ViewFlipper>(R.id.ViewFlipperState).displayedChild = 2
            findViewById<ErrorView>(R.id.error).type = type
        }
    }

    private fun showPremiseSelectorDialog() {
        val fragmentManager = childFragmentManager

        // The tag lookup keeps repeated taps from stacking a second selector dialog.
        if (fragmentManager.findFragmentByTag(PremiseSelectorDialogFragment.TAG) == null) {
            PremiseSelectorDialogFragment()
                .show(childFragmentManager, PremiseSelectorDialogFragment.TAG)
        }
    }

    private fun initArguments() {
        val premiseArguments = requireArguments()
        // A missing key and a value of the wrong type each throw, so the screen cannot start
        // without a String premise id and a ServiceType.
        if (!premiseArguments.containsKey(PREMISE_ID_KEY)) {
            throw IllegalArgumentException("Bundle has no key PREMISE_ID_KEY")
        }
        premiseId = premiseArguments.get(PREMISE_ID_KEY) as? String
            ?: throw IllegalStateException("Wrong type found in Bundle for key PREMISE_ID_KEY")

        val typeArguments = requireArguments()
        if (!typeArguments.containsKey(TYPE_KEY)) {
            throw IllegalArgumentException("Bundle has no key TYPE_KEY")
        }
        type = typeArguments.get(TYPE_KEY) as? ServiceType
            ?: throw IllegalStateException("Wrong type found in Bundle for key TYPE_KEY")

        isDictating = requireArguments().getBoolean(IS_DICTATING, false)
    }

    /**
     * When the activity is not a ToolbarActivity, only the title is set, and the back icon and
     * background stay as inflated.
     */
    open fun initToolbar() {
        requireView().findViewById<TextView>(R.id.toolbarTitle)
            .setText(R.string.registration_licence_title)

        val toolbarActivity = activity as? ToolbarActivity ?: return
        toolbarActivity.setToolbar(requireView().findViewById(R.id.toolbar))

        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).isVisible = true
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon)
            .setImageResource(R.drawable.ic_action_int_back)
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon)
            .setOnClickListener { onToolbarNavigationClick() }

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setBackgroundResource(R.drawable.bg_toolbar)
    }

    open fun initPartnerView() {
        requireView().findViewById<PartnerView>(R.id.partnerView)
            .setOnClickListener { onPartnerViewClick() }

        // The shadow colour properties exist only from API 28, so older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireView().findViewById<PartnerView>(R.id.partnerView).outlineAmbientShadowColor =
                ColorResolver.getColor(requireContext(), R.color.partner_view_shadow)
            requireView().findViewById<PartnerView>(R.id.partnerView).outlineSpotShadowColor =
                ColorResolver.getColor(requireContext(), R.color.partner_view_shadow)
        }
    }

    open fun initViews() {
        requireView().apply {
            findViewById<Button>(R.id.readingAgreementButton).setOnClickListener {
                onAgreeButtonClick()
            }

            // This is the initial label; render and the checkbox listeners replace it later.
            findViewById<Button>(R.id.readingAgreementButton)
                .setText(if (isDictating) R.string.dictation_agreement_start else R.string.dictation_agreement_confirm)

            findViewById<CheckBox>(R.id.agreeCheckbox)
                .setOnCheckedChangeListener { compoundButton, isChecked ->
                    onAgreeCheckChanged(compoundButton, isChecked)
                }
            findViewById<CheckBox>(R.id.zenteToAgreementDisagreeCheckBox)
                .setOnCheckedChangeListener { compoundButton, isChecked ->
                    onDisagreeCheckChanged(compoundButton, isChecked)
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initArguments must run first, because initViews reads isDictating and later callbacks
        // read premiseId.
        initArguments()
        initToolbar()
        initPartnerView()
        initViews()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Nothing loads when the activity is not a PartnerSelectorHandler or has no selected
        // partner.
        partnerSelectorHandler?.selectedPartner?.let {
            viewModel.loadAgreement(it, premiseId, isDictating)
        }

    }

    override fun onEvent(event: co.zsmb.rainbowcake.base.OneShotEvent) {
        when (event) {
            is AcceptedState -> {
                // Only an accepted agreement while dictating opens ZenteToFragment for the current
                // premise; a decline, or any agreement outside dictation, goes back.
                if (isDictating && event.isAccepted) {
                    NavHelper.getNavigator(this)
                        ?.navigateTo(ZenteToFragment.newInstanceForPremise(premiseId))
                } else {
                    FragmentRouterProvider.getBackNavigator(this)?.goBack()
                }
            }
            is ProfileNavigationEvent -> FragmentRouterProvider.getBackNavigator(this)
                ?.navigateToClass(ProfileFragment::class)
        }
    }

    private fun onPartnerViewClick() {
        partnerSelectorHandler?.openPartnerSelector()
    }

    private fun onToolbarNavigationClick() {
        FragmentRouterProvider.getBackNavigator(this)?.goBack()
    }

    private fun onAgreeButtonClick() {
        // The agree box state is the answer, so false is sent when the user declined.
        viewModel.submitAgreement(
            premiseId,
            requireView().findViewById<CheckBox>(R.id.agreeCheckbox).isChecked
        )
    }

    /**
     * Checking agree unchecks disagree, which fires onDisagreeCheckChanged(false); that sets the
     * button enabled from agree, which is true. Unchecking agree leaves the button enabled only if
     * disagree is checked.
     */
    private fun onAgreeCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            requireView().findViewById<CheckBox>(R.id.zenteToAgreementDisagreeCheckBox).isChecked = false
            requireView().findViewById<Button>(R.id.readingAgreementButton).isEnabled = true
        } else {
            requireView().findViewById<Button>(R.id.readingAgreementButton).isEnabled =
                requireView().findViewById<CheckBox>(R.id.zenteToAgreementDisagreeCheckBox).isChecked
        }

        val state = viewModel.state.value as? ReadyState
        // Relabelling here needs a static ReadyState; any other current state leaves the label as
        // it is.
        if (isDictating && state != null && state.isStatic) {
            requireView().findViewById<Button>(R.id.readingAgreementButton)
                .setText(if (isChecked) R.string.dictation_agreement_start else R.string.dictation_agreement_send)
        }
    }

    private fun onDisagreeCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            requireView().findViewById<CheckBox>(R.id.agreeCheckbox).isChecked = false
            requireView().findViewById<Button>(R.id.readingAgreementButton).isEnabled = true
        } else {
            requireView().findViewById<Button>(R.id.readingAgreementButton).isEnabled =
                requireView().findViewById<CheckBox>(R.id.agreeCheckbox).isChecked
        }

        // Unlike the agree listener, this relabels whenever dictating, without checking for a
        // static agreement.
        if (isDictating) {
            requireView().findViewById<Button>(R.id.readingAgreementButton)
                .setText(if (isChecked) R.string.dictation_agreement_send else R.string.dictation_agreement_start)
        }
    }

    private val partnerSelectorHandler: PartnerSelectorHandler?
        get() = activity as? PartnerSelectorHandler

    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        // Stops the running load before switching to the loading state of the new partner
        viewModel.job?.let { TaskCanceller.cancel(it) }
        // The state is set directly on the view model, so the loading page with the new partner
        // shows at once.
        viewModel.viewState = LoadingState(partnerViewPresentationModel)
    }

    /**
     * Success and failure both open the premise selector; the elvis to Unit keeps the Unit return
     * type when no navigator is found.
     */
    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) =
        FragmentRouterProvider.getBackNavigator(this)
            ?.navigateTo(PremiseSelectorFragment()) ?: Unit

    override fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>) =
        FragmentRouterProvider.getBackNavigator(this)
            ?.navigateTo(PremiseSelectorFragment()) ?: Unit

    override fun onDestroyView() = super.onDestroyView()


    companion object {
        // Argument keys; callers must put a String under PREMISE_ID_KEY and a ServiceType under
        // TYPE_KEY, or initArguments throws.
        const val PREMISE_ID_KEY = "PREMISE_ID_KEY"
        const val TYPE_KEY = "TYPE_KEY"
        const val IS_DICTATING = "IS_DICTATING"

        /** The screen's click actions in view order, for click listeners given the fragment. */
        @JvmStatic
        fun onFirstViewClicked(fragment: ZenteToAgreementFragment, view: View?) = fragment.showPremiseSelectorDialog()

        @JvmStatic
        fun onSecondViewClicked(fragment: ZenteToAgreementFragment, view: View?) = fragment.onToolbarNavigationClick()

        @JvmStatic
        fun onThirdViewClicked(fragment: ZenteToAgreementFragment, view: View?) = fragment.onPartnerViewClick()

        @JvmStatic
        fun onFourthViewClicked(fragment: ZenteToAgreementFragment, view: View?) = fragment.onAgreeButtonClick()

        /** The agree and disagree checkboxes, for change listeners given the fragment. */
        @JvmStatic
        fun onFirstCheckedChanged(fragment: ZenteToAgreementFragment, buttonView: CompoundButton, isChecked: Boolean) =
            fragment.onAgreeCheckChanged(buttonView, isChecked)

        @JvmStatic
        fun onSecondCheckedChanged(fragment: ZenteToAgreementFragment, buttonView: CompoundButton, isChecked: Boolean) =
            fragment.onDisagreeCheckChanged(buttonView, isChecked)
    }
}
