/*
 * Shows one meter reading taken from a photo so the user can type its value by hand, with a
 * minimum-value check and three confirmation checkboxes that must all be ticked before sending.
 * newInstance puts a ZenteToData and the selected Dictation into the arguments Bundle, and
 * onViewCreated reads them back before it sets up the toolbar and the views. On send, the typed
 * value is written into the matching entry of zenteToData's dictation list. The flow then goes to
 * a max-value dialog, back to the list screen, or on to the send screen. The isFlashOn flag is
 * shared by the toolbar torch button, setFlashOn and onDestroyView.
 */
package hu.renvolio.android.ui.dictation.zenteto.cameradictation.cameradictationedit

import android.view.KeyEvent
import app.dictation3.ZenteToData

import analytics.firebaseAnalytics
import app.common.util.NumberFormats

import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

import app.login.flow.BackPressable

import base.ToolbarActivity

import backpress.BackPressHandler

import logging.Logger


import extensions.findNavigator
import extensions.hideKeyboard

import colors.ColorResolver

import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Dictation
import hu.renvolio.android.domain.model.DictationMethod
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.dictation.zenteto.addTextWatcher
import hu.renvolio.android.ui.dictation.zenteto.setFocusChangeListener
import hu.renvolio.android.ui.dictation.zenteto.setNote
import hu.renvolio.android.ui.dictation.abortdictationconfirmation.AbortDictationConfirmationDialogFragment
import hu.renvolio.android.ui.dictation.zenteto.MaxValueExceededDialogFragment
import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment
import hu.renvolio.android.ui.dictation.zenteto.cameradictation.CameraDictationFragment
import hu.renvolio.android.ui.dictation.zenteto.sendphotodictation.SendZenteToFragment

/**
 * Back presses reach this fragment through BackPressable and BackPressHandler and always open the
 * abort confirmation dialog instead of leaving the screen.
 */
class CameraDictationEditFragment : Fragment(), BackPressable, BackPressHandler {

    /**
     * Public so the companion forwarders and navigation can read it. onSendClicked changes its
     * dictation entries in place, so later screens get the updated list.
     */
    lateinit var zenteToData: ZenteToData
    /**
     * The dictation whose reading is being entered. Its minValue gates the send button and its
     * image is copied onto the matched list entry; reading it before initArguments throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedDictation: Dictation

    /**
     * Torch state as this fragment last set it, not as read from the system. setFlashOn changes it
     * only after setTorchMode has returned without an exception.
     */
    private var isFlashOn = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_camera_dictation_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because initToolbar and initViews both read selectedDictation and
        // zenteToData.
        initArguments()
        initToolbar()
        initViews()
    }

    override fun onDestroyView() {
        // Turns the torch off when the view goes away. toggleFlashlight flips the state, so it is
        // called only while the flag says the torch is on.
        if (isFlashOn) {
            toggleFlashlight()
        }
        // Puts the host window back into ADJUST_RESIZE when this view is destroyed, so whatever
        // the activity shows next uses that mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onDestroyView()
    }

    /**
     * Returning true marks the press as handled, so nothing is popped here. The screen is left
     * only when the dialog is confirmed, which finishes the activity.
     */
    override fun onBackPressed(): Boolean {
        showAbortDictationConfirmationDialog()
        return true
    }

    private fun initArguments() {
        requireArguments().apply {
            // A missing key throws IllegalArgumentException, while a value of the wrong type or
            // null throws IllegalStateException; either way, view creation fails.
            if (!containsKey(PHOTO_DICTATION_DATA_KEY)) {
                throw IllegalArgumentException("Bundle has no key $PHOTO_DICTATION_DATA_KEY")
            }
            zenteToData =
                (get(PHOTO_DICTATION_DATA_KEY) as? ZenteToData)
                    ?: throw IllegalStateException("Wrong type found in Bundle for key $PHOTO_DICTATION_DATA_KEY")
        }
        requireArguments().apply {
            if (!containsKey(SELECTED_DICTATION_KEY)) {
                throw IllegalArgumentException("Bundle has no key $SELECTED_DICTATION_KEY")
            }
            selectedDictation =
                (get(SELECTED_DICTATION_KEY) as? Dictation)
                    ?: throw IllegalStateException("Wrong type found in Bundle for key $SELECTED_DICTATION_KEY")
        }
    }

    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.title).setText(R.string.dictation_title)
        (activity as? ToolbarActivity)?.apply {
            setToolbar(requireView().findViewById(R.id.toolbar_dictation))
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).apply {
                isVisible = true
            }
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setImageResource(R.drawable.ic_arrow_left)
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setOnClickListener { showAbortDictationConfirmationDialog() }
            // The flash button is shown and wired only when the device reports
            // FEATURE_CAMERA_FLASH; setFlashOn repeats the same check before it swaps the icon.
            if (requireContext().applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                requireView().findViewById<AppCompatImageView>(R.id.toolbarRightIcon).apply {
                    isVisible = true
                }
                requireView().findViewById<AppCompatImageView>(R.id.toolbarRightIcon).setImageResource(R.drawable.ic_flashlight_off)
                requireView().findViewById<AppCompatImageView>(R.id.toolbarRightIcon).setOnClickListener { toggleFlashlight() }
            }
            requireView().findViewById<Toolbar>(R.id.toolbar_dictation).setBackgroundResource(R.drawable.blue_gradient_background)
        }
    }

    private fun initViews() {
        requireView().findViewById<ConstraintLayout>(R.id.constraint_layout).apply {
            // On ACTION_DOWN anywhere on the background, this clears the input's focus, which
            // fires the focus listener's minimum check, and hides the keyboard. Returning false
            // lets the touch reach other handlers.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).clearFocus()
                    this@CameraDictationEditFragment.hideKeyboard()
                }
                false
            }
        }
        requireView().findViewById<TextView>(R.id.dictation_price_one_text_view).apply {
            text = selectedDictation.formattedMeterId
        }
        requireView().findViewById<TextView>(R.id.zenteToRegisterIdTitleTextView).apply {
            // The register id title and value appear only when the dictation has a non-empty
            // registerId.
            isVisible = selectedDictation.registerId.isNotEmpty()
        }
        requireView().findViewById<TextView>(R.id.zenteToRegisterIdValueTextView).apply {
            isVisible = selectedDictation.registerId.isNotEmpty()
        }
        requireView().findViewById<TextView>(R.id.zenteToRegisterIdValueTextView).apply {
            text = selectedDictation.registerId
        }
        // The note argument is the formatted minimum, then a space, then the postfix: the
        // electricity or gas abbreviation, or an empty string for any other service type, which
        // leaves a trailing space.
        val minValue = NumberFormats.formatInteger(selectedDictation.minValue)
        val postfix = when (selectedDictation.type) {
            ServiceType.ELECTRICAL -> getString(R.string.label_electricity_abbreviation)
            ServiceType.GAS -> getString(R.string.label_gas_abbreviation)
            else -> ""
        }
        // The outline shadow color setters exist only from API 28 (P), so older devices keep the
        // card's default shadows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireView().findViewById<MaterialCardView>(R.id.photo_card).apply {
                outlineAmbientShadowColor = ColorResolver.resolveColor(requireContext(), R.color.menuColorSecondary)
            }
            requireView().findViewById<MaterialCardView>(R.id.photo_card).apply {
                outlineSpotShadowColor = ColorResolver.resolveColor(requireContext(), R.color.menuColorSecondary)
            }
        }
        requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).apply {
            // The field starts empty, so the first validate call keeps the send button disabled
            // until a number is typed.
            value = ""
        }
        requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).apply {
            setNote(getString(R.string.meter_reading_manual_value_heading, "$minValue $postfix"))
            setPostfix(postfix)
            // On focus loss the text is stripped of spaces and parsed, so "12 345" becomes 12345.
            // Text that is not an Int, such as empty input, letters or a number too large for Int,
            // leaves any earlier error as it was; otherwise the error is set below minValue and
            // cleared at or above it.
            setFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val meterValue = value.replace(" ", "").toIntOrNull()
                    if (meterValue != null) {
                        if (meterValue < selectedDictation.minValue) {
                            setError(
                                getString(
                                    R.string.meter_reading_min_value_error,
                                    "${NumberFormats.formatInteger(selectedDictation.minValue)} $postfix",
                                ),
                            )
                        } else {
                            setError(null)
                        }
                    }
                }
            }
            // Revalidating on every text change keeps the send button's enabled state in step with
            // the typed value.
            addTextWatcher { validate() }
            (findCachedView(R.id.inputLayoutEditText) as AppCompatEditText).setOnEditorActionListener { _, _, _ ->
                this@CameraDictationEditFragment.hideKeyboard()
                // The keyboard action only hides the keyboard and is consumed. Focus stays in the
                // field, so the minimum error appears only once focus is lost.
                true
            }
        }
        initImageView()
        initCheckboxes()
        // Goes back to the camera screen with the same data and dictation, and nothing typed here
        // is saved.
        requireView().findViewById<Button>(R.id.button_other_way).apply {
            setOnClickListener {
                this@CameraDictationEditFragment.findNavigator()?.navigate(
                    CameraDictationFragment.newInstance(zenteToData, selectedDictation),
                )
            }
        }
        requireView().findViewById<Button>(R.id.button_send).apply {
            setOnClickListener { onSendClicked() }
        }
    }

    /**
     * Writes the typed reading into the list entry that matches selectedDictation, then picks the
     * next screen. Its checks repeat the ones in validate because it reads the field again.
     */
    private fun onSendClicked() {
        val eventName = "photo_meter_reading_other_way_check"
        val parameters: Bundle? = null
        Logger.debug("name=$eventName;parameters=$parameters")
        // The analytics event is logged before any check, so it is recorded even when the method
        // returns early below.
        firebaseAnalytics.logEvent(eventName, parameters)

        // Match by meter id and meter number, and by register id when the listed dictation has one
        val dictation = zenteToData.dictations.firstOrNull {
            // meterId is compared after trimming and meterNumber exactly, and the first match
            // wins. A list entry with an empty registerId matches even when the selected dictation
            // has a register id.
            if (it.registerId.isEmpty()) {
                selectedDictation.meterId.trim() == it.meterId.trim() &&
                    selectedDictation.meterNumber == it.meterNumber
            } else {
                selectedDictation.meterId.trim() == it.meterId.trim() &&
                    it.registerId == selectedDictation.registerId &&
                    selectedDictation.meterNumber == it.meterNumber
            }
        } ?: return

        // If no entry matches, or the field does not parse as an Int once spaces are removed, the
        // method returns without changing anything or navigating.
        val meterValue = requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).value
            .replace(" ", "")
            .toIntOrNull() ?: return
        // The matched entry gets the typed value, is marked with picture and reading result not
        // valid, and takes the selected dictation's image.
        dictation.value = meterValue
        dictation.isPictureValid = false
        dictation.isReadingResultValid = false
        dictation.image = selectedDictation.image
        // The maximum comes from the matched entry, not from selectedDictation. With maxValue
        // 99999 and input 100000 the dialog opens, and only its accept goes to the send screen,
        // but the value is already stored either way.
        if (meterValue > dictation.maxValue) {
            MaxValueExceededDialogFragment()
                .apply {
                    acceptClickedListener = {
                        this@CameraDictationEditFragment.findNavigator()?.navigate(
                            SendZenteToFragment.newInstance(this@CameraDictationEditFragment.zenteToData),
                        )
                    }
                }
                .show(childFragmentManager, MaxValueExceededDialogFragment.TAG)
        } else {
            // Any entry that is not excluded by contract and still has a null value sends the user
            // back to the list screen. For example, with three entries where one is excluded and
            // one is unread, the list screen opens; once all are filled, the send screen opens.
            val hasMissingValue = zenteToData.dictations.any {
                !it.cannotDictateByContract && it.value == null
            }
            if (hasMissingValue) {
                findNavigator()?.navigate(ZenteToFragment.newInstanceWithData(zenteToData, false))
            } else {
                findNavigator()?.navigate(SendZenteToFragment.newInstance(zenteToData))
            }
        }
        // Hides the keyboard after the navigation call or the dialog show, on every path that got
        // past the early returns.
        hideKeyboard()
    }

    private fun initImageView() {
        // With no image the view is hidden, so the card shows no picture.
        if (selectedDictation.image != null) {
            Glide.with(this)
                .load(selectedDictation.image)
                .into(requireView().findViewById<AppCompatImageView>(R.id.meterImageView))
            requireView().findViewById<AppCompatImageView>(R.id.meterImageView).apply {
                setImageBitmap(selectedDictation.image)
            }
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.meterImageView).apply {
                isVisible = false
            }
        }
    }

    /**
     * All three checkboxes share one handler, so any tick or untick revalidates the send button.
     */
    private fun initCheckboxes() {
        requireView().findViewById<CheckBox>(R.id.checkbox_one)
            .setOnCheckedChangeListener { _, _ -> onCheckboxChanged() }
        requireView().findViewById<CheckBox>(R.id.checkbox_two)
            .setOnCheckedChangeListener { _, _ -> onCheckboxChanged() }
        requireView().findViewById<CheckBox>(R.id.checkbox_three)
            .setOnCheckedChangeListener { _, _ -> onCheckboxChanged() }
    }

    private fun onCheckboxChanged() {
        // Validates first, then clears focus, which also runs the field's minimum check and may
        // show its error.
        validate()
        requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).clearFocus()
        hideKeyboard()
    }

    private fun showAbortDictationConfirmationDialog() {
        // Returns if a dialog with this tag already exists, so tapping the back icon and then
        // pressing back opens only one dialog.
        if (childFragmentManager.findFragmentByTag(AbortDictationConfirmationDialogFragment.TAG) != null) return
        // The dialog gets the premise type, the PHOTO method, the total count of dictations and
        // the count still without a value. Confirming finishes the activity, and cancelling leaves
        // everything as it was.
        AbortDictationConfirmationDialogFragment.newInstance(
            zenteToData.premiseType,
            DictationMethod.PHOTO,
            zenteToData.dictations.size,
            zenteToData.dictationsWithoutValue.size,
        )
            .apply { listener = { confirmed -> if (confirmed) this@CameraDictationEditFragment.activity?.finish() } }
            .show(childFragmentManager, AbortDictationConfirmationDialogFragment.TAG)
    }

    private fun toggleFlashlight() {
        // If no CameraManager is resolved, the method returns and the flag and icon stay
        // unchanged.
        val cameraManager: CameraManager =
            ColorResolver.resolveService(requireContext(), CameraManager::class.java) ?: return
        try {
            // Uses the first camera id. The flag flips only after setTorchMode returns, so a
            // CameraAccessException is logged and leaves the flag and icon as they were.
            val cameraId =
                cameraManager.cameraIdList[0] ?: return
            cameraManager.setTorchMode(cameraId, !isFlashOn)
            setFlashOn(!isFlashOn)
        } catch (e: CameraAccessException) {
            Logger.logException(e)
        }
    }

    private fun setFlashOn(value: Boolean) {
        this.isFlashOn = value
        // The icon swap uses the same flash feature check that decided in initToolbar whether the
        // icon is shown.
        if (requireContext().applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            requireView().findViewById<AppCompatImageView>(R.id.toolbarRightIcon).apply {
                this.setImageResource(if (isFlashOn) R.drawable.ic_flashlight_on else R.drawable.ic_flashlight_off)
            }
        }
    }

    /**
     * Send is enabled only when the text parses to an Int, all three boxes are checked and the
     * value is at least minValue. With minValue 500, "4 99" gives 499 and stays disabled, while
     * "500" with all boxes checked enables it.
     */
    fun validate() {
        val meterValue = (requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).value)
        val integer: Int = meterValue.replace(" ", "").toIntOrNull()
            ?: run {
                requireView().findViewById<Button>(R.id.button_send).isEnabled = false
                return
            }
        requireView().findViewById<Button>(R.id.button_send).apply {
            isEnabled = requireView().findViewById<CheckBox>(R.id.checkbox_one).isChecked
                    && requireView().findViewById<CheckBox>(R.id.checkbox_two).isChecked
                    && requireView().findViewById<CheckBox>(R.id.checkbox_three).isChecked
                    && integer >= this@CameraDictationEditFragment.selectedDictation.minValue
        }
    }

    companion object {

        /**
         * Both keys are private, so newInstance is the only code shown that fills them.
         */
        private const val PHOTO_DICTATION_DATA_KEY = "PHOTO_DICTATION_DATA_KEY"
        private const val SELECTED_DICTATION_KEY = "SELECTED_DICTATION_KEY"

        /** The reading field's minimum check when it loses focus, for listeners given the fragment. */
        @JvmStatic
        fun onValueFocusChanged(fragment: CameraDictationEditFragment, postfix: String, view: View?, hasFocus: Boolean) {
            if (!hasFocus) {
                val input = fragment.requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout)
                // A value that does not parse leaves the current error as it was. Otherwise one
                // setError call either sets the minimum message or clears it, as the inline focus
                // listener in initViews does.
                input.value.replace(" ", "").toIntOrNull()?.let { value ->
                    input.setError(
                        if (value < fragment.selectedDictation.minValue) fragment.getString(R.string.meter_reading_min_value_error, "${NumberFormats.formatInteger(fragment.selectedDictation.minValue)} $postfix")
                        else null
                    )
                }
            }
        }

        /** The reading field's keyboard action only hides the keyboard, and consumes the action. */
        @JvmStatic
        fun handleEditorAction(fragment: CameraDictationEditFragment, textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
            // The text view, action id and key event are ignored.
            fragment.hideKeyboard()
            return true
        }

        /** A tap outside the field clears its focus and hides the keyboard. */
        @JvmStatic
        fun onLayoutTouched(fragment: CameraDictationEditFragment, view: View?, event: MotionEvent): Boolean {
            // Returning false lets the touch reach other handlers, as the inline touch listener
            // does.
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragment.requireView().findViewById<EonInputLayout>(R.id.cameraDictationEditDictationEonInputLayout).clearFocus()
                fragment.hideKeyboard()
            }
            return false
        }

        /** The screen's click and check actions, for listeners that are given the fragment. */
        @JvmStatic
        fun onSendClicked(fragment: CameraDictationEditFragment, view: View?) = fragment.onSendClicked()

        /**
         * Does the same navigation as the other-way button's listener in initViews.
         */
        @JvmStatic
        fun onOtherWayCheckClicked(fragment: CameraDictationEditFragment, view: View?) {
            fragment.findNavigator()?.navigate(CameraDictationFragment.newInstance(fragment.zenteToData, fragment.selectedDictation))
        }

        /**
         * Each of these forwarders calls a private method; the call is allowed because the
         * companion object is inside the class.
         */
        @JvmStatic
        fun onToolbarBackClicked(fragment: CameraDictationEditFragment, view: View?) = fragment.showAbortDictationConfirmationDialog()

        @JvmStatic
        fun onFlashlightClicked(fragment: CameraDictationEditFragment, view: View?) = fragment.toggleFlashlight()

        /**
         * The checkbox forwarders ignore the button and its checked state, because validate reads
         * all three checkboxes itself.
         */
        @JvmStatic
        fun onCheckboxOneChanged(fragment: CameraDictationEditFragment, buttonView: CompoundButton, isChecked: Boolean) =
            fragment.onCheckboxChanged()

        @JvmStatic
        fun onCheckboxTwoChanged(fragment: CameraDictationEditFragment, buttonView: CompoundButton, isChecked: Boolean) =
            fragment.onCheckboxChanged()

        @JvmStatic
        fun onCheckboxThreeChanged(fragment: CameraDictationEditFragment, buttonView: CompoundButton, isChecked: Boolean) =
            fragment.onCheckboxChanged()

        /**
         * Both objects are stored with putSerializable, so ZenteToData and Dictation must be
         * Serializable for initArguments to read them back.
         */
        fun newInstance(zenteToData: ZenteToData, selectedDictation: Dictation) = CameraDictationEditFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PHOTO_DICTATION_DATA_KEY, zenteToData)
                putSerializable(SELECTED_DICTATION_KEY, selectedDictation)
            }
        }
    }

}
