/*
 * Shows a manual meter-reading form for one premise and lets the user enter readings, toggle the
 * camera torch, switch partner, or leave after a confirmation dialog. After the view is created,
 * onViewStateRestored asks the view model to fetch data, and the Loading and ManualDictationReady
 * states it produces are drawn by the render overloads. The adapter reports entered values back
 * through onDictatedValuesChanged, which enables the send button. The send button hands the
 * premise and the readings to SendManualDictationFragment through the navigator. The torch state
 * lives in isFlashOn, and onDestroyView switches the torch off if this fragment left it on.
 */
package hu.renvolio.android.ui.dictation.manualdictation

import app.ui.DictationComparator
import util.bundleOfNotNull
import app.ui.Loading
import app.ui.ManualDictationAdapter
import app.ui.ManualDictationReady
import app.ui.ManualDictationViewModel
import app.ui.ManualDictationViewState
import app.ui.OnInternetConnectionCheckEvent
import app.ui.checkInternetConnection
import app.ui.fetchData
import analytics.firebaseAnalytics
import app.common.util.DateFormats
import app.common.util.ListSpacingDecoration
import app.common.util.ServiceStatusMapper
import extensions.findNavigator
import extensions.hideKeyboard
import app.model.startAnimationFadeOut
import partner.model.PartnerViewPresentationModel
import app.backend.api.ApiResult
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import app.login.flow.BackPressable
import backpress.BackPressHandler as FragmentComponent
import logging.Logger
import base.ToolbarActivity
import colors.ColorResolver
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Dictation
import hu.renvolio.android.domain.model.DictationMethod
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.partnerview.PartnerView
import hu.renvolio.android.ui.dictation.abortdictationconfirmation.AbortDictationConfirmationDialogFragment
import hu.renvolio.android.ui.dictation.sendmanualdictation.SendManualDictationFragment
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import com.google.android.material.card.MaterialCardView

/**
 * Acts as the view of ManualDictationViewModel; it also receives partner-selection callbacks from
 * the host and handles back presses itself.
 */
class ManualDictationFragment : RainbowCakeFragment<ManualDictationViewState, ManualDictationViewModel>(),
                                PartnerSelectionListener, FragmentComponent, BackPressable {

    /**
     * Every requireView().findViewById lookup below expects its id to exist in this layout.
     */
    override fun getViewResource(): Int = R.layout.fragment_manual_dictation

    /**
     * Set by initArguments in onViewCreated and read in onViewStateRestored; the fragment
     * lifecycle calls onViewCreated first, so the lateinit value is assigned before it is read.
     */
    private lateinit var premiseId: String

    /**
     * Created in initManualDictationRecyclerView and cleared in onDestroyView, so every later use
     * goes through a null-safe call and does nothing while no view exists.
     */
    private var adapter: ManualDictationAdapter? = null

    /**
     * Records the torch state as this fragment last set it; the system torch state is never read
     * back.
     */
    private var isFlashOn = false

    companion object {
        private const val PREMISE_ID_KEY = "PREMISE_ID_KEY"

        /**
         * The only place in this file that writes PREMISE_ID_KEY; initArguments throws if a
         * fragment was built without it.
         */
        fun newInstance(premiseId: String) = ManualDictationFragment().apply {
            arguments = bundleOf(PREMISE_ID_KEY to premiseId)
        }

        /** The screen's click actions, for click listeners that are given the fragment. */
        @JvmStatic
        fun onRetryClick(fragment: ManualDictationFragment, view: Any?) = fragment.viewModel.checkInternetConnection()

        @JvmStatic
        fun onPartnerViewClick(fragment: ManualDictationFragment, view: Any?) {
            fragment.getPartnerSelectorHandler()?.openPartnerSelector()
        }

        @JvmStatic
        fun onFlashlightClick(fragment: ManualDictationFragment, view: Any?) = fragment.toggleFlashlight()

        @JvmStatic
        fun onBackClick(fragment: ManualDictationFragment, view: Any?) = fragment.showAbortDictationConfirmationDialog()

        @JvmStatic
        fun onSendClick(fragment: ManualDictationFragment, view: Any?) {
            // Simulates a tap on the real button, so the listener set in initSendButton does the
            // work.
            fragment.requireView().findViewById<Button>(R.id.sendButton).performClick()
        }
    }

    /**
     * The inner return@provideViewModel leaves the function as soon as the factory is found, so
     * the elvis branch only runs when the context, the EonApplication cast, the injector or the
     * factory is null.
     */
    override fun provideViewModel(): ManualDictationViewModel {
        return context?.applicationContext?.let { applicationContext ->
            (applicationContext as? EonApplication)?.injector?.viewModelFactory()?.let { viewModelFactory ->
                return@provideViewModel ViewModelProvider(this, viewModelFactory).get(ManualDictationViewModel::class.java)
            }
        } ?: throw IllegalStateException(
            "InjectedFragment should not be used" +
                    " without an Application that inherits from" +
                    " RainbowCakeApplication"
        )
    }

    /**
     * Inside each branch viewState is smart-cast, so the call resolves to the matching private
     * overload and does not recurse into this method.
     */
    override fun render(viewState: ManualDictationViewState) {
        when (viewState) {
            is Loading -> render(viewState = viewState)
            is ManualDictationReady -> render(viewState = viewState)
        }
    }

    /**
     * The no-internet card is left as it was; only the ready group, the message card and the
     * loading card change.
     */
    private fun render(viewState: Loading) {
        render(partnerViewPresentationModel = viewState.partnerViewPresentationModel)
        requireView().findViewById<Group>(R.id.manualDictationReadyGroup).visibility = View.GONE
        requireView().findViewById<CommonCardView>(R.id.dictationMessageCardView).visibility = View.GONE
        requireView().findViewById<MaterialCardView>(R.id.dictationLoadingView).visibility = View.VISIBLE
    }

    private fun render(viewState: ManualDictationReady) {
        // Sends the form-display analytics event each time a ready state is rendered. account_type
        // is "business" only when the partner's isBusiness is true; a null partner or a false flag
        // gives "private".
        bundleOfNotNull(
            ServiceStatusMapper.toServiceKind(viewState.manualDictationPresentationModel.type)?.toPair()
        ).also {
            it.putString(
                "account_type",
                if (ServiceStatusMapper.inMemoryDataSource.partner?.isBusiness == true) "business" else "private"
            )
            Logger.d("name=manual_meter_reading_form_display;parameters=$it")
            firebaseAnalytics.logEvent("manual_meter_reading_form_display", it)
        }

        render(partnerViewPresentationModel = viewState.partnerViewPresentationModel)

        requireView().findViewById<TextView>(R.id.addressTextView).text =
            viewState.manualDictationPresentationModel.address

        // Any type other than electricity or gas hides both the icon and its label.
        when (viewState.manualDictationPresentationModel.type) {
            ServiceType.ELECTRICAL -> {
                requireView().findViewById<AppCompatImageView>(R.id.premiseTypeIcon).setImageResource(R.drawable.ic_mr_electricity_48dp)
                requireView().findViewById<TextView>(R.id.premiseTypeTextView).setText(R.string.premise_manual_dictation_type_electricity)
            }
            ServiceType.GAS -> {
                requireView().findViewById<AppCompatImageView>(R.id.premiseTypeIcon).setImageResource(R.drawable.ic_mr_gas_48dp)
                requireView().findViewById<TextView>(R.id.premiseTypeTextView).setText(R.string.premise_manual_dictation_type_gas)
            }
            else -> {
                requireView().findViewById<AppCompatImageView>(R.id.premiseTypeIcon).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.premiseTypeTextView).visibility = View.GONE
            }
        }

        // Inside the interval the text states the remaining expiryDays; outside it, the text shows
        // the interval's start and end dates.
        if (viewState.manualDictationPresentationModel.isInDictationInterval) {
            requireView().findViewById<TextView>(R.id.manualDictationInfoTextView).text =
                getString(R.string.manual_dictation_you_have_days_to_report_the_reading, viewState.manualDictationPresentationModel.expiryDays)
        } else {
            requireView().findViewById<TextView>(R.id.manualDictationInfoTextView).text =
                getString(R.string.manual_dictation_expired_info,
                    DateFormats.formatDate(viewState.manualDictationPresentationModel.dictationDateStart),
                    DateFormats.formatDate(viewState.manualDictationPresentationModel.dictationDateEnd))
        }

        // The card shows for two or more meters, for example 2 meters show it and 1 meter hides
        // it.
        requireView().findViewById<CommonCardView>(R.id.dictationMessageCardView).visibility =
            if (viewState.manualDictationPresentationModel.meters.size > 1) View.VISIBLE else View.GONE

        // sortedWith builds a new sorted list, so the meter list in the state keeps its own order.
        adapter?.submitList(viewState.manualDictationPresentationModel.meters.sortedWith(DictationComparator(0)))

        requireView().findViewById<Group>(R.id.manualDictationReadyGroup).visibility = View.VISIBLE
        requireView().findViewById<MaterialCardView>(R.id.dictationLoadingView).visibility = View.GONE
        // onDictatedValuesChanged reads this visibility, so the send button stays disabled while
        // the card is shown.
        requireView().findViewById<CommonCardView>(R.id.noInternetCardView).visibility = if (viewState.hasInternet) View.GONE else View.VISIBLE

        // Offline, this logs a separate connection-error event with the same parameters and makes
        // the synchronization row retry the connection check.
        if (!viewState.hasInternet) {
            bundleOfNotNull(
                ServiceStatusMapper.toServiceKind(viewState.manualDictationPresentationModel.type)?.toPair()
            ).also {
                it.putString(
                    "account_type",
                    if (ServiceStatusMapper.inMemoryDataSource.partner?.isBusiness == true) "business" else "private"
                )
                Logger.d("name=manual_meter_reading_connection_error;parameters=$it")
                firebaseAnalytics.logEvent("manual_meter_reading_connection_error", it)
            }
            requireView().findViewById<CommonCardView>(R.id.noInternetCardView)
                .findViewById<LinearLayout>(R.id.linearLayoutSynchronization)
                .setOnClickListener { viewModel.checkInternetConnection() }
        }
    }

    /**
     * A null model hides the partner view; otherwise the view is shown and bound.
     */
    private fun render(partnerViewPresentationModel: PartnerViewPresentationModel?) {
        if (partnerViewPresentationModel != null) {
            requireView().findViewById<PartnerView>(R.id.partnerView).visibility = View.VISIBLE
            requireView().findViewById<PartnerView>(R.id.partnerView).bindPartner(partnerViewPresentationModel)
        } else {
            requireView().findViewById<PartnerView>(R.id.partnerView).visibility = View.GONE
        }
    }

    /**
     * Runs each time a view is created, even when savedInstanceState is null, so data is fetched
     * again after every view recreation and uses the partner selected at that moment.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        viewModel.fetchData(premiseId, getPartnerSelectorHandler()?.selectedPartner)
    }

    /**
     * Returns null when the host activity does not implement PartnerSelectorHandler; partner
     * clicks then do nothing, and fetchData gets a null partner.
     */
    private fun getPartnerSelectorHandler(): PartnerSelectorHandler? {
        return activity as? PartnerSelectorHandler
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first so that premiseId is set before anything that needs it.
        initArguments()
        initToolbar()
        initPartnerView()
        initManualDictationRecyclerView()
        initSendButton()
    }

    private fun initArguments() {
        val arguments = requireArguments()

        // A missing key throws IllegalArgumentException, and a value that is not a String throws
        // IllegalStateException.
        premiseId = if (arguments.containsKey(PREMISE_ID_KEY)) {
            arguments.get(PREMISE_ID_KEY) as? String ?: throw IllegalStateException("Wrong type found in Bundle for key $PREMISE_ID_KEY")
        } else {
            throw IllegalArgumentException("Bundle has no key $PREMISE_ID_KEY")
        }
    }

    private fun initToolbar() {
        // The title is set even when the host is not a ToolbarActivity; the early return below
        // skips only the rest of the setup.
        requireView().findViewById<TextView>(R.id.toolbarTitleTextView).setText(R.string.premise_services_dictate)
        val toolbarActivity = (activity as? ToolbarActivity) ?: return
        toolbarActivity.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))

        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setImageResource(R.drawable.ic_back_white_24dp)
        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setOnClickListener {
            showAbortDictationConfirmationDialog()
        }

        // The flashlight icon is shown and wired only on devices that report a camera flash;
        // otherwise the right icon is left untouched.
        if (requireContext().applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            requireView().findViewById<AppCompatImageView>(R.id.toolbarRightIcon).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.toolbarRightIcon).setImageResource(R.drawable.ic_flashlight_white_24dp)
            requireView().findViewById<AppCompatImageView>(R.id.toolbarRightIcon).setOnClickListener {
                toggleFlashlight()
            }
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.drawable.manual_dictation_header_background)
    }

    private fun showAbortDictationConfirmationDialog() {
        // The tag check stops repeated taps from stacking several dialogs.
        if (childFragmentManager.findFragmentByTag(AbortDictationConfirmationDialogFragment.TAG) == null) {
            val fragment = AbortDictationConfirmationDialogFragment.newInstance(
                type = (viewModel.state.value as? ManualDictationReady)?.manualDictationPresentationModel?.type ?: ServiceType.UNKNOWN,
                dictationMethod = DictationMethod.MANUAL
            )
            // Only a confirmed answer pops the parent manager's back stack; a declined one leaves
            // the form as it is.
            fragment.listener = { confirmed ->
                if (confirmed) {
                    parentFragmentManager.popBackStack()
                }
            }
            fragment.show(childFragmentManager, AbortDictationConfirmationDialogFragment.TAG)
        }
    }

    private fun setFlashOn(value: Boolean) {
        isFlashOn = value

        // Uses the same feature check as initToolbar, so the icon is only updated when it was set
        // up.
        if (requireContext().applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            requireView().findViewById<AppCompatImageView>(R.id.toolbarRightIcon)
                .setImageResource(
                    if (isFlashOn) {
                        R.drawable.ic_flashlight_on_white_24dp
                    } else {
                        R.drawable.ic_flashlight_white_24dp
                    }
                )
        }
    }

    private fun toggleFlashlight() {
        val cameramanager = ColorResolver.getSystemService(requireContext(), CameraManager::class.java) ?: return
        try {
            // Only the first camera id is used for the torch.
            val cameraId = cameramanager.cameraIdList[0] ?: return

            // The torch call comes before setFlashOn, so isFlashOn flips only when setTorchMode
            // returned. A CameraAccessException is logged and leaves both the flag and the icon
            // unchanged.
            cameramanager.setTorchMode(cameraId, !isFlashOn)
            setFlashOn(!isFlashOn)
        } catch (e: CameraAccessException) {
            Logger.e(e)
        }
    }

    private fun initPartnerView() {
        requireView().findViewById<PartnerView>(R.id.partnerView).setOnClickListener {
            getPartnerSelectorHandler()?.openPartnerSelector()
        }
        // The outline shadow colour properties exist only from API 28 (P), so older devices keep
        // the default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireView().findViewById<PartnerView>(R.id.partnerView).outlineAmbientShadowColor =
                ColorResolver.getColor(requireContext(), R.color.gray_quarterton)
            requireView().findViewById<PartnerView>(R.id.partnerView).outlineSpotShadowColor =
                ColorResolver.getColor(requireContext(), R.color.gray_quarterton)
        }
    }

    private fun initManualDictationRecyclerView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireView().findViewById<MaterialCardView>(R.id.manualDictationMeterReadingContainer).outlineAmbientShadowColor =
                ColorResolver.getColor(requireContext(), R.color.card_shadow)
            requireView().findViewById<MaterialCardView>(R.id.manualDictationMeterReadingContainer).outlineSpotShadowColor =
                ColorResolver.getColor(requireContext(), R.color.card_shadow)
        }
        // The adapter is given this fragment so it can call back into it.
        adapter = ManualDictationAdapter().apply {
            fragment = this@ManualDictationFragment
        }
        requireView().findViewById<RecyclerView>(R.id.manualDictationMeterReadingRecyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.manualDictationMeterReadingRecyclerView).addItemDecoration(
            ListSpacingDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.list_item_separator_height
                ),
                1
            )
        )
        // A null item animator turns off change animations when submitList updates rows.
        requireView().findViewById<RecyclerView>(R.id.manualDictationMeterReadingRecyclerView).itemAnimator = null
    }

    override fun onDestroyView() {
        // Runs before super while the view still exists, because setFlashOn calls requireView.
        // This keeps the torch from staying lit after the screen goes away.
        if (isFlashOn) {
            toggleFlashlight()
        }
        super.onDestroyView()

        // cleanup references
        adapter = null
    }

    /**
     * Enables sending only when every reading is within its allowed range and the no-internet card is not shown.
     */
    fun onDictatedValuesChanged(dictatedValues: List<Dictation>) {
        // The list must not be empty, because reduce has no starting value. For example, readings
        // 5 within 0..10 and null map to [true, false], which reduces to false.
        val isAllValuesValid = dictatedValues.map { dictation ->
            val value = dictation.value
            value != null && value >= dictation.minValue && value <= dictation.maxValue
        }.reduce { acc, b -> acc && b }
        requireView().findViewById<Button>(R.id.sendButton).isEnabled =
            isAllValuesValid && requireView().findViewById<CommonCardView>(R.id.noInternetCardView).visibility != View.VISIBLE
    }

    private fun initSendButton() {
        requireView().findViewById<Button>(R.id.sendButton).setOnClickListener {
            // Returns without navigating if the state is not ready, no navigator is found, or the
            // adapter has been cleared.
            val model = (viewModel.state.value as? ManualDictationReady)?.manualDictationPresentationModel
                ?: return@setOnClickListener
            hideKeyboard()
            val navigator = findNavigator() ?: return@setOnClickListener
            val dictations = adapter?.dictatableDictations ?: return@setOnClickListener

            val fragment: Fragment = SendManualDictationFragment()
            fragment.arguments = Bundle().apply {
                putString("PREMISE_ADDRESS_KEY", model.address)
                putString("PREMISE_ID_KEY", model.premiseId)
                putSerializable("PREMISE_TYPE_KEY", model.type)
                // The dictations are converted to a typed array before being stored with
                // putSerializable.
                putSerializable("DICTATIONS_KEY", dictations.toTypedArray())
            }
            navigator.navigateTo(fragment)
        }
    }

    override fun onEvent(event: OneShotEvent) {
        when (event) {
            is OnInternetConnectionCheckEvent -> {
                // When the connection comes back, the no-internet card fades out and the send
                // button is enabled again from the adapter's current values.
                if (event.hasInternet) {

                    requireView().findViewById<CommonCardView>(R.id.noInternetCardView).startAnimationFadeOut()

                    adapter?.let { currentAdapter ->
                        val isAllValuesValid = currentAdapter.dictatableDictations.map { dictation ->
                            val value = dictation.value
                            value != null && value >= dictation.minValue && value <= dictation.maxValue
                        }.reduce { acc, b -> acc && b }
                        requireView().findViewById<Button>(R.id.sendButton).isEnabled = isAllValuesValid
                    }
                }
            }
            else -> super.onEvent(event)
        }
    }

    // region PartnerSelectionListener implementation
    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        // Closes the keyboard when a partner change starts, succeeds or fails, so it does not
        // cover the form while the selection changes.
        hideKeyboard()
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        hideKeyboard()
    }

    override fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>) {
        hideKeyboard()
    }
    // endregion

    /**
     * Handles system back button press.
     */
    override fun onBackPressed(): Boolean {
        showAbortDictationConfirmationDialog()
        // Returning true marks the press as handled, so leaving the screen happens only through
        // the dialog's confirmation.
        return true
    }
}
