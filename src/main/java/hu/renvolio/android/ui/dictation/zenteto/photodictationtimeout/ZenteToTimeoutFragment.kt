/*
 * Shows a timeout screen for photo dictation, backed by a ZenteToData read from the fragment's
 * arguments. onViewCreated sets up the toolbar, reads the arguments into the zenteToData field,
 * then wires the retry button. The toolbar back arrow and the back press both open the same abort
 * confirmation dialog, and confirming it finishes the host activity. Retry navigates to
 * ZenteToFragment with a copy of the data.
 */
package hu.renvolio.android.ui.dictation.zenteto.photodictationtimeout

import app.dictation3.ZenteToData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.login.flow.BackPressable
import base.ToolbarActivity
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.DictationMethod
import hu.renvolio.android.ui.dictation.abortdictationconfirmation.AbortDictationConfirmationDialogFragment
import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment
import extensions.findNavigator as requireMainViewModel
import backpress.BackPressHandler

class ZenteToTimeoutFragment : Fragment(), BackPressable, BackPressHandler {
    /**
     * Assigned only in initArguments, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var zenteToData: ZenteToData

    private fun initArguments() {
        val bundle = requireArguments()
        // A missing key raises IllegalArgumentException. A key holding null or a value of another
        // type falls through the as? cast to the elvis branch and raises IllegalStateException
        // instead.
        if (!bundle.containsKey(PHOTO_DICTATION_DATA_KEY)) {
            throw IllegalArgumentException("Bundle has no key $PHOTO_DICTATION_DATA_KEY")
        }
        zenteToData = bundle.get(PHOTO_DICTATION_DATA_KEY) as? ZenteToData
            ?: throw IllegalStateException("Wrong type found in Bundle for key $PHOTO_DICTATION_DATA_KEY")
    }

    private fun initButtons() {
        requireView().findViewById<Button>(R.id.buttonRetry).setOnClickListener {
            // If requireMainViewModel() returns null, the tap does nothing.
            requireMainViewModel()
                ?.navigateTo(
                    ZenteToFragment.newInstanceWithData(
                        zenteToData.copy(true),
                        false
                    )
                )
        }
    }

    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.textViewToolbarTitle).setText(R.string.fragment_photo_dictation_toolbar_title)

        (activity as? ToolbarActivity)?.run {
            setToolbar(requireView().findViewById(R.id.toolbar))

            requireView().findViewById<AppCompatImageView>(R.id.imageViewBackButton).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.imageViewBackButton).setImageResource(R.drawable.ic_back_button_orange)
            requireView().findViewById<AppCompatImageView>(R.id.imageViewBackButton).setOnClickListener {
                showAbortDictationConfirmationDialog()
            }
            requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.drawable.toolbar_background)
        }
    }

    private fun showAbortDictationConfirmationDialog() {
        childFragmentManager
            .takeIf {
                // If a dialog with this tag is already attached, nothing happens, so repeated back
                // presses or taps never stack a second dialog.
                it.findFragmentByTag(AbortDictationConfirmationDialogFragment.TAG) == null
            }
            ?.run {
                // Passes the total dictation count and the count returned by
                // getDictationsWithoutValue. For example, 5 dictations with 2 lacking a value pass
                // 5 and 2.
                AbortDictationConfirmationDialogFragment.newInstance(
                    zenteToData.premiseType,
                    DictationMethod.PHOTO,
                    zenteToData.dictations.size,
                    zenteToData.getDictationsWithoutValue().size,
                ).apply {
                    // Only a true result finishes the activity; false leaves this screen as it is.
                    // If the fragment is detached, activity is null and nothing happens.
                    listener = { confirmed ->
                        if (confirmed) this@ZenteToTimeoutFragment.activity?.finish()
                    }
                }.show(childFragmentManager, AbortDictationConfirmationDialogFragment.TAG)
            }
    }

    companion object {
        private const val PHOTO_DICTATION_DATA_KEY = "PHOTO_DICTATION_DATA_KEY"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_photo_dictation_timeout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar and its back button are set up before the arguments are read. Their click
        // handler reads zenteToData only when tapped.
        initToolbar()
        initArguments()
        initButtons()
    }

    /**
     * Always returns true, whether it opens a new dialog or one is already showing.
     */
    override fun onBackPressed(): Boolean {
        showAbortDictationConfirmationDialog()
        return true
    }
}
