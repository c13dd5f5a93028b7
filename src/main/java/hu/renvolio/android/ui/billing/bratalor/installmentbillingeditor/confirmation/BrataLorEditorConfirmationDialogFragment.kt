/*
 * Shows a full-screen dialog that lists installment billing models for confirmation and reports
 * the user's choice through a callback. The caller must put an ArrayList of EditBrataLorModel into
 * the arguments under the private key before the view is created. onCreateView reads those
 * arguments, inflates the layout, fills the list adapter and wires the buttons. The listener is
 * cleared in onDestroyView, so it must be set again after the view is recreated.
 */
package hu.renvolio.android.ui.billing.bratalor.installmentbillingeditor.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.MaxHeightRecyclerView
import app.installment.edit.EditBrataLorModel
import installmentconfirmation.ConfirmationAdapter
import installmentconfirmation.ConfirmationItemType

class BrataLorEditorConfirmationDialogFragment : androidx.fragment.app.DialogFragment() {
    companion object {
        private const val INSTALLMENT_BILLINGS_KEY = "INSTALLMENT_BILLINGS_KEY"

        @JvmField
        val TAG = BrataLorEditorConfirmationDialogFragment::class.simpleName
    }

    private lateinit var installmentBillings: List<EditBrataLorModel>
    private lateinit var adapter: ConfirmationAdapter

    /**
     * Receives true when Confirm is tapped and false when Cancel is tapped; it is never called
     * when the dialog closes by a tap on the root view.
     */
    var listener: ((Boolean) -> Unit)? = null

    /**
     * Throws IllegalArgumentException when the key is absent and IllegalStateException when its
     * value is not an ArrayList; either way the dialog's view is never built.
     */
    private fun initArguments() {
        requireArguments()
            .apply {
                if (!containsKey(INSTALLMENT_BILLINGS_KEY)) throw IllegalArgumentException(
                    "Bundle has no key $INSTALLMENT_BILLINGS_KEY"
                )

                get(INSTALLMENT_BILLINGS_KEY).apply {
                    if (this !is ArrayList<*>) throw IllegalStateException("Wrong type found in Bundle for key $INSTALLMENT_BILLINGS_KEY")

                    installmentBillings = this as ArrayList<EditBrataLorModel>
                }
            }
    }

    private fun initListeners(v: View) {
        // The dialog is dismissed before the listener runs, so the callback sees the dialog
        // already closing.
        v.findViewById<Button>(R.id.buttonCancel).setOnClickListener {
            dismiss()
            listener?.invoke(false)
        }
        v.findViewById<Button>(R.id.buttonConfirm).setOnClickListener {
            dismiss()
            listener?.invoke(true)
        }
        // Tapping outside the dialog content closes it without notifying the listener
        v.setOnClickListener { dismiss() }
    }

    private fun initRecyclerView(v: View) {
        adapter = ConfirmationAdapter(ConfirmationItemType.DEFAULT)

        v.findViewById<MaxHeightRecyclerView>(R.id.confirmation_recycler_view).apply {
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@BrataLorEditorConfirmationDialogFragment.adapter
        }

        // Relies on initArguments having already set installmentBillings, or reading the lateinit
        // field would throw.
        adapter.setItems(installmentBillings)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Set here rather than in onCreate because the dialog and its window exist only after the
        // fragment has created them.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimationStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before the dialog is built, for the no-title flag and full-screen
        // theme to take effect.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.Dialog_Fullscreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs first because initRecyclerView reads installmentBillings.
        initArguments()

        return inflater.inflate(R.layout.fragment_installment_billing_editor_confirmation, container, false)
            .apply {
                initRecyclerView(this)
                initListeners(this)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        listener = null
    }
}
