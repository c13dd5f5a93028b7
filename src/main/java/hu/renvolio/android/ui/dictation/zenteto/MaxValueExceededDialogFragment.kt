/*
 * Asks the user to accept or cancel with two buttons, in a dialog styled by
 * MeterReadingDialogTheme. Each button dismisses the dialog and then invokes its callback
 * property. The owner assigns these properties after creating the fragment; they are not stored in
 * arguments and are cleared in onDestroyView. A dialog the system recreates therefore runs no
 * callback until they are set again.
 */
package hu.renvolio.android.ui.dictation.zenteto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import hu.renvolio.android.R

class MaxValueExceededDialogFragment : DialogFragment() {

    /**
     * While null, accept only dismisses the dialog.
     */
    var acceptClickedListener: (() -> Unit)? = null

    var cancelClickedListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_max_value_exceeded_dialog, container, false)

        initListeners(view)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs the dialog to exist; if it is null the animation is skipped.
        dialog?.window?.setWindowAnimations(R.style.WholeScreenDialogWindowAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before DialogFragment builds its dialog.
        setStyle(STYLE_NO_TITLE, R.style.MeterReadingDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the owner's lambdas together with the view so they are not kept after it goes.
        cancelClickedListener = null
        acceptClickedListener = null
    }

    private fun initListeners(view: View) {

        view.findViewById<Button>(R.id.accept).setOnClickListener {
            // Dismisses first, so the callback runs even while the dialog is being closed.
            dismiss()
            acceptClickedListener?.invoke()
        }

        view.findViewById<Button>(R.id.cancel).setOnClickListener {
            dismiss()
            cancelClickedListener?.invoke()
        }
    }

    companion object {

        /**
         * simpleName is nullable, so TAG is a String?.
         */
        val TAG = MaxValueExceededDialogFragment::class.simpleName

        /** The cancel button's action, for click listeners that are given the dialog. */
        @JvmStatic
        fun onCancelClicked(fragment: MaxValueExceededDialogFragment, view: View?) {
            fragment.dismiss()
            fragment.cancelClickedListener?.invoke()
        }

        /** The accept button's action, for click listeners that are given the dialog. */
        @JvmStatic
        fun onAcceptClicked(fragment: MaxValueExceededDialogFragment, view: View?) {
            fragment.dismiss()
            fragment.acceptClickedListener?.invoke()
        }
    }
}
