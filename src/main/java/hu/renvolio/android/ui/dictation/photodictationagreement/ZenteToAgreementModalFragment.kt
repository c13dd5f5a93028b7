/*
 * Adapts the agreement fragment to a modal shown during a reading. It shows a loading page in the
 * view flipper, hides the partner view, the premise row and the divider, and gives the toolbar a
 * back arrow. Both that arrow and handleAbortClick go through
 * showAbortDictationConfirmationDialog. That dialog asks before leaving only when a ready state
 * exists. Every other view state is drawn by the parent's render.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement

import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import base.ToolbarActivity
import backpress.BackPressHandler
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.DictationMethod
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.common.partnerview.PartnerView
import hu.renvolio.android.ui.dictation.abortdictationconfirmation.AbortDictationConfirmationDialogFragment
import app.login.flow.BackPressable
import extensions.Navigation as FragmentNavigation

class ZenteToAgreementModalFragment : ZenteToAgreementFragment(), BackPressable, BackPressHandler {

    companion object
    {
        /** The modal agreement of a premise, opened while a reading is under way. */
        fun newInstance(premiseId: String, type: ServiceType): ZenteToAgreementModalFragment =
            ZenteToAgreementModalFragmentFactory.newInstance(premiseId, type)

        /** The toolbar's back arrow asks before aborting, for click listeners given the fragment. */
        @JvmStatic
        fun handleAbortClick(fragment: ZenteToAgreementModalFragment, view: View?) = fragment.showAbortDictationConfirmationDialog()
    }

    override fun render(viewState: ZenteToAgreementState) {
        when (viewState) {
            is LoadingState -> {
                // Index 1 selects the flipper's second child, the loading page.
                requireView().findViewById<ViewFlipper>(R.id.photo_dictation_agreement_modal_viewFlipper).displayedChild = 1
                val backgroundText: TextView = requireView().findViewById(R.id.photo_dictation_agreement_modal_loadingText)
                backgroundText.setText(R.string.common_loading_message)
            }

            else  -> {
                super.render(viewState)
            }
        }
    }

    override fun initPartnerView() {
        val partnerView: PartnerView = requireView().findViewById(R.id.photo_dictation_agreement_modal_partnerView)
        // In the modal the partner view is only hidden; nothing here fills it.
        partnerView.visibility = View.GONE
    }

    override fun initToolbar() {
        val toolbar = requireView().findViewById<TextView>(R.id.photo_dictation_agreement_modal_toolbarTitle)
        toolbar.setText(R.string.common_quick_meter_readings)

        val activity = activity
        // The toolbar, back arrow and background are set only when the host activity is a
        // ToolbarActivity; otherwise only the title text changes.
        if (activity is ToolbarActivity) {
            activity.setToolbar(requireView().findViewById(R.id.photo_dictation_agreement_modal_toolbar))

            requireView().findViewById<AppCompatImageView>(R.id.photo_dictation_agreement_modal_leftIcon).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.photo_dictation_agreement_modal_leftIcon)
                .setImageResource(R.drawable.icon_arrow_back)
            requireView().findViewById<AppCompatImageView>(R.id.photo_dictation_agreement_modal_leftIcon).setOnClickListener {
                showAbortDictationConfirmationDialog()
            }

            requireView().findViewById<Toolbar>(R.id.photo_dictation_agreement_modal_toolbar).setBackgroundResource(R.drawable.bgr_appbar)
        }
    }


    override fun initViews() {
        // The parent's setup runs first, so hiding the premise row and divider afterwards keeps
        // them hidden even if the parent showed them.
        super.initViews()

        val simplePremiseRow: View = requireView().findViewById(R.id.photo_dictation_agreement_modal_simplePremiseRow)
        simplePremiseRow.visibility = View.GONE
        val premiseDividerView: View = requireView().findViewById(R.id.photo_dictation_agreement_modal_premiseDividerView)
        premiseDividerView.visibility = View.GONE
    }

    /**
     * Returns false for every back press, with no handling of its own.
     */
    override fun onBackPressed(): Boolean = false

    fun showAbortDictationConfirmationDialog() {
        // The tag lookup stops a second dialog from opening while one is already attached.
        if (childFragmentManager.findFragmentByTag(AbortDictationConfirmationDialogFragment.TAG) == null) {
            // Without a ready state there is no meter count for the dialog, so the fragment
            // navigates back at once without asking.
            val state = viewModel.state.value as? ReadyState
            if (state != null) {
                // The same meter count is passed for both count arguments.
                val dialog = AbortDictationConfirmationDialogFragment.newInstance(type, DictationMethod.PHOTO, state.numberOfMeters, state.numberOfMeters)
                // Navigation happens only on confirmation. If no back navigator is found, the safe
                // call skips it.
                dialog.listener = { confirmed ->
                    if (confirmed) FragmentNavigation.findBackNavigator(this@ZenteToAgreementModalFragment)?.navigateBack()
                }
                dialog.show(childFragmentManager, AbortDictationConfirmationDialogFragment.TAG)
            } else {
                FragmentNavigation.findBackNavigator(this)?.navigateBack()
            }
        }
    }
}
