/*
 * Shows a full-screen, untitled confirmation dialog and reports the user's choice through the
 * optional listener, false for cancel and true for confirm. Click handlers are attached to the
 * inflated view in onCreateView. The window animation is set in onActivityCreated, once the dialog
 * and its window exist. The callback is cleared in onDestroyView, so the dialog keeps no reference
 * to its caller after its view is gone.
 */
package hu.renvolio.android.ui.billing.ebill.ebillchangebillingmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import hu.renvolio.android.R
import kotlinx.android.synthetic.main.fragment_ebill_cancel_confirmation.view.*

class EBillCancelConfirmationDialogFragment : DialogFragment() {

    // Set by the caller before showing; when null, button taps still close the dialog but the
    // choice goes nowhere.
    var listener: ((Boolean) -> Unit)? = null

    private fun initListeners(view: View) {
        // Each button closes the dialog first and then reports its choice; the listener is read at
        // tap time, so a listener set after show() is still used.
        view.cancelButton.setOnClickListener {
            dismiss()
            listener?.invoke(false)
        }
        view.confirmButton.setOnClickListener {
            dismiss()
            listener?.invoke(true)
        }

        // Tapping outside the dialog content only closes it
        view.setOnClickListener {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.run {
            setWindowAnimations(R.style.DialogAnimation)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tap on the root view closes the dialog without calling the listener, so the caller
        // gets no result for that case.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ebill_cancel_confirmation, container, false)
        initListeners(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    companion object {
        /** The click handlers by name, for EBillCancelClickListener. */
        @JvmStatic fun onCancelClick(fragment: EBillCancelConfirmationDialogFragment, view: View) = fragment.requireView().findViewById<View>(R.id.cancelButton).performClick()
        @JvmStatic fun onConfirmClick(fragment: EBillCancelConfirmationDialogFragment, view: View) = fragment.requireView().findViewById<View>(R.id.confirmButton).performClick()
        @JvmStatic fun onOutsideClick(fragment: EBillCancelConfirmationDialogFragment, view: View) = fragment.requireView().performClick()

        /**
         * Tag used by the caller to find an already shown instance in its fragment manager.
         */
        val TAG = EBillCancelConfirmationDialogFragment::class.simpleName
    }
}
