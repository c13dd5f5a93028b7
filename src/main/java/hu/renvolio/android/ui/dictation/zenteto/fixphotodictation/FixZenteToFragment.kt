/*
 * Lets the user correct one meter reading from a photo dictation. initArguments reads a
 * ZenteToData set and the Dictation being fixed from the arguments. initViews then shows that
 * dictation's meter id, optional register id, photo and minimum value, and takes a new reading in
 * a single input field. On save, the matching dictation in the set receives the typed value, the
 * photo and the original recognized value, and the screen moves on by comparing that value with
 * the maximum and checking which dictations still lack a value. The toolbar offers an abort
 * confirmation and a torch toggle whose state is held in isFlashOn.
 */
package hu.renvolio.android.ui.dictation.zenteto.fixphotodictation

import android.view.KeyEvent
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.common.util.NumberFormats
import app.dictation3.ZenteToData
import app.login.flow.BackPressable
import extensions.hideKeyboard
import extensions.Navigation as MainViewModelAccess
import backpress.BackPressHandler
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Dictation
import hu.renvolio.android.domain.model.DictationMethod
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.common.EonInputLayout
import adduserid.InputTextWatcher
import hu.renvolio.android.ui.dictation.zenteto.setFocusChangeListener
import hu.renvolio.android.ui.dictation.zenteto.setNote
import hu.renvolio.android.ui.dictation.abortdictationconfirmation.AbortDictationConfirmationDialogFragment
import hu.renvolio.android.ui.dictation.zenteto.MaxValueExceededDialogFragment
import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment
import hu.renvolio.android.ui.dictation.zenteto.sendphotodictation.SendZenteToFragment
import logging.logError

class FixZenteToFragment : Fragment(), BackPressable, BackPressHandler {
    companion object {
        /**
         * Argument keys: newInstance writes both and initArguments requires both.
         */
        private const val PHOTO_DICTATION_DATA_KEY = "PHOTO_DICTATION_DATA_KEY"
        private const val DICTATION_TO_FIX = "DICTATION_TO_FIX"

        /** The reading field's minimum check when it loses focus, for listeners given the fragment. */
        @JvmStatic
        fun onValueFocusChanged(fragment: FixZenteToFragment, postfix: String, view: View?, hasFocus: Boolean) {
            // The check runs only when focus is lost; text that does not parse as an Int after
            // spaces are removed leaves any current error untouched.
            if (!hasFocus) {
                val input = fragment.requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout)
                // Spaces are stripped so grouped digits parse, e.g. "12 345" becomes 12345; the
                // error shows the formatted minValue followed by the given postfix.
                input.value.replace(" ", "").toIntOrNull()?.let { value ->
                    input.setError(
                        if (value < fragment.dictationToFix.minValue) fragment.getString(R.string.error_minimal_value, "${NumberFormats.formatInteger(fragment.dictationToFix.minValue)} $postfix")
                        else null
                    )
                }
            }
        }

        /** The reading field's keyboard action only hides the keyboard, and consumes the action. */
        @JvmStatic
        fun handleEditorAction(fragment: FixZenteToFragment, textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
            fragment.hideKeyboard()
            return true
        }

        /** A tap outside the field clears its focus and hides the keyboard. */
        @JvmStatic
        fun onLayoutTouched(fragment: FixZenteToFragment, view: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragment.requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).clearFocus()
                fragment.hideKeyboard()
            }
            // Returning false leaves the touch unconsumed, so other handlers still receive it.
            return false
        }

        /**
         * Both objects are stored as Serializable, and initArguments later reads them back by
         * these keys.
         */
        fun newInstance(zenteToData: ZenteToData, dictationToFix: Dictation) = FixZenteToFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PHOTO_DICTATION_DATA_KEY, zenteToData)
                putSerializable(DICTATION_TO_FIX, dictationToFix)
            }
        }
    }

    /**
     * Holds the torch state as set by this fragment; setFlashOn keeps the toolbar icon in step
     * with it.
     */
    private var isFlashOn: Boolean = false
    /**
     * Both lateinit fields are assigned only by initArguments, so any read before onViewCreated,
     * including by onValueFocusChanged, throws.
     */
    lateinit var zenteToData: ZenteToData
    lateinit var dictationToFix: Dictation

    /**
     * Lazy, so resources are first read when an image is shown, by which time the fragment is
     * attached.
     */
    private val imageCornerRadius: Float by lazy { resources.getDimension(R.dimen.image_corner_radius) }

    /**
     * A missing key throws IllegalArgumentException and a value of the wrong type (or null) throws
     * IllegalStateException, so the screen never runs with unset data.
     */
    private fun initArguments() {
        with(requireArguments()) {
            if (containsKey(PHOTO_DICTATION_DATA_KEY)) {
                zenteToData = get(PHOTO_DICTATION_DATA_KEY) as? ZenteToData
                    ?: throw IllegalStateException("Wrong type found in Bundle for key $PHOTO_DICTATION_DATA_KEY")
            } else {
                throw IllegalArgumentException("Bundle has no key $PHOTO_DICTATION_DATA_KEY")
            }
        }
        with(requireArguments()) {
            if (containsKey(DICTATION_TO_FIX)) {
                dictationToFix = get(DICTATION_TO_FIX) as? Dictation
                    ?: throw IllegalStateException("Wrong type found in Bundle for key $DICTATION_TO_FIX")
            } else {
                throw IllegalArgumentException("Bundle has no key $DICTATION_TO_FIX")
            }
        }
    }

    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.toolbar_title).setText(R.string.title_fix_dictation)
        // If the host is not an AppCompatActivity, only the title is set and the cancel and flash
        // buttons are left as the layout defines them.
        val toolbarActivity = activity as? AppCompatActivity ?: return
        toolbarActivity.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        requireView().findViewById<AppCompatImageView>(R.id.toolbar_action_left_1).run {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_cancel)
            setOnClickListener { showAbortDictationConfirmationDialog() }
        }
        // The flash button is shown and wired only when the device reports a camera flash, so
        // toggleFlashlight is reachable from the toolbar only on such devices.
        if (requireContext().applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            requireView().findViewById<AppCompatImageView>(R.id.toolbar_action_left_2).run {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_flash_off)
                setOnClickListener { toggleFlashlight() }
            }
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.drawable.gradient_default)
    }

    @SuppressLint("SetTexI18n")
    private fun initViews() {
        // A tap on the root clears focus from the reading field, which fires its focus listener
        // and the minimum check, then hides the keyboard; false keeps the touch unconsumed.
        requireView().findViewById<ConstraintLayout>(R.id.root_view).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).clearFocus()
                this@FixZenteToFragment.hideKeyboard()
            }
            false
        }
        requireView().findViewById<TextView>(R.id.dictation_card_meter_id_text).text = dictationToFix.meterId
        requireView().findViewById<TextView>(R.id.dictation_card_register_id_caption).run {
            // The register caption and text are shown only for a non-empty registerId and are
            // removed from the layout otherwise.
            visibility = if (dictationToFix.registerId.isNotEmpty()) View.VISIBLE else View.GONE
        }
        requireView().findViewById<TextView>(R.id.dictation_card_register_id_text).run {
            visibility = if (dictationToFix.registerId.isNotEmpty()) View.VISIBLE else View.GONE
        }
        requireView().findViewById<TextView>(R.id.dictation_card_register_id_text).text = dictationToFix.registerId
        val formattedValue = NumberFormats.formatInteger(dictationToFix.value)
        val formattedMinValue = NumberFormats.formatInteger(dictationToFix.minValue)
        // The unit feeds the note, the field postfix and the error text; for any type other than
        // electrical or gas it is empty, so those texts end with the bare number.
        val unit = when (dictationToFix.type) {
            ServiceType.ELECTRICAL -> getString(R.string.measurement_unit_kw_h)
            ServiceType.GAS -> getString(R.string.measurement_unit_m3)
            else -> ""
        }
        // With an image, a rounded drawable is built from it and loaded by Glide; without one, the
        // image view is hidden.
        dictationToFix.image?.let { image ->
            requireView().findViewById<AppCompatImageView>(R.id.dictation_card_image_view).visibility = View.VISIBLE
            val roundedImage = RoundedBitmapDrawableFactory.create(resources, image).apply {
                setAntiAlias(true)
                cornerRadius = imageCornerRadius
            }
            Glide.with(this@FixZenteToFragment)
                .load(roundedImage)
                .into(requireView().findViewById<AppCompatImageView>(R.id.dictation_card_image_view))
        } ?: run {
            requireView().findViewById<AppCompatImageView>(R.id.dictation_card_image_view).visibility = View.GONE
        }
        // The shadow colour setters exist only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireView().findViewById<MaterialCardView>(R.id.dictation_card).apply {
                outlineAmbientShadowColor = ContextCompat.getColor(requireContext(), R.color.purple_400)
                outlineSpotShadowColor = ContextCompat.getColor(requireContext(), R.color.purple_400)
            }
        }
        // The field starts empty rather than holding the recognized value, so the user types the
        // reading afresh.
        requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).value = ""
        requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).setNote(getString(R.string.note_minimal_value, "$formattedMinValue $unit"))
        requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).setPostfix(unit)
        // Example: with minValue 500, typing "4 99" gives 499 and shows the minimum error on focus
        // loss, while "500" clears it.
        requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).setFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).value.replace(" ", "").toIntOrNull()?.let { value ->
                    if (value < dictationToFix.minValue) {
                        requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).setError(
                            getString(
                                R.string.error_minimal_value, "${NumberFormats.formatInteger(dictationToFix.minValue)} $unit"
                            )
                        )
                    } else {
                        requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).setError(null)
                    }
                }
            }
        }
        requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).addTextWatcher(InputTextWatcher(this, 4))
        (requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).findCachedView(R.id.inputLayoutEditText) as AppCompatEditText).setOnEditorActionListener { _, _, _ ->
            this@FixZenteToFragment.hideKeyboard()
            // Returning true consumes every editor action, whatever its id.
            true
        }
        requireView().findViewById<Button>(R.id.fixZenteToSaveButton).setOnClickListener {
            // The count is reset on every click, even when no dictation matches or the text is not
            // an integer.
            zenteToData.refusedDictationCount = 0
            // Find the dictation in the data set that matches the meter being fixed
            zenteToData.dictations.firstOrNull {
                // meterId is compared trimmed and meterNumber exactly, and registerId is compared
                // only when the candidate's registerId is non-empty; the first match wins. If
                // nothing matches, or the field text does not parse, the click does nothing
                // further.
                if (it.registerId.isEmpty()) {
                    it.meterId.trim() == dictationToFix.meterId.trim() && it.meterNumber == dictationToFix.meterNumber
                } else {
                    it.meterId.trim() == dictationToFix.meterId.trim() && it.registerId == dictationToFix.registerId && it.meterNumber == dictationToFix.meterNumber
                }
            }?.let { mainMeterDictation ->
                requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).value.replace(" ", "").toIntOrNull()?.let { value ->
                    mainMeterDictation.value = value.toInt()
                    // The edit is applied to the shared zenteToData object, which is then handed
                    // to the next screen.
                    mainMeterDictation.isPictureValid = true
                    // meterEyeValue keeps the originally recognized value as text, or an empty
                    // string when there was none.
                    mainMeterDictation.meterEyeValue = dictationToFix.value?.toString() ?: ""
                    // The reading counts as valid only when the typed value equals the recognized
                    // one, e.g. recognized 1234 and typed 1234 gives true, typed 1243 gives false,
                    // and a null recognized value always gives false.
                    mainMeterDictation.isReadingResultValid = value == dictationToFix.value
                    mainMeterDictation.image = dictationToFix.image
                    // The edits above are already written when this check runs; above maxValue a
                    // dialog is shown whose accept navigates up instead of moving on.
                    if (value > mainMeterDictation.maxValue) {
                        MaxValueExceededDialogFragment().apply {
                            acceptClickedListener = {
                                this@FixZenteToFragment.findNavController().navigateUp()
                            }
                            show(childFragmentManager, MaxValueExceededDialogFragment.TAG)
                        }
                    } else {
                        // If any dictation still has a null value, the updated set goes back to
                        // the dictation screen with false as its flag; otherwise it goes to the
                        // send screen. If findNavigator returns null, no navigation happens.
                        if (zenteToData.dictations.any { dictation -> dictation.value == null }) {
                            MainViewModelAccess.findNavigator(this)?.navigate(ZenteToFragment.newInstanceWithData(zenteToData, false))
                        } else {
                            MainViewModelAccess.findNavigator(this)?.navigate(SendZenteToFragment.newInstance(zenteToData))
                        }
                    }
                }
            }
        }
    }

    private fun showAbortDictationConfirmationDialog() {
        // The tag lookup stops repeated taps or back presses from stacking a second dialog; the
        // dialog gets the total dictation count and the count still without a value.
        if (childFragmentManager.findFragmentByTag(AbortDictationConfirmationDialogFragment.TAG) == null) {
            AbortDictationConfirmationDialogFragment.newInstance(
                zenteToData.premiseType,
                DictationMethod.PHOTO,
                zenteToData.dictations.size,
                zenteToData.getDictationsWithoutValue().size
            ).apply {
                listener = { confirmed ->
                    if (confirmed) {
                        // Only a confirmed answer leaves the screen; declining keeps the user
                        // here.
                        this@FixZenteToFragment.findNavController().navigateUp()
                    }
                }
            }.show(childFragmentManager, AbortDictationConfirmationDialogFragment.TAG)
        }
    }

    private fun setFlashOn(isFlashlightOn: Boolean) {
        // The state is stored even on devices without a flash, but the icon is updated only where
        // the flash button was set up.
        isFlashOn = isFlashlightOn
        if (requireContext().applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            requireView().findViewById<AppCompatImageView>(R.id.toolbar_action_left_2).run {
                setImageResource(if (isFlashOn) R.drawable.ic_flash_on else R.drawable.ic_flash_off)
            }
        }
    }

    private fun toggleFlashlight() {
        // If the system returns no CameraManager, nothing happens. The torch of the first camera
        // id is set to the opposite of isFlashOn, and if that throws CameraAccessException,
        // setFlashOn is skipped, so the state and icon stay as they were and the error is logged.
        ContextCompat.getSystemService(requireContext(), CameraManager::class.java)?.run {
            try {
                val cameraId = cameraIdList[0] ?: return
                setTorchMode(cameraId, !isFlashOn)
                setFlashOn(!isFlashOn)
            } catch (e: CameraAccessException) {
                e.logError()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        showAbortDictationConfirmationDialog()
        // Returning true marks back as handled, so leaving always goes through the confirmation
        // dialog.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_fix_photo_dictation, container, false)

    override fun onDestroyView() {
        // A torch this fragment turned on is switched off before super.onDestroyView runs.
        if (isFlashOn) toggleFlashlight()
        // Restores the resize mode replaced in onViewCreated.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window is kept from resizing for the keyboard while this screen is shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Arguments must be read first because initToolbar and initViews both read the lateinit
        // fields.
        initArguments()
        initToolbar()
        initViews()
    }
}
