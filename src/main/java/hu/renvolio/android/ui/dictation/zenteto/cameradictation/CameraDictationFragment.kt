/*
 * Takes a photo for the selected dictation from a camera screen, labelled with the dictation's
 * meter id. newInstance stores the dictation data and the selected dictation in the fragment's
 * arguments. onViewCreated reads them back first, then builds the toolbar, the label, the camera
 * and the shutter button. setFlashOn keeps isFlashOn and the toolbar icon in step. Both the back
 * button and the toolbar's cancel icon open the same abort confirmation dialog, which finishes the
 * hosting activity when confirmed.
 */
package hu.renvolio.android.ui.dictation.zenteto.cameradictation

import app.dictation3.ZenteToData

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.otaliastudios.cameraview.controls.Flash

import app.login.flow.BackPressable

import base.ToolbarActivity

import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Dictation
import hu.renvolio.android.domain.model.DictationMethod
import hu.renvolio.android.ui.dictation.abortdictationconfirmation.AbortDictationConfirmationDialogFragment

import kotlinx.android.synthetic.main.fragment_camera_dictation.*

import backpress.BackPressHandler

class CameraDictationFragment : Fragment(), BackPressable, BackPressHandler {

    /**
     * Both lateinit fields are set only in initArguments, so reading them before onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectedDictation: Dictation
    lateinit var zenteToData: ZenteToData
    /**
     * Tells toggleFlashlight which way to switch the light and tells onDestroyView whether the
     * torch must be turned off.
     */
    private var isFlashOn = false

    companion object {
        private const val SELECTED_DICTATION_KEY = "SELECTED_DICTATION_KEY"
        private const val PHOTO_DICTATION_DATA_KEY = "PHOTO_DICTATION_DATA_KEY"

        /**
         * Both values are stored as Serializable in the arguments, so a fragment recreated from
         * its arguments gets the same data back.
         */
        fun newInstance(zenteToData: ZenteToData, selectedDictation: Dictation) = CameraDictationFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PHOTO_DICTATION_DATA_KEY, zenteToData)
                putSerializable(SELECTED_DICTATION_KEY, selectedDictation)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun initArguments() {
        val zenteToBundle = requireArguments()
        if (!zenteToBundle.containsKey(PHOTO_DICTATION_DATA_KEY)) {
            // A missing key throws IllegalArgumentException, while a key holding another type
            // fails the as? cast and throws IllegalStateException, so a wrongly built fragment
            // fails as soon as its view is created.
            throw IllegalArgumentException("Bundle has no key $PHOTO_DICTATION_DATA_KEY")
        }
        zenteToData = zenteToBundle.get(PHOTO_DICTATION_DATA_KEY) as? ZenteToData
            ?: throw IllegalStateException("Wrong type found in Bundle for key $PHOTO_DICTATION_DATA_KEY")

        val dictationBundle = requireArguments()
        if (!dictationBundle.containsKey(SELECTED_DICTATION_KEY)) {
            throw IllegalArgumentException("Bundle has no key $SELECTED_DICTATION_KEY")
        }
        selectedDictation = dictationBundle.get(SELECTED_DICTATION_KEY) as? Dictation
            ?: throw IllegalStateException("Wrong type found in Bundle for key $SELECTED_DICTATION_KEY")
    }

    private fun initCameraView() = with(camera_view) {
        // Binding the camera to this fragment's view lifecycle lets the library open and close it
        // as the fragment's view starts and stops.
        setLifecycleOwner(viewLifecycleOwner)
        addCameraListener(CameraEventListener(this@CameraDictationFragment))
    }

    private fun initMeterIdTextView() = with(toolbar_meter_id_tv) {
        // For example, meter id "A1" with register "R2" shows "A1 / R2", while an empty register
        // id shows only "A1".
        text = if (selectedDictation.registerId.isNotEmpty()) {
            "${selectedDictation.formattedMeterId} / ${selectedDictation.registerId}"
        } else {
            selectedDictation.formattedMeterId
        }
    }

    private fun initTakePictureButton() {
        btn_take_picture.setOnClickListener {
            // The button is greyed, emptied and made unclickable, and the loading view is shown,
            // before the capture starts, so further taps cannot start another capture.
            btn_take_picture.setBackgroundResource(R.drawable.shape_circle_gray_with_border)
            btn_take_picture.text = null
            btn_take_picture.isClickable = false
            loadingView.visibility = View.VISIBLE
            camera_view.takePicture()
        }
    }

    private fun initToolbar() {
        toolbar_title_tv.setText(R.string.cameradictation_title)

        val parentActivity = activity
        // The icons, their handlers and the toolbar colour are set up only when the host is a
        // ToolbarActivity; otherwise only the title text is set.
        if (parentActivity is ToolbarActivity) {
            parentActivity.setToolbar(camera_dictation_toolbar)

            toolbarLeftIcon.isVisible = true
            toolbarLeftIcon.setImageResource(R.drawable.ic_cancel)
            toolbarLeftIcon.setOnClickListener {
                showAbortDictationConfirmationDialog()
            }
            // The flash toggle is only offered on devices with a camera flash
            if (requireContext().applicationContext.packageManager
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            ) {
                toolbarRightIcon.isVisible = true
                toolbarRightIcon.setImageResource(R.drawable.ic_flash_on)
                toolbarRightIcon.setOnClickListener {
                    toggleFlashlight()
                }
            }
            camera_dictation_toolbar.setBackgroundResource(R.color.copper_80)
        }
    }

    private fun setFlashOn(value: Boolean) {
        isFlashOn = value
        // The icon is changed only on devices with a flash, matching initToolbar, which shows the
        // right icon only in that case.
        if (requireContext().applicationContext.packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        ) {
            toolbarRightIcon.setImageResource(
                if (isFlashOn) {
                    // The icon shows what the next tap will do: flash-off while the torch is lit,
                    // flash-on while it is dark.
                    R.drawable.ic_flash_off
                } else {
                    R.drawable.ic_flash_on
                }
            )
        }
    }

    private fun showAbortDictationConfirmationDialog() {
        // If a dialog already exists under this tag, a repeated tap or back press returns here
        // instead of stacking a second copy.
        if (childFragmentManager.findFragmentByTag(AbortDictationConfirmationDialogFragment.TAG) != null) {
            return
        }

        val dialog = AbortDictationConfirmationDialogFragment.newInstance(
            zenteToData.premiseType,
            DictationMethod.PHOTO,
            zenteToData.dictations.size,
            zenteToData.dictationsWithoutValue.size
        ).apply {
            // Only a confirmed abort finishes the activity; a declined one does nothing here.
            listener = { confirmed ->
                if (confirmed) activity?.finish()
            }
        }
        dialog.show(childFragmentManager, AbortDictationConfirmationDialogFragment.TAG)
    }

    private fun toggleFlashlight() {
        // setFlashOn updates the state and the icon before the new mode is assigned; TORCH keeps
        // the light on continuously rather than only during capture.
        camera_view.flash = if (isFlashOn) {
            setFlashOn(false)
            Flash.OFF
        } else {
            setFlashOn(true)
            Flash.TORCH
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_camera_dictation, container, false)

    /**
     * Returning true consumes the back press, so leaving this screen always goes through the
     * confirmation dialog.
     */
    override fun onBackPressed(): Boolean {
        showAbortDictationConfirmationDialog()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, because the toolbar's cancel handler and the meter label read the fields
        // it sets.
        initArguments()
        initToolbar()
        initMeterIdTextView()
        initCameraView()
        initTakePictureButton()
    }

    override fun onDestroyView() {
        // Switches the torch off while camera_view is still attached, so isFlashOn starts false if
        // the view is created again.
        if (isFlashOn) {
            toggleFlashlight()
        }

        // Sets the activity window's soft input mode to adjust-resize as this view is torn down.
        @Suppress("DEPRECATION")
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onDestroyView()
    }
}
