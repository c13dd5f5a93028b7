/*
 * Shows the meters of one premise for photo meter reading and drives the camera reading flow
 * around them. The arguments hold either a premise id, which makes the view model load the
 * dictations, or ready ZenteToData, which is loaded directly and can start a camera permission
 * request at once. Each ZenteToListReady state becomes list items and button states, while
 * one-shot events from the view model open warning or validation dialogs, navigate to the
 * confirmation, timeout or camera screens, or run the camera permission flow. Detection, started
 * when request code 7 grants the permission, launches DetectorActivity with the meters that still
 * lack a value and hands its parsed result back to the view model. Detector inputs and outputs are
 * appended to a log buffer in the companion object, and the logs dialog shows that buffer.
 */
package hu.renvolio.android.ui.dictation.zenteto

import app.dictation3.CameraReadInitiated
import analytics.firebaseAnalytics
import app.dictation3.DictationConfirmationNeeded
import app.dictation3.MeterAlreadyRead
import app.dictation3.MeterValueOutOfBounds
import app.dictation3.ZenteToData
import app.dictation3.ZenteToDidTimeout
import app.dictation3.ZenteToListReady
import app.dictation3.ZenteToPermissions
import app.dictation3.ZenteToViewModel
import app.dictation3.ZenteToState
import app.dictation3.WrongMeterIdDetected

import premise.presentation.PhotoDicationPremiseModel
import premise.presentation.PremiseBinder
import premise.presentation.PremiseItemFilter
import premise.presentation.PremiseViewInflater

import app.meter.dictation.MeterSelectedPredicate
import app.meter.dictation.MeterViewInflater
import meteritem.ZenteToMeterPosition
import app.meter.dictation.ZenteToMeterPresentationModel
import meteritem.bindMeterItem

import app.common.util.ServiceStatusMapper

import app.camera.callbacks.DetectorInput
import app.camera.callbacks.DetectorResult
import app.camera.callbacks.DetectorResultCode
import app.camera.callbacks.ScaleEntry

import app.login.flow.BackPressable
import takepicture.TakePictureClickListener

import recycler.BillingRecyclerAdapter
import adapter.ListItem
import sectionheader.BillingSectionHeaderItem
import placeholder.PlaceholderItem
import app.warningdialog.WarningDialogAdapter

import app.dictation3.CameraDictationPermissionRequest as PermissionStore

import app.model.BillingModuleProvider
import shared.ResultHolder
import extensions.Navigation as NavHelper
import app.model.ServiceProvider
import util.bundleOfNotNull

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.dagger.getViewModelFromFactory

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Dictation
import hu.renvolio.android.domain.model.DictationMethod
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.dictation.abortdictationconfirmation.AbortDictationConfirmationDialogFragment
import hu.renvolio.android.ui.dictation.camerapermissionrationale.CameraPermissionRationaleDialogFragment
import hu.renvolio.android.ui.dictation.zenteto.cameradictation.CameraDictationFragment
import hu.renvolio.android.ui.dictation.zenteto.photodictationconfirmation.ZenteToConfirmationFragment
import hu.renvolio.android.ui.dictation.zenteto.photodictationtimeout.ZenteToTimeoutFragment
import hu.renvolio.android.ui.dictation.zenteto.warningdialog.ZenteToWarningDialogFragment
import hu.teldalio.metereye.eon.DetectorActivity

import kotlinx.android.synthetic.main.fragment_photo_dictation.view.*

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

import timber.log.Timber
import app.dictation3.ZenteToFragmentFactory

/**
 * Fragment for the photo dictation list. It receives states and one-shot events from
 * ZenteToViewModel, takes back presses through BackPressable, and takes per-meter take-picture
 * clicks from the list items through TakePictureClickListener.
 */
class ZenteToFragment : RainbowCakeFragment<ZenteToState, ZenteToViewModel>(),
    BackPressable, TakePictureClickListener {

    /**
     * Set in initArguments, either from the PREMISE_ID_KEY argument or from zenteToData.premiseId.
     * It must be set before onViewStateRestored reads it when no ZenteToData was passed.
     */
    private lateinit var premiseId: String
    /**
     * Filled only from the arguments. When it is non-null, the view model is fed this data and no
     * dictations are loaded by premise id. onEvent and startDetection also prefer it over the data
     * in the current state.
     */
    private var zenteToData: ZenteToData? = null

    /**
     * Created in initRecyclerView and filled in render. The safe call there makes a render before
     * initRecyclerView do nothing.
     */
    private var adapter: BillingRecyclerAdapter? = null
    /**
     * When set, render hands it the dictatable meters that still lack a value. onDestroyView
     * releases it together with the view.
     */
    private var remainingMetersAdapterWarningDialog: WarningDialogAdapter? = null
    private var metersReadAdapterWarningDialog: WarningDialogAdapter? = null
    /**
     * Read from the arguments with a default of false. It only takes effect when ZenteToData was
     * passed too: in that case onViewStateRestored requests the camera permission right away.
     */
    private var shouldStartDictation: Boolean = false

    override fun getViewResource(): Int = R.layout.fragment_photo_dictation

    /**
     * initArguments must run first because onViewStateRestored, which the fragment lifecycle calls
     * after onViewCreated, depends on premiseId and zenteToData. The other init steps only touch
     * the freshly inflated view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initToolbar()
        initRecyclerView()
        initButtons()
    }

    /**
     * Runs each time the view is created again, so the data is reloaded into the view model on
     * every view recreation, not only on the first one.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val zenteToDataValue = zenteToData
        if (zenteToDataValue != null) {
            viewModel.loadZenteToData(zenteToDataValue)

            if (shouldStartDictation) {
                ZenteToPermissions.requestCameraPermission(this)
            }
        } else {
            // filesDir is passed as nullable because context is null while the fragment is not
            // attached.
            viewModel.loadDictations(premiseId, context?.filesDir)
        }
    }

    /**
     * RainbowCake creates the view model through the Dagger-backed factory.
     */
    override fun provideViewModel() = getViewModelFromFactory()

    override fun render(viewState: ZenteToState) {
        // Inside this branch viewState is smart-cast to ZenteToListReady, so the call
        // resolves to the private overload below and does not recurse. Every other state is
        // ignored.
        when (viewState) {
            is ZenteToListReady -> {
                render(viewState)
            }
        }
    }

    /**
     * Returning true consumes the back press. Leaving the screen happens only through the
     * confirmed abort dialog, which pops the navigator.
     */
    override fun onBackPressed(): Boolean {
        showAbortDictationConfirmationDialog()
        return true
    }

    override fun onEvent(event: OneShotEvent) {
        // The service kind used for analytics comes from the argument data and falls back to the
        // current ZenteToListReady state. It stays null when neither is there, or when the mapper
        // finds no kind for the premise type.
        val analyticsParams = (this.zenteToData
            ?: (viewModel.state.value as? ZenteToListReady)?.zenteToData)
            ?.premiseType?.let { ServiceStatusMapper.toServiceKind(it) }
        when (event) {
            is WrongMeterIdDetected -> {
                val wrongMeterIdErrorMessage = getString(R.string.zenteto_wrong_meter_id)
                // The same error bundle is built for the wrong-id, already-read and out-of-bounds
                // events: the service kind pair, the error text and account_type.
                val params = bundleOfNotNull(analyticsParams?.toPair(), "error" to wrongMeterIdErrorMessage)
                val partner = ServiceStatusMapper.inMemoryDataSource.partner
                // account_type is "business" only when a partner is known and its isBusiness is
                // true. A missing partner is logged as "private".
                params.putString("account_type", if (partner?.isBusiness == true) "business" else "private")

                Timber.d(
                    "name=photo_meter_reading_image_error;" +
                            "parameters=$params"
                )
                firebaseAnalytics.logEvent("photo_meter_reading_image_error", params)

                // The cast requires the event's list to be an ArrayList at runtime. Any other List
                // type makes it throw ClassCastException.
                ZenteToWarningDialogFragment.newInstance(
                    wrongMeterIdErrorMessage,
                    event.remainingDictations as ArrayList<Dictation>
                ).run {
                    show(this@ZenteToFragment.childFragmentManager, ZenteToWarningDialogFragment.TAG)
                    // The listener is set after show() is called. A tap on the dialog's
                    // new-reading action goes back into the camera permission request, the same
                    // way the start button does.
                    newReadingClickedListener = {
                        ZenteToPermissions.requestCameraPermission(this@ZenteToFragment)
                    }
                }
            }
            is MeterAlreadyRead -> {
                val meterIdAlreadyReadMessage = getString(R.string.zenteto_meter_already_read)
                val params = bundleOfNotNull(analyticsParams?.toPair(), "error" to meterIdAlreadyReadMessage)
                val partner = ServiceStatusMapper.inMemoryDataSource.partner
                params.putString("account_type", if (partner?.isBusiness == true) "business" else "private")

                Timber.d(
                    "name=photo_meter_reading_image_error;" +
                            "parameters=$params"
                )
                firebaseAnalytics.logEvent("photo_meter_reading_image_error", params)

                // Same handling as WrongMeterIdDetected, only with the already-read message.
                ZenteToWarningDialogFragment.newInstance(
                    meterIdAlreadyReadMessage,
                    event.remainingDictations as ArrayList<Dictation>
                ).run {
                    show(this@ZenteToFragment.childFragmentManager, ZenteToWarningDialogFragment.TAG)
                    newReadingClickedListener = {
                        ZenteToPermissions.requestCameraPermission(this@ZenteToFragment)
                    }
                }
            }
            is MeterValueOutOfBounds -> {
                val meterValueOutOfBoundsMessage = getString(R.string.zenteto_meter_value_out_of_bounds)

                val params = bundleOfNotNull(analyticsParams?.toPair(), "error" to meterValueOutOfBoundsMessage)
                val partner = ServiceStatusMapper.inMemoryDataSource.partner
                params.putString("account_type", if (partner?.isBusiness == true) "business" else "private")

                Timber.d(
                    "name=photo_meter_reading_image_error;" +
                            "parameters=$params"
                )
                firebaseAnalytics.logEvent("photo_meter_reading_image_error", params)

                // The validation dialog gets its data only through these literal argument keys.
                // meterId, formattedMeterId and registerId are strings, value and minValue are
                // ints, and type is put as Serializable.
                MeterValidationErrorDialogFragment().apply {
                    arguments = Bundle().also {
                        it.putString("METER_ID_KEY", event.meterId)
                        it.putInt(
                            "VALUE_KEY",
                            event.value
                        )
                        it.putString(
                            "FORMATTED_METER_ID_KEY",
                            event.formattedMeterId
                        )
                        it.putString(
                            "REGISTER_VALUE_KEY",
                            event.registerId
                        )
                        it.putInt(
                            "MIN_VALUE_KEY",
                            event.minValue
                        )
                        it.putSerializable(
                            "TYPE_KEY",
                            event.type
                        )
                    }
                }.also { validationErrorDialog ->
                    validationErrorDialog.run {
                        show(this@ZenteToFragment.childFragmentManager, MeterValidationErrorDialogFragment.TAG)
                        // Two actions are wired here. A new reading repeats the camera permission
                        // request, and aborting reuses the same confirmation dialog as the back
                        // arrow.
                        newReadingClickedListener = {
                            ZenteToPermissions.requestCameraPermission(this@ZenteToFragment)
                        }
                        abortDictationClickedListener = {
                            this@ZenteToFragment.showAbortDictationConfirmationDialog()
                        }
                    }
                }
            }
            is DictationConfirmationNeeded -> {
                // When no navigator is found, the event is dropped and no screen opens.
                NavHelper.findNavigator(this)
                    ?.apply {
                        val navigationEvent = event
                        val zenteToData = navigationEvent.zenteToData
                        val dictationToConfirm = navigationEvent.dictationToConfirm

                        val fragment =
                            ZenteToConfirmationFragment()
                                .apply {
                                    // The data goes under PHOTO_DICTATION_DATA_KEY, the same key
                                    // this fragment reads its own data from. The dictation to
                                    // confirm goes under a literal key.
                                    arguments = Bundle().apply {
                                        putSerializable(
                                            PHOTO_DICTATION_DATA_KEY,
                                            zenteToData
                                        )
                                        putSerializable(
                                            "DICTATION_TO_CONFIRM_KEY",
                                            dictationToConfirm
                                        )
                                    }
                                }

                        add(fragment)
                    }
            }
            is ZenteToDidTimeout -> {
                // The AI error event is logged with a null bundle, so it carries no service kind
                // or account_type.
                val params: Bundle? = null

                Timber.d(
                    "name=photo_meter_reading_ai_error;" +
                            "parameters=$params"
                )
                firebaseAnalytics.logEvent("photo_meter_reading_ai_error", params)

                // The timeout screen gets only the ZenteToData, and it is added only if a
                // navigator is found.
                event
                    .let { navigationEvent ->
                        ZenteToTimeoutFragment()
                            .apply {
                                arguments = Bundle().apply {
                                    putSerializable(
                                        PHOTO_DICTATION_DATA_KEY,
                                        navigationEvent.zenteToData
                                    )
                                }
                            }
                    }
                    .also {
                        NavHelper.findNavigator(this)
                            ?.add(it)
                    }
            }
            is CameraReadInitiated -> {
                val zenteToData = event.zenteToData
                val selectedDictation = event.selectedDictation

                // requireActivity throws IllegalStateException if the event arrives while the
                // fragment is detached.
                val context = requireActivity()
                // With the permission already held, camera dictation starts at once. Otherwise the
                // request is saved in ZenteToPermissions.permissionStore, so the result
                // callback for code 6 can grant it.
                if (PermissionUtils.hasSelfPermissions(context, *ZenteToPermissions.cameraPermissions)) {
                    this.startCameraDictation(zenteToData, selectedDictation)
                } else {
                    ZenteToPermissions.permissionStore = PermissionStore(
                        this,
                        zenteToData,
                        selectedDictation
                    )

                    // The rationale dialog gets the saved store as its PermissionRequest. Its
                    // proceed call runs only when the user confirms.
                    if (PermissionUtils.shouldShowRequestPermissionRationale(
                            this,
                            *ZenteToPermissions.cameraPermissions
                        )
                    ) {
                        ZenteToPermissions.permissionStore?.also {
                            this.showRationaleForCamera(it)
                        }
                    } else {
                        // Request code 6 is answered in onRequestPermissionsResult, which grants
                        // the saved store when the permission is given.
                        requestPermissions(ZenteToPermissions.cameraPermissions, 6)
                    }
                }
            }
        }
    }

    /**
     * requireArguments throws when the fragment has no arguments. If neither a premise id nor data
     * holding a premise id was passed, requireNotNull throws IllegalArgumentException with
     * "Invalid premise id".
     */
    private fun initArguments() {
        val premiseIdArgument = requireArguments().getString(PREMISE_ID_KEY)
        zenteToData = requireArguments().getSerializable(PHOTO_DICTATION_DATA_KEY) as? ZenteToData
        shouldStartDictation = requireArguments().getBoolean(SHOULD_START_DICTATION_KEY, false)

        premiseId = premiseIdArgument
            ?: requireNotNull(zenteToData?.premiseId) {
                "Invalid premise id"
            }
    }

    private fun initToolbar() {
        // view!! is non-null here because this runs from onViewCreated.
        view!!.toolbar_text.setText(R.string.eon_phone_dictation)
        // The toolbar text is set in every case, but the action bar, the back arrow and the
        // background are set up only when the host is an AppCompatActivity.
        val toolbarActivity = activity as? AppCompatActivity ?: return
        toolbarActivity.setSupportActionBar(view!!.toolbar)
        view!!.toolbarLeftIcon.visibility = View.VISIBLE
        view!!.toolbarLeftIcon.setImageResource(R.drawable.ic_arrow_previous)
        view!!.toolbarLeftIcon.setOnClickListener {
            showAbortDictationConfirmationDialog()
        }
        view!!.toolbar.setBackgroundResource(R.drawable.bg_toolbar_gradient)
    }

    // Dialog listing the collected detector input and output logs
    private fun showDetectorLogsDialog() {
        // The message is the whole companion log buffer, so it holds every detector input and
        // output appended since the buffer was created.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(true)
            .setPositiveButton("OK") { dialogInterface, _ ->
                dialogInterface?.dismiss()
            }
            .setMessage(logs.toString())
            .create()
        dialog.show()
        // The message TextView is looked up after show(), because the dialog's views exist only
        // once it is shown. The text is shrunk to 12sp to fit the long log.
        dialog.findViewById<TextView>(android.R.id.message)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    private fun initRecyclerView() {
        // There are four delegates: the shared delegate from ServiceProvider, the premise header
        // for PhotoDicationPremiseModel, the meter row for ZenteToMeterPresentationModel, and the
        // billing module's delegate. The meter rows are bound with this fragment as their
        // take-picture click listener.
        adapter = BillingRecyclerAdapter(
            ServiceProvider.delegate(),
            adapterDelegate<PhotoDicationPremiseModel, ListItem>(
                R.layout.item_photo_dictation_premise,
                on = PremiseItemFilter.INSTANCE as (ListItem, List<ListItem>, Int) -> Boolean,
                layoutInflater = PremiseViewInflater.INSTANCE as (android.view.ViewGroup, Int) -> View,
                block = PremiseBinder.INSTANCE as com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder<PhotoDicationPremiseModel>.() -> Unit
            ),
            adapterDelegate<ZenteToMeterPresentationModel, ListItem>(
                R.layout.item_get_values_dictation_title,
                on = MeterSelectedPredicate.instance as (ListItem, List<ListItem>, Int) -> Boolean,
                layoutInflater = MeterViewInflater.instance as (android.view.ViewGroup, Int) -> View,
                block = { bindMeterItem(this@ZenteToFragment) }
            ),
            BillingModuleProvider.delegate()
        )
        view!!.dictation_list.adapter = adapter
        // With no item animator, each setItems call from render swaps the rows without change
        // animations.
        view!!.dictation_list.itemAnimator = null
    }

    private fun initButtons() {
        view!!.startReadingButton.setOnClickListener {
            // Same action as the companion onActionClicked: a camera permission request for this
            // fragment.
            ZenteToPermissions.requestCameraPermission(this)
        }
    }

    private fun showAbortDictationConfirmationDialog() {
        // If the dialog is already in the child fragment manager, a repeated back press or arrow
        // tap does not stack a second one.
        if (childFragmentManager.findFragmentByTag(AbortDictationConfirmationDialogFragment.TAG) != null) return

        val viewState =
            viewModel.state.value as? ZenteToListReady

        // Without a ZenteToListReady state, the dialog gets ServiceType.UNKNOWN and null counts.
        // The argument data is not used here.
        val serviceType = viewState?.zenteToData?.premiseType ?: ServiceType.UNKNOWN
        val method = DictationMethod.PHOTO
        val countOfDictations = viewState?.zenteToData?.dictations?.size
        val countOfIncompleteDictations = viewState?.zenteToData?.dictationsWithoutValue?.size

        AbortDictationConfirmationDialogFragment.newInstance(
            serviceType,
            method,
            countOfDictations,
            countOfIncompleteDictations
        )
            .also {
                it.listener = { confirmed ->
                    if (confirmed) {
                        // Only a confirmed abort pops the navigator. Declining leaves the fragment
                        // as it is.
                        NavHelper.findNavigator(this)?.pop()
                    }
                }
                it.show(childFragmentManager, AbortDictationConfirmationDialogFragment.TAG)
            }
    }

    /**
     * Drops the warning dialog adapters together with the view, so render after a view recreation
     * does not push items into stale dialogs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        remainingMetersAdapterWarningDialog = null
        metersReadAdapterWarningDialog = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 6: camera dictation of a selected meter, 7: detection of all remaining meters
        when (requestCode) {
            6 -> {
                // Once granted, the saved store's grant() continues the flow that
                // CameraReadInitiated began for the selected meter.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    ZenteToPermissions.permissionStore?.also {
                        it.grant()
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *ZenteToPermissions.cameraPermissions
                    )
                ) {
                    // A denial with no rationale left to show means the user chose never to ask
                    // again, so only the settings route is offered.
                    handleNeverAskAgainForCamera()
                }

                // The store is cleared after any code-6 result, whether it was granted or denied,
                // so a later result cannot grant a request that is no longer current.
                ZenteToPermissions.permissionStore = null
            }
            7 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    // Code 7 starts detection of all remaining meters and is checked against
                    // startDetectionPermissions instead of cameraPermissions.
                    startDetection()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *ZenteToPermissions.startDetectionPermissions
                    )
                ) {
                    handleNeverAskAgainForCamera()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == DETECTION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val detectorOutput =
                    data?.getSerializableExtra("detectorOutput") as? DetectorResult

                // Handle camera reading result
                detectorOutput?.also {
                    handleDetectorOutput(it)
                }
            } else {
                val detectorOutput =
                    data?.getSerializableExtra("detectorOutput") as? DetectorResult

                detectorOutput?.also {
                    handleDetectorOutput(it)
                }
            }
        }
    }

    /**
     * Appends a timestamped block to the log with the result code name, detected id, version and
     * measured scale, then acts on the code. The log entry is written even when nothing else
     * happens.
     */
    private fun handleDetectorOutput(detectorOutput: DetectorResult) {
        val timestamp = LocalDateTime.now().toString()
        logs.append("$timestamp\n")
        logs.append("Kapott paraméterek:\n")
        logs.append("Visszatérési kód: ")
        logs.append(detectorOutput.resultCode.name).append("\n")
        logs.append("Mérőóra gyári száma: ${detectorOutput.detectedId}\n")
        logs.append("Regiszter szám: ${detectorOutput.version}\n")
        logs.append("Érték: ${detectorOutput.measuredScale}\n\n")

        when (detectorOutput.resultCode) {
            DetectorResultCode.SUCCESS -> {
                val id = detectorOutput.detectedId
                // The value must be a whole number. For example "1234" becomes 1234, but "1234.5",
                // an empty string or null gives null, and the method returns without telling the
                // view model.
                val value = detectorOutput.measuredScale?.toIntOrNull() ?: return
                val registerId = detectorOutput.version
                // The bitmap comes from ResultHolder.bitmap, not from the intent. The detected
                // version is passed on as the register id.
                viewModel.handleDetectedValue(value, ResultHolder.bitmap, id, registerId)
            }
            DetectorResultCode.TIMEOUT -> {
                viewModel.handleDetectionTimeout()
            }
            else -> Unit
        }
    }

    /**
     * Builds the DetectorInput from the meters that have no value and are not blocked by contract,
     * logs it, and launches DetectorActivity. It returns without launching anything when there is
     * no data or no such meter.
     */
    fun startDetection() {
        val zenteToData = this.zenteToData
            ?: (viewModel.state.value as? ZenteToListReady)?.zenteToData
            ?: return

        val detectorInput = DetectorInput()
        detectorInput.run {
            // These starting values are all overwritten further down once at least one meter
            // qualifies.
            timeoutMillis = 0L

            scaleEntries = arrayListOf()

            title = ""

            val dictationsWithoutValue = zenteToData.dictations
                .filter {
                    it.value == null && !it.cannotDictateByContract
                }

            if (dictationsWithoutValue.isEmpty()) {
                // run is inline, so this return leaves startDetection itself: nothing is logged
                // and no activity starts.
                return
            }

            // The detector timeout is the largest per-meter timeout in seconds, times 1000. For
            // example, timeouts of 30 and 45 give 45000 ms.
            timeoutMillis = dictationsWithoutValue
                .maxOf { it.timeout } * 1000L

            // Only meters without a value that can be dictated by contract are sent to the
            // detector, the same set that determines the timeout.
            scaleEntries.addAll(
                zenteToData.dictations
                    .filter {
                        it.value == null && !it.cannotDictateByContract
                    }
                    .map {
                        ScaleEntry().apply {
                            pattern = it.meterId
                            // The bounds are sent as strings, so a null bound becomes "null".
                            minValue = it.minValue.toString()
                            maxValue = it.maxValue.toString()
                            obisCode = it.registerId
                            // A null or non-numeric digit count such as "abc" is sent as 0.
                            integerDigits = (it.wholeDigits?.toIntOrNull() ?: 0)
                            decimalDigits = (it.decimalDigits?.toIntOrNull() ?: 0)
                        }
                    }
            )

            title = getString(R.string.eon_phone_dictation_camera_hint)
            subtitle = getString(R.string.eon_phone_dictation_camera_hint_details)
            value = getString(R.string.eon_phone_dictation_check_meter_hint)
        }

        // The same filter is recomputed so the log below can print digit counts next to each
        // entry.
        val dictationsWithoutValue = zenteToData.dictations
            .filter {
                it.value == null && !it.cannotDictateByContract
            }

        val context = requireContext()
        val detectorActivityIntent = Intent(context, DetectorActivity::class.java)
        detectorActivityIntent.putExtra(DETECTION_INPUT_EXTRA_KEY, detectorInput)

        // Log the input parameters
        val timestamp = LocalDateTime.now().toString()
        logs.append("$timestamp\n")
        logs.append("Bemenő paraméterek:\n")
        logs.append("Timeout: ${detectorInput.timeoutMillis}ms\n")
        logs.append("Title: ${detectorInput.title}\n")
        logs.append("Sub headline: ${detectorInput.subtitle}\n")
        logs.append("Copy text: ${detectorInput.value}\n")
        detectorInput.scaleEntries.forEachIndexed { index, meterData ->
            logs.append("Mérőóra ${index} gyári szám: ${meterData.pattern}\n")
            logs.append("Mérőóra ${index} regiszter szám: ${meterData.obisCode}\n")
            logs.append("Mérőóra ${index} minimum érték: ${meterData.minValue}\n")
            logs.append("Mérőóra ${index} maximum érték: ${meterData.maxValue}\n")
            // Digit counts here are looked up by the same index in dictationsWithoutValue, not in
            // scaleEntries. getOrNull prints an empty string when that list is shorter.
            logs.append("Mérőóra ${index} egész jegyek: ${dictationsWithoutValue.getOrNull(index)?.wholeDigits ?: ""}\n")
            logs.append("Mérőóra ${index} tizedes jegyek: ${dictationsWithoutValue.getOrNull(index)?.decimalDigits ?: ""}\n")
        }
        logs.append("\n")

        val params = bundleOfNotNull(
            ServiceStatusMapper.toServiceKind(zenteToData.premiseType)?.toPair()
        )
        val partner = ServiceStatusMapper.inMemoryDataSource.partner
        params.putString("account_type", if (partner?.isBusiness == true) "business" else "private")

        Timber.d(
            "name=photo_meter_reading_camera;" +
                    "parameters=$params"
        )
        firebaseAnalytics.logEvent("photo_meter_reading_camera", params)
        // The result comes back in onActivityResult under DETECTION_REQUEST_CODE and goes through
        // handleDetectorOutput.
        startActivityForResult(detectorActivityIntent, DETECTION_REQUEST_CODE)
    }

    /**
     * Shows the rationale dialog. Confirming opens this app's system settings page, where the
     * camera permission can be turned on by hand. FLAG_ACTIVITY_NEW_TASK starts the settings
     * screen as a separate task.
     */
    fun handleNeverAskAgainForCamera() {
        val dialog = CameraPermissionRationaleDialogFragment()
        dialog.listener = { confirmed ->
            if (confirmed) {
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                        val uri = Uri.fromParts("package", requireActivity().packageName, null)
                        it.data = uri
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
            }
        }

        dialog.show(childFragmentManager, AbortDictationConfirmationDialogFragment.TAG)
    }

    /**
     * Used when a rationale should be shown before asking again. Only confirming calls proceed()
     * on the request, and declining does nothing further here.
     */
    fun showRationaleForCamera(request: PermissionRequest) {
        val dialog = CameraPermissionRationaleDialogFragment()
        dialog.listener = { confirmed ->
            if (confirmed) {
                request.proceed()
            }
        }
        dialog.show(childFragmentManager, AbortDictationConfirmationDialogFragment.TAG)
    }

    /**
     * Opens the camera dictation screen for one selected meter. Nothing happens when no navigator
     * is found.
     */
    fun startCameraDictation(zenteToData: ZenteToData, selectedDictation: Dictation) {
        NavHelper.findNavigator(this)
            ?.add(
                CameraDictationFragment.newInstance(zenteToData, selectedDictation)
            )
    }

    private fun render(viewState: ZenteToListReady) {
        // In camera mode the "other_way" event is logged without parameters. Otherwise the start
        // event includes number_of_meters, which counts all dictations, the ones blocked by
        // contract included.
        if (viewState.zenteToData.shouldUseCameraForDictation) {
            val params: Bundle? = null
            Timber.d(
                "name=photo_meter_reading_other_way;" +
                        "parameters=$params"
            )
            firebaseAnalytics.logEvent("photo_meter_reading_other_way", params)
        } else {
            val params = bundleOfNotNull(
                ServiceStatusMapper.toServiceKind(viewState.zenteToData.premiseType)?.toPair(),
                "number_of_meters" to viewState.zenteToData.dictations.size
            )
            val partner = ServiceStatusMapper.inMemoryDataSource.partner
            params.putString("account_type", if (partner?.isBusiness == true) "business" else "private")

            Timber.d(
                "name=photo_meter_reading_start;" +
                        "parameters=$params"
            )
            firebaseAnalytics.logEvent("photo_meter_reading_start", params)
        }

        // The dictations are split into those allowed by contract, which are sorted and can be
        // photographed, and those that are not, which are listed under their own section header in
        // their original order.
        val availableDictations = viewState.zenteToData.dictations
            .filter {
                !it.cannotDictateByContract
            }
        val unavailableDictations = viewState.zenteToData.dictations
            .filter {
                it.cannotDictateByContract
            }

        // The list starts with a placeholder item and the premise header. The header shows the
        // bowl change warning only when more than one meter is available.
        val items = mutableListOf<ListItem>(
            PlaceholderItem(8),
            PhotoDicationPremiseModel(
                premiseAddress = viewState.zenteToData.premiseAddress,
                premiseType = viewState.zenteToData.premiseType,
                showBowlChangeWarning = availableDictations.count() > 1,
                isInDictationInterval = viewState.zenteToData.isInDictationInterval,
                dictationExpiryDays = viewState.zenteToData.expiryDays,
                dictationDateStart = viewState.zenteToData.dictationDateStart,
                dictationDateEnd = viewState.zenteToData.dictationDateEnd
            )
        )

        // Sorts by the type's ordinal, with a null type counted as Int.MAX_VALUE so it goes last.
        // sortedWith is stable, so meters of the same type keep their original order.
        val availableMeterItems = availableDictations
            .sortedWith(Comparator { firstDictation, secondDictation ->
                (firstDictation?.type?.ordinal ?: Int.MAX_VALUE)
                    .compareTo(secondDictation?.type?.ordinal ?: Int.MAX_VALUE)
            })
            .mapIndexed { index, dictation ->
                ZenteToMeterPresentationModel(
                    meterId = dictation.meterId,
                    formattedMeterId = dictation.formattedMeterId,
                    registerId = dictation.registerId,
                    meterNumber = dictation.meterNumber,
                    previousValue = dictation.value
                        ?: dictation.previousReadValue,
                    previousReadDate = if (dictation.value != null) LocalDate.now() else dictation.previousReadDate,
                    type = dictation.type,
                    positionType = when {
                        (index == 0 && availableDictations.size == 1) -> ZenteToMeterPosition.SINGLE
                        (index == 0 && availableDictations.size > 1) -> ZenteToMeterPosition.FIRST
                        (index == availableDictations.size - 1) -> ZenteToMeterPosition.LAST
                        else -> ZenteToMeterPosition.MIDDLE
                    },
                    isMarked = dictation.value != null,
                    showTakePictureButton = viewState.zenteToData.shouldUseCameraForDictation && dictation.value == null,
                    cannotDictateByContract = dictation.cannotDictateByContract
                )
            }

        // The start button shows only outside camera mode and only while at least one meter
        // without a value is allowed by contract. The divider depends only on camera mode.
        view!!.startReadingButton.visibility =
            if (!viewState.zenteToData.shouldUseCameraForDictation &&
                viewState.zenteToData.dictationsWithoutValue.any { !it.cannotDictateByContract }
            ) View.VISIBLE else View.GONE
        view!!.buttonDividerView.visibility =
            if (!viewState.zenteToData.shouldUseCameraForDictation) View.VISIBLE else View.GONE

        items.addAll(availableMeterItems)

        // The section header and the blocked meters are added only when at least one meter is
        // blocked by contract. Their positions are counted within that group alone.
        if (unavailableDictations.isNotEmpty()) {
            items.add(
                BillingSectionHeaderItem(
                    R.string.eon_phone_dictation_meters_with_missing_contract_title,
                    sectionTopMargin = 48f,
                    textAppearance = R.style.TextAppearance_Eon_SectionHeader_Small
                )
            )

            items.addAll(
                unavailableDictations
                    .mapIndexed { index, dictation ->
                        ZenteToMeterPresentationModel(
                            meterId = dictation.meterId,
                            formattedMeterId = dictation.formattedMeterId,
                            registerId = dictation.registerId,
                            meterNumber = dictation.meterNumber,
                            previousValue = dictation.value
                                ?: dictation.previousReadValue,
                            previousReadDate = if (dictation.value != null) LocalDate.now() else dictation.previousReadDate,
                            type = dictation.type,
                            positionType = when {
                                (index == 0 && unavailableDictations.size == 1) -> ZenteToMeterPosition.SINGLE
                                (index == 0 && unavailableDictations.size > 1) -> ZenteToMeterPosition.FIRST
                                (index == unavailableDictations.size - 1) -> ZenteToMeterPosition.LAST
                                else -> ZenteToMeterPosition.MIDDLE
                            },
                            isMarked = dictation.value != null,
                            showTakePictureButton = false,
                            cannotDictateByContract = dictation.cannotDictateByContract
                        )
                    }
            )
        }

        adapter?.setItems(items)

        // The remaining-meters dialog adapter, if present, receives the sorted-out available
        // meters that still lack a value.
        availableDictations
            .filter { it.value == null }
            .also { dictationsWithoutValue ->
                remainingMetersAdapterWarningDialog?.submitItems(dictationsWithoutValue)
            }

        // The start button text depends on whether this is the premise's first dictation.
        view!!.startReadingButton.setText(
            if (!viewState.zenteToData.isFirstDictation)
                R.string.eon_do_dictation else R.string.zenteto_start_first_dictation
        )
    }

    /**
     * The view model takes meterId, meterNumber, registerId, which is a different order from this
     * callback's parameters.
     */
    override fun onTakePictureButtonClicked(meterId: String, registerId: String, meterNumber: String) {
        viewModel.findMatchingDictation(meterId, meterNumber, registerId)
    }

    companion object {
        /**
         * newInstance and newInstanceForPremise both make the same factory call.
         */
        fun newInstance(premiseId: String) = ZenteToFragmentFactory.newInstanceForPremise(premiseId)

        fun newInstanceForPremise(premiseId: String) = ZenteToFragmentFactory.newInstanceForPremise(premiseId)

        fun newInstanceWithData(zenteToData: ZenteToData, shouldStartDictation: Boolean) =
            ZenteToFragmentFactory.newInstanceWithData(zenteToData, shouldStartDictation)

        /**
         * Argument keys read in initArguments. PHOTO_DICTATION_DATA_KEY is also used for the data
         * passed to the confirmation and timeout screens.
         */
        private const val PREMISE_ID_KEY = "PREMISE_ID_KEY"
        private const val PHOTO_DICTATION_DATA_KEY = "PHOTO_DICTATION_DATA_KEY"
        private const val SHOULD_START_DICTATION_KEY = "SHOULD_START_DICTATION_KEY"

        /**
         * Request code for DetectorActivity. It is checked only in onActivityResult, apart from
         * the permission codes 6 and 7.
         */
        private const val DETECTION_REQUEST_CODE: Int = 0

        private const val DETECTION_INPUT_EXTRA_KEY: String = "detectorInput"
        /**
         * 1 × 60 × 1000 = 60000 ms, that is one minute.
         */
        private const val DETECTION_TIMEOUT: Long = 1L * 60 * 1000L

        // Log gyűjtése az eredmény dialógushoz
        private var logs = StringBuilder()

        /** The toolbar's back arrow, for click listeners that are given the fragment. */
        @JvmStatic
        fun onToolbarBackClicked(fragment: ZenteToFragment, view: View?) = fragment.showAbortDictationConfirmationDialog()

        /** The start-reading button, for click listeners that are given the fragment. */
        @JvmStatic
        fun onActionClicked(fragment: ZenteToFragment, view: View?) = ZenteToPermissions.requestCameraPermission(fragment)

        /** The OK button of an information dialog closes it. */
        @JvmStatic
        fun onInfoDialogDismissed(dialogInterface: DialogInterface?, buttonId: Int) {
            // Dismisses the dialog when it is not null. The button id is not used.
            dialogInterface?.dismiss()
        }
    }
}
