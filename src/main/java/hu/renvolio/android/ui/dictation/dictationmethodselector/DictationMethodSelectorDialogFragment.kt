package hu.renvolio.android.ui.dictation.dictationmethodselector

import analytics.firebaseAnalytics
import util.bundleOfNotNull
import androidx.constraintlayout.widget.ConstraintLayout
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.common.util.ServiceStatusMapper
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.DictationMethod
import hu.renvolio.android.domain.model.ServiceType
import logging.Logger

/**
 * Dialog fragment that let's user to select between manual or photo based dictation.
 * User overview:
 * - User clicks on manual or photo button
 *   - Selected dictation mode is broadcasted back to listener
 * - User clicks anywhere else
 *   - Dialog disappears
 */
class DictationMethodSelectorDialogFragment : DialogFragment() {

    /**
     * Service type passed in the arguments.
     */
    private lateinit var type: ServiceType

    /**
     * Callback that listens for the result of this dialog.
     */
    var listener: ((DictationMethod) -> Unit)? = null

    /**
     * Overridden to set custom style.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    /**
     * Create and return the view hierarchy for dialog's content
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This must run first. type is lateinit, and both the analytics bundle below and the click
        // handlers read it.
        initArguments()

        val bundle = bundleOfNotNull(ServiceStatusMapper.toServiceKind(type)?.toPair())
        val partner = ServiceStatusMapper.inMemoryDataSource.partner
        // A missing partner counts as "private", the same as a partner that is not a business.
        bundle.putString("account_type", if (partner?.isBusiness == true) "business" else "private")
        // The same bundle goes to the local log and to Firebase under one event name.
        Logger.log("name=meter_reading_mode_display;parameters=$bundle")
        firebaseAnalytics.logEvent("meter_reading_mode_display", bundle)

        val view = inflater.inflate(R.layout.dialog_dictation_method_selector, container, false)

        initListeners(view)

        return view
    }

    /**
     * Overridden to set custom animations to the dialog
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
    }

    /**
     * Init click listeners for dictation buttons
     * @param root Root view where buttons are situated
     */
    private fun initListeners(root: View) {
        root.findViewById<ConstraintLayout>(R.id.layoutManual).setOnClickListener { onManualClick() }
        root.findViewById<ConstraintLayout>(R.id.layoutPhoto).setOnClickListener { onPhotoClick() }

        // Taps on either option are consumed by that layout, so this fires only for taps
        // elsewhere. It never calls the listener.
        root.setOnClickListener {
            // Clicking outside the options closes the dialog
            dismiss()
        }
    }

    /**
     * Init arguments from bundle: type of dictation
     */
    private fun initArguments() {
        val bundle = requireArguments()
        // A missing key fails here with IllegalArgumentException. A key holding null or a value
        // that is not a ServiceType fails below with IllegalStateException.
        require (bundle.containsKey(TYPE_KEY)) { "Bundle has no key $TYPE_KEY" }
        type = bundle.get(TYPE_KEY) as? ServiceType
            ?: throw IllegalStateException("Wrong type found in Bundle for key $TYPE_KEY")
    }

    /**
     * Called when user clicks on manual dictation button. Sends callback with DictationMethod.MANUAL.
     */
    private fun onManualClick() {
        // Both options log the same event name; only reading_mode, "manual" or "photo", tells them
        // apart.
        val bundle = bundleOfNotNull(ServiceStatusMapper.toServiceKind(type)?.toPair(), "reading_mode" to "manual")
        val partner = ServiceStatusMapper.inMemoryDataSource.partner
        bundle.putString("account_type", if (partner?.isBusiness == true) "business" else "private")
        Logger.log("name=meter_reading_mode_select;parameters=$bundle")
        firebaseAnalytics.logEvent("meter_reading_mode_select", bundle)
        // The dialog is dismissed before the listener is notified. With no listener set, the
        // choice is dropped.
        dismiss()
        listener?.invoke(DictationMethod.MANUAL)
    }

    /**
     * Called when user clicks on photo dictation button. Sends callback with DictationMethod.PHOTO.
     */
    private fun onPhotoClick() {
        val bundle = bundleOfNotNull(ServiceStatusMapper.toServiceKind(type)?.toPair(), "reading_mode" to "photo")
        val partner = ServiceStatusMapper.inMemoryDataSource.partner
        bundle.putString("account_type", if (partner?.isBusiness == true) "business" else "private")
        Logger.log("name=meter_reading_mode_select;parameters=$bundle")
        firebaseAnalytics.logEvent("meter_reading_mode_select", bundle)
        dismiss()
        listener?.invoke(DictationMethod.PHOTO)
    }

    companion object {
        /**
         * Component tag for logging purpose.
         */
        @JvmField
        val TAG = DictationMethodSelectorDialogFragment::class.simpleName

        /**
         * Bundle key for dialog's type.
         */
        private const val TYPE_KEY = "TYPE_KEY"

        /** The manual option, the photo option and the background, for listeners given the dialog. */
        @JvmStatic
        @JvmName("onCreateDialog\$lambda0")
        fun onManualOptionClicked(fragment: DictationMethodSelectorDialogFragment, view: View?) = fragment.onManualClick()

        @JvmStatic
        @JvmName("onCreateDialog\$lambda1")
        fun onPhotoOptionClicked(fragment: DictationMethodSelectorDialogFragment, view: View?) = fragment.onPhotoClick()

        @JvmStatic
        @JvmName("onCreateDialog\$lambda2")
        fun onBackgroundClicked(fragment: DictationMethodSelectorDialogFragment, view: View?) = fragment.dismiss()

    }
}
