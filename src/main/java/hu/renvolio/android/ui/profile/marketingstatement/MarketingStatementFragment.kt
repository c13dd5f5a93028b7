/*
 * Drives the marketing-consent screen: the view model's ViewState drives which ViewFlipper child
 * and which views are shown, and the ReadyState's MarketingData holds the checkbox choices. Each
 * checkbox listener writes its value straight into that MarketingData, keeps the "all" box in step
 * with the six single boxes and recomputes the submit button from topic and channel flags.
 * Submitting swaps the state to a submitting LoadingState and stores the started job on the view
 * model. Partner changes reported by the hosting activity cancel that job and move the screen back
 * to loading for the new partner.
 */
package hu.renvolio.android.ui.profile.marketingstatement

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import co.zsmb.rainbowcake.base.RainbowCakeFragment

import com.google.android.material.bottomnavigation.BottomNavigationView

import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler

import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.MarketingData
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.main.MainActivity

import kotlinx.android.synthetic.main.marketing_statement_fragment.*

import marketing.ClickableSecondUrlSpan
import marketing.ClickableUrlOnlySpan
import marketing.ClickableUrlSpan
import marketing.ErrorState
import marketing.LoadingState
import marketing.LoginNeededState
import marketing.MaintenanceState
import marketing.MarketingStatementViewModel
import marketing.NoInternetState
import marketing.ReadyState
import marketing.ServerDownState
import marketing.SubmitCoroutine
import marketing.SuccessState
import marketing.UnknownErrorState
import marketing.ViewState

import app.backend.api.ApiResult

import extensions.router

import partner.model.PartnerViewPresentationModel

class MarketingStatementFragment : RainbowCakeFragment<ViewState, MarketingStatementViewModel>(), PartnerSelectionListener {

    override fun getViewResource() = R.layout.marketing_statement_fragment

    /**
     * Throws when the fragment has no context, the application is not an EonApplication or it has
     * no injector, so the fragment only works inside that application.
     */
    override fun provideViewModel(): MarketingStatementViewModel {
        val application = context?.applicationContext as? EonApplication
        val factory = application?.injector?.viewModelFactory()
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
        return ViewModelProviders.of(this, factory).get(MarketingStatementViewModel::class.java)
    }

    /**
     * Set on each ReadyState render to true when the loaded data had no topic checked;
     * reinitSubmitButton then never offers the "decline all" mode, since there is nothing to
     * decline.
     */
    private var isSubmitButtonDisabledByDefault: Boolean = false
    /**
     * Becomes true once the success child is shown; nothing in this class sets it back to false.
     */
    var isModalPresented: Boolean = false

    /**
     * Hands the partner currently selected in the host activity to the view model. Nothing happens
     * when the activity is not a PartnerSelectorHandler or has no selection.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        partnerSelectorHandler?.getSelectedPartner()?.let {
            viewModel.onPartnerChanged(it)
        }
    }

    private fun initErrorView() {
        errorView.navigator = router
        errorView.refreshListener = { viewModel.onRefreshErrorViewClicked() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each branch smart-casts the state and resolves to the private render overload for that exact
     * type.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ReadyState -> render(viewState)
            is LoadingState -> render(viewState)
            is SuccessState -> render(viewState)
            is ErrorState -> render(viewState)
            is NoInternetState -> render(viewState)
            is MaintenanceState -> render(viewState)
            is ServerDownState -> render(viewState)
            is LoginNeededState -> render(viewState)
            is UnknownErrorState -> render(viewState)
        }
    }

    private fun render(viewState: SuccessState) {
        // Also hides the activity's bottom navigation when the host is a MainActivity; other hosts
        // keep theirs.
        viewFlipper.displayedChild = DISPLAYED_CHILD_SUCCESS
        isModalPresented = true

        (activity as? MainActivity)?.let {
            it.findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.GONE
        }
    }

    private fun render(viewState: UnknownErrorState) {
        showErrorView(ErrorType.UNKNOWN)
    }

    private fun render(viewState: ErrorState) {
        viewFlipper.displayedChild = DISPLAYED_CHILD_ERROR
        errorView.showError(viewState.data)
    }

    /**
     * Loading reuses the statement child, swapping its ready group for the loading view; isSubmit
     * picks the "agreeing" text over the plain loading text.
     */
    private fun render(viewState: LoadingState) {
        viewFlipper.displayedChild = DISPLAYED_CHILD_MARKETING_STATEMENT
        loadingView.visibility = View.VISIBLE
        marketingStatementReadyGroup.visibility = View.GONE
        textViewLoading.setText(if (viewState.isSubmit) R.string.loading_marketing_statement_agreeing_loading else R.string.loading_marketing_statement)

        viewPartnerSelector.bindPartner(viewState.partner)
    }

    private fun render(viewState: MaintenanceState) {
        showErrorView(ErrorType.MAINTENANCE_BREAK)
    }

    private fun render(viewState: ServerDownState) {
        showErrorView(ErrorType.SERVER_DOWN)
    }

    private fun render(viewState: LoginNeededState) {
        showErrorView(ErrorType.LOGIN_NEEDED)
    }

    private fun render(viewState: NoInternetState) {
        showErrorView(ErrorType.NO_INTERNET)
    }


    /**
     * Setting isChecked below fires the attached listeners; they are not pressed, so they only
     * copy the same values back into marketingData and skip their cascades.
     */
    private fun render(viewState: ReadyState) {
        viewFlipper.displayedChild = DISPLAYED_CHILD_MARKETING_STATEMENT
        loadingView.visibility = View.GONE
        marketingStatementReadyGroup.visibility = View.VISIBLE

        // Only topics count here, not channels: data with just the phone channel checked gives
        // true, which disables the "decline all" mode later.
        isSubmitButtonDisabledByDefault = !isAnyMarketingChecked(viewState.marketingData)
        buttonSubmit.setText(R.string.marketing_statement_agreeing_confirm_selected)

        val partner = viewState.partner
        viewPartnerSelector.bindPartner(partner)

        checkBoxAll.isChecked = viewState.marketingData.isAllChecked
        checkBoxMarketResearch.isChecked = viewState.marketingData.isMarketResearchChecked
        checkBoxSweepstake.isChecked = viewState.marketingData.isSweepstakesChecked
        checkBoxOffer.isChecked = viewState.marketingData.isOfferChecked
        checkBoxElectronic.isChecked = viewState.marketingData.isElectronicChecked
        checkBoxPhone.isChecked = viewState.marketingData.isPhoneChecked
        checkBoxPost.isChecked = viewState.marketingData.isPostChecked

        // Clears any green tint left by the "decline all" mode. On first render the button is
        // enabled by topics alone; later edits go through reinitSubmitButton, which also needs a
        // channel.
        buttonSubmit.backgroundTintList = null
        buttonSubmit.setBackgroundResource(R.drawable.button_filled_smooth_background)
        buttonSubmit.setText(R.string.marketing_statement_agreeing_confirm_selected)
        buttonSubmit.isEnabled = isAnyMarketingChecked(viewState.marketingData)

        // Business partners get their own title, offer label and a footer with two links; others
        // get one link.
        if (partner.isBusiness) {
            textViewCheckTitleText.setText(R.string.partner_marketing_statement_agreeing_check_box_title)
            checkBoxOffer.setText(R.string.partner_marketing_statement_agreeing_offer)

            with(textViewCheckText) {

                val footerPart1 = getString(R.string.marketing_statement_footer_part_1_business)
                val footerPart2 = getString(R.string.marketing_statement_footer_part_2_business)
                val footerPart3 = getString(R.string.marketing_statement_footer_part_3_business)
                val footerUrl = getString(R.string.marketing_statement_footer_part_url)
                val footerUrl2 = getString(R.string.marketing_statement_footer_part_url2)

                val urlClickableSpan = ClickableUrlSpan(
                    this@MarketingStatementFragment,
                    footerUrl
                )
                val secondUrlClickableSpan = ClickableSecondUrlSpan(
                    this@MarketingStatementFragment,
                    footerUrl2
                )

                // The footer reads "part1 url part2 url2 part3" with single spaces, and the span
                // offsets below depend on exactly that layout.
                val ssb = SpannableStringBuilder()
                ssb.append(footerPart1)
                ssb.append(' ')
                ssb.append(footerUrl)
                ssb.append(' ')
                ssb.append(footerPart2)
                ssb.append(' ')
                ssb.append(footerUrl2)
                ssb.append(' ')
                ssb.append(footerPart3)

                // The first link starts after part1 and one space: with part1 of length 10 and url
                // of length 5, the span covers 11 up to 16.
                ssb.setSpan(
                    urlClickableSpan,
                    footerPart1.length + 1,
                    footerPart1.length + footerUrl.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Each link carries two spans over the same range, one for clicks and one for the
                // link text appearance.
                ssb.setSpan(
                    TextAppearanceSpan(this@MarketingStatementFragment.context, R.style.TextAppearance_MarketingStatementLink),
                    footerPart1.length + 1,
                    footerPart1.length + footerUrl.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Three spaces come before url2: with lengths 10, 5 and 7, url2 starts at 10+5+7+3
                // = 25, which matches indices 0–9 part1, 10 space, 11–15 url, 16 space, 17–23
                // part2, 24 space.
                ssb.setSpan(
                    secondUrlClickableSpan,
                    footerPart1.length + footerUrl.length + footerPart2.length + 3,
                    footerPart1.length + footerUrl.length + footerPart2.length + footerUrl2.length + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                ssb.setSpan(
                    TextAppearanceSpan(this@MarketingStatementFragment.context, R.style.TextAppearance_MarketingStatementLink),
                    footerPart1.length + footerUrl.length + footerPart2.length + 3,
                    footerPart1.length + footerUrl.length + footerPart2.length + footerUrl2.length + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The builder is copied into an immutable SpannedString. LinkMovementMethod makes
                // the text view deliver taps to the clickable spans.
                text = SpannedString(ssb)
                movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            textViewCheckTitleText.setText(R.string.marketing_statement_agreeing_check_box_title)
            checkBoxOffer.setText(R.string.marketing_statement_agreeing_offer)

            with(textViewCheckText) {

                val footerPart1 = getString(R.string.marketing_statement_footer_part_1)
                val footerPart2 = getString(R.string.marketing_statement_footer_part_2)
                val footerUrl = getString(R.string.marketing_statement_footer_part_url)

                val urlClickableSpan = ClickableUrlOnlySpan(
                    this@MarketingStatementFragment,
                    footerUrl
                )

                val ssb = SpannableStringBuilder()
                ssb.append(footerPart1)
                ssb.append(' ')
                ssb.append(footerUrl)
                ssb.append(' ')
                ssb.append(footerPart2)

                // Same offset rule as the first business link: the link starts one character after
                // part1.
                ssb.setSpan(
                    urlClickableSpan,
                    footerPart1.length + 1,
                    footerPart1.length + footerUrl.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                ssb.setSpan(
                    TextAppearanceSpan(this@MarketingStatementFragment.context, R.style.TextAppearance_MarketingStatementLink),
                    footerPart1.length + 1,
                    footerPart1.length + footerUrl.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                text = SpannedString(ssb)
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Ignored unless the state is ReadyState. The cascade runs only on a user press; when a single
     * box ticks or clears "all" in code, isPressed is false, so the other five boxes keep their
     * values.
     */
    private fun onAllCheckChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        val readyState = (viewModel.state.value as? ReadyState) ?: return
        if (compoundButton.isPressed) {
            // Each set fires that box's own listener, which records the value but returns early
            // because that box is not pressed.
            checkBoxMarketResearch.isChecked = isChecked
            checkBoxSweepstake.isChecked = isChecked
            checkBoxOffer.isChecked = isChecked
            checkBoxElectronic.isChecked = isChecked
            checkBoxPhone.isChecked = isChecked
            checkBoxPost.isChecked = isChecked
        }
        readyState.marketingData.isAllChecked = isChecked
        reinitSubmitButton()
    }

    /**
     * Unlike the other single boxes, this one recomputes the button before the isPressed check, so
     * changes made in code (from "all" or a render) also refresh the button.
     */
    private fun onMarketResearchCheckChanged(
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        val readyState = (viewModel.state.value as? ReadyState) ?: return
        readyState.marketingData.isMarketResearchChecked = isChecked
        reinitSubmitButton()

        if (!compoundButton.isPressed) {
            return
        }

        // Unchecking any box clears "all"; checking the last unchecked one sets it. The resulting
        // programmatic change of "all" only updates isAllChecked and the button.
        if (!isChecked && checkBoxAll.isChecked) {
            checkBoxAll.isChecked = false
        } else if (isAllCheckboxChecked()) {
            checkBoxAll.isChecked = true
        }
    }

    /**
     * Records the value always, but refreshes the button and syncs "all" only on a user press.
     */
    private fun onSweepstakesCheckChanged(
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        val readyState = (viewModel.state.value as? ReadyState) ?: return
        readyState.marketingData.isSweepstakesChecked = isChecked

        if (!compoundButton.isPressed) {
            return
        }

        reinitSubmitButton()

        if (!isChecked && checkBoxAll.isChecked) {
            checkBoxAll.isChecked = false
        } else if (isAllCheckboxChecked()) {
            checkBoxAll.isChecked = true
        }
    }

    private fun onOfferCheckChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        val readyState = (viewModel.state.value as? ReadyState) ?: return
        readyState.marketingData.isOfferChecked = isChecked

        if (!compoundButton.isPressed) {
            return
        }

        reinitSubmitButton()

        if (!isChecked && checkBoxAll.isChecked) {
            checkBoxAll.isChecked = false
        } else if (isAllCheckboxChecked()) {
            checkBoxAll.isChecked = true
        }
    }

    /**
     * Channel boxes also expand the partner selector's expandable view when the user taps them.
     */
    private fun onElectronicCheckChanged(
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        val readyState = (viewModel.state.value as? ReadyState) ?: return
        readyState.marketingData.isElectronicChecked = isChecked

        if (!compoundButton.isPressed) {
            return
        }

        reinitSubmitButton()

        viewPartnerSelectorExpandableView.setExpanded(true)

        if (!isChecked && checkBoxAll.isChecked) {
            checkBoxAll.isChecked = false
        } else if (isAllCheckboxChecked()) {
            checkBoxAll.isChecked = true
        }
    }

    /**
     * Same flow as the electronic channel: record, then on a press refresh the button, expand and
     * sync "all".
     */
    private fun onPhoneCheckChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        val readyState = (viewModel.state.value as? ReadyState) ?: return
        readyState.marketingData.isPhoneChecked = isChecked

        if (!compoundButton.isPressed) {
            return
        }

        reinitSubmitButton()

        viewPartnerSelectorExpandableView.setExpanded(true)

        if (!isChecked && checkBoxAll.isChecked) {
            checkBoxAll.isChecked = false
        } else if (isAllCheckboxChecked()) {
            checkBoxAll.isChecked = true
        }
    }

    /**
     * Same flow as the other channel boxes.
     */
    private fun onPostCheckChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        val readyState = (viewModel.state.value as? ReadyState) ?: return
        readyState.marketingData.isPostChecked = isChecked

        if (!compoundButton.isPressed) {
            return
        }

        reinitSubmitButton()

        viewPartnerSelectorExpandableView.setExpanded(true)

        if (!isChecked && checkBoxAll.isChecked) {
            checkBoxAll.isChecked = false
        } else if (isAllCheckboxChecked()) {
            checkBoxAll.isChecked = true
        }
    }

    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        // A running submit is dropped, the screen reloads for the new partner
        viewModel.submitJob?.cancel()
        // isSubmit false makes the loading text the plain load message rather than the agreeing
        // one.
        viewModel.viewState = LoadingState(partnerViewPresentationModel, false)
    }

    override fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>) {
        // The selected partner may be null when the activity is not a PartnerSelectorHandler.
        viewModel.onPartnerChangeFailed(errorResult, partnerSelectorHandler?.getSelectedPartner())
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        viewModel.onPartnerChanged(partnerViewPresentationModel)
    }

    /**
     * Toolbar, partner card, checkbox and button listeners, then error view callbacks, all wired
     * once per created view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initPartnerView()
        initMarketingStatementViews()
        initErrorView()
    }

    private fun initPartnerView() {
        viewPartnerSelector.setOnClickListener(::onPartnerClicked)

        // The outline shadow color properties only exist from API 28, so older devices keep the
        // default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            viewPartnerSelector.outlineAmbientShadowColor =
                ContextCompat.getColor(requireContext(), R.color.cardShadowColor)
            viewPartnerSelector.outlineSpotShadowColor =
                ContextCompat.getColor(requireContext(), R.color.cardShadowColor)
        }
    }

    /**
     * Read on each access; null while detached or when the activity does not implement the
     * interface.
     */
    val partnerSelectorHandler: PartnerSelectorHandler?
        get() = (activity as? PartnerSelectorHandler)

    private fun initMarketingStatementViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cardViewContent.outlineAmbientShadowColor =
                ContextCompat.getColor(requireContext(), R.color.cardShadowColor)
            cardViewContent.outlineSpotShadowColor =
                ContextCompat.getColor(requireContext(), R.color.cardShadowColor)
        }

        checkBoxAll.setOnCheckedChangeListener(::onAllCheckChanged)
        checkBoxMarketResearch.setOnCheckedChangeListener(::onMarketResearchCheckChanged)
        checkBoxSweepstake.setOnCheckedChangeListener(::onSweepstakesCheckChanged)
        checkBoxOffer.setOnCheckedChangeListener(::onOfferCheckChanged)
        checkBoxElectronic.setOnCheckedChangeListener(::onElectronicCheckChanged)
        checkBoxPhone.setOnCheckedChangeListener(::onPhoneCheckChanged)
        checkBoxPost.setOnCheckedChangeListener(::onPostCheckChanged)

        buttonSubmit.setOnClickListener(::onSubmitClicked)
        buttonDecline.setOnClickListener(::onCloseClicked)
    }

    /**
     * Acts only while the view model is in ReadyState. isSubmit true shows the agreeing text, and
     * the stored job lets a partner change cancel the submit.
     */
    private fun onSubmitClicked(view: View) {
        val readyState = viewModel.viewState as? ReadyState
        if (readyState != null) {
            viewModel.viewState = LoadingState(readyState.partner, true)
            viewModel.submitJob = viewModel.execute(true, SubmitCoroutine(viewModel, readyState))
        }
    }

    /**
     * Does nothing when no router is available.
     */
    private fun onCloseClicked(view: View) {
        router?.close()
    }


    private fun onPartnerClicked(view: View) {
        partnerSelectorHandler?.openPartnerSelector()
    }

    private fun initToolbar() {
        textViewToolbarTitle.setText(R.string.marketing_statement_agreeing_title)

        val activity = activity as? AppCompatActivity ?: return
        activity.setSupportActionBar(viewToolbar)

        toolbarLeftIcon.visibility = View.VISIBLE
        toolbarLeftIcon.setImageResource(R.drawable.ic_ic_arrow_back)
        toolbarLeftIcon.setOnClickListener(::onToolbarBackClicked)
        viewToolbar.setBackgroundResource(R.drawable.toolbar_background)
    }


    private fun onToolbarBackClicked(view: View) {
        router?.close()
    }

    /**
     * Reads the six single views rather than marketingData and leaves out the "all" box itself.
     */
    private fun isAllCheckboxChecked(): Boolean {
        return checkBoxMarketResearch.isChecked &&
                checkBoxSweepstake.isChecked &&
                checkBoxOffer.isChecked &&
                checkBoxElectronic.isChecked &&
                checkBoxPhone.isChecked &&
                checkBoxPost.isChecked
    }

    /**
     * Used for states that carry no data, so the error view is set by type only; ErrorState
     * instead passes its data.
     */
    private fun showErrorView(type: ErrorType) {
        viewFlipper.displayedChild = DISPLAYED_CHILD_ERROR
        errorView.setType(type)
    }

    /**
     * Three outcomes: topic and channel both checked gives an enabled confirm button. Nothing
     * checked, when the loaded data had a topic, gives an enabled green "decline all". Anything
     * else, such as a topic with no channel, gives a disabled confirm button.
     */
    private fun reinitSubmitButton() {
        val readyState = (viewModel.state.value as? ReadyState) ?: return
        val isAnyMarketingChecked = isAnyMarketingChecked(readyState.marketingData)
        val isAnyChannelChecked = isAnyChannelChecked(readyState.marketingData)

        // Example: offer plus post checked enables confirm.
        if (isAnyMarketingChecked && isAnyChannelChecked) {
            with(buttonSubmit) {
                isEnabled = true
                backgroundTintList = null
                setText(R.string.marketing_statement_agreeing_confirm_selected)
            }

        } else if (!isSubmitButtonDisabledByDefault &&
            !isAnyMarketingChecked && !isAnyChannelChecked
        ) {
            with(buttonSubmit) {
                setText(R.string.marketing_statement_agreeing_decline_all)
                backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.green_100)
                    )
                isEnabled = true
            }
        } else {
            // Also covers clearing everything when the loaded data had no topic, since there is
            // nothing to decline.
            with(buttonSubmit) {
                backgroundTintList = null
                setText(R.string.marketing_statement_agreeing_confirm_selected)
                isEnabled = false
            }
        }
    }

    /**
     * The "all" flag counts as a topic on its own, even while every single topic is false.
     */
    private fun isAnyMarketingChecked(marketingData: MarketingData): Boolean {
        return marketingData.isAllChecked ||
                marketingData.isMarketResearchChecked ||
                marketingData.isSweepstakesChecked ||
                marketingData.isOfferChecked
    }

    /**
     * Channels are separate from topics; the button needs at least one of each to confirm.
     */
    private fun isAnyChannelChecked(marketingData: MarketingData): Boolean {
        return marketingData.isElectronicChecked ||
                marketingData.isPhoneChecked ||
                marketingData.isPostChecked
    }

    /**
     * Indices into viewFlipper's children; they must match the child order in the layout.
     */
    companion object {
        private const val DISPLAYED_CHILD_MARKETING_STATEMENT = 0
        private const val DISPLAYED_CHILD_SUCCESS = 1
        private const val DISPLAYED_CHILD_ERROR = 2
    }
}
