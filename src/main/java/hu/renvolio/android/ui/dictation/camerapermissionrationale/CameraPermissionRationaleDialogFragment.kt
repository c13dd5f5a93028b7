package hu.renvolio.android.ui.dictation.camerapermissionrationale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import hu.renvolio.android.R

/**
 * Dialog fragment that displays rationale on why camera permission is needed.
 */
class CameraPermissionRationaleDialogFragment : DialogFragment() {

    /**
     * Called when the user clicks dialog buttons
     * @param confirmed TRUE if user confirmed camera permission request
     */
    var listener: ((Boolean) -> Unit)? = null

    /**
     * Overridden to set custom style.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built; a later setStyle call does not
        // change a dialog that already exists.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    /**
     * Create and return the view hierachy for dialog's content
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_allow_camera_permission, container, false)

        initListeners(view)

        return view
    }

    /**
     * Overridden to set custom animations to the dialog
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window exists only after the dialog is created, and dialog is null when the fragment
        // is not shown as a dialog, hence the safe calls.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
    }

    /**
     * Init click listeners for dialog buttons
     * @param root Root view where buttons are situated
     */
    private fun initListeners(root: View) {
        root.findViewById<Button>(R.id.buttonConfirm).setOnClickListener { onConfirmClick() }
        root.findViewById<Button>(R.id.buttonDismiss).setOnClickListener { onCancelClick() }

        // Taps on a button are consumed by that button, so this fires only for taps elsewhere. It
        // closes the dialog without calling the listener.
        root.setOnClickListener {
            // Clicking outside the buttons closes the dialog
            dismiss()
        }
    }

    /**
     * Called when the user confirms the usage of camera.
     */
    private fun onConfirmClick() {
        // The dialog is dismissed first and the choice is reported after. With no listener set,
        // the dialog just closes.
        dismiss()

        this.listener?.invoke(true)
    }

    /**
     * Called when the user does not allow camera usage.
     */
    private fun onCancelClick() {
        dismiss()

        this.listener?.invoke(false)
    }

    companion object {
        /**
         * Element for logging purpose
         */
        val TAG = CameraPermissionRationaleDialogFragment::class.simpleName
    }
}
