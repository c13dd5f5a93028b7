/*
 * A dialog lists the remaining dictations under a title and offers a new reading or closing.
 * newInstance packs the title and list into the arguments. onCreateView reads them back before
 * inflating, fills the adapter and wires the buttons. Tapping the background or close only
 * dismisses, while new reading dismisses and then calls the listener.
 */
package hu.renvolio.android.ui.dictation.zenteto.warningdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.warningdialog.WarningDialogAdapter
import app.warningdialog.WarningDialogItemType
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Dictation
import hu.renvolio.android.ui.common.MaxHeightRecyclerView

class ZenteToWarningDialogFragment : DialogFragment() {

    private lateinit var adapterWarningDialog: WarningDialogAdapter
    private lateinit var remainingDictations: List<Dictation>
    private lateinit var warningTitle: String

    /**
     * Not kept in the arguments, so a dialog recreated by the system has no listener until the
     * caller sets it again.
     */
    var newReadingClickedListener: (() -> Unit)? = null

    private fun initArguments() {
        val dictationArguments = requireArguments()
        if (!dictationArguments.containsKey(DICTATIONS_KEY)) {
            throw IllegalArgumentException("Bundle has no key DICTATIONS_KEY")
        }
        // The list is read back as a Serializable and cast without element checks.
        @Suppress("UNCHECKED_CAST")
        remainingDictations = dictationArguments.get(DICTATIONS_KEY) as? ArrayList<Dictation>
            ?: throw IllegalStateException("Wrong type found in Bundle for key DICTATIONS_KEY")

        val titleArguments = requireArguments()
        if (!titleArguments.containsKey(WARNING_TITLE_KEY)) {
            throw IllegalArgumentException("Bundle has no key WARNING_TITLE_KEY")
        }
        warningTitle = titleArguments.get(WARNING_TITLE_KEY) as? String
            ?: throw IllegalStateException("Wrong type found in Bundle for key WARNING_TITLE_KEY")
    }

    private fun onBackgroundClick() = dismiss()

    private fun onNewReadingClick() {
        // The dialog is dismissed before the callback runs, so the listener can open other screens
        // without this dialog on top.
        dismiss()
        newReadingClickedListener?.invoke()
    }

    private fun onCloseClick() = dismiss()

    private fun initListeners(view: View) {
        // The root view covers the background, so a tap outside the content dismisses.
        view.setOnClickListener { onBackgroundClick() }
        view.findViewById<Button>(R.id.newReading).setOnClickListener { onNewReadingClick() }
        view.findViewById<Button>(R.id.closeButton).setOnClickListener { onCloseClick() }
    }

    private fun initRecyclerView(view: View) {
        adapterWarningDialog = WarningDialogAdapter(WarningDialogItemType.DEFAULT)
        view.findViewById<MaxHeightRecyclerView>(R.id.warningDialogRecyclerView).apply {
            adapter = adapterWarningDialog
        }

        adapterWarningDialog.submitList(remainingDictations)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window exists only once the dialog is created, so the bottom-up animation is set
        // here.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimationBottomUp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are read before inflating because the list and title fill the views below.
        initArguments()

        return inflater.inflate(R.layout.item_warning_dialog, container, false).apply {
            initRecyclerView(this)
            initListeners(this)

            findViewById<TextView>(R.id.warningTitle).text = warningTitle
        }
    }

    companion object {

        private const val DICTATIONS_KEY = "DICTATIONS_KEY"
        private const val WARNING_TITLE_KEY = "WARNING_TITLE_KEY"

        val TAG: String? = ZenteToWarningDialogFragment::class.simpleName

        fun newInstance(title: String, dictations: ArrayList<Dictation>) = ZenteToWarningDialogFragment().apply {
            arguments = Bundle().apply {
                putString(WARNING_TITLE_KEY, title)
                // The list goes in as Serializable, which is why newInstance requires an
                // ArrayList.
                putSerializable(DICTATIONS_KEY, dictations)
            }
        }
    }
}
