/*
 * A full-screen dialog lists the premises from the shared agreement view model's ReadyState, and
 * tapping one asks that view model to load the agreement for it before the dialog closes.
 * onCreateView builds the recycler adapter and a tap-to-dismiss listener on the root view. render
 * fills the adapter for ReadyState and ignores every other state. Because the view model comes
 * from the parent fragment's scope, a premise picked here changes the state the parent renders.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement.premiseselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import coroutines.Jobs as BlockingRunner
import adapter.ItemDefinition as ItemInflater
import extensions.FooterRowBinder
import extensions.PremiseRowBinder
import app.model.ServiceProvider
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.BaseDialogFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementState
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementViewModel
import hu.renvolio.android.ui.dictation.photodictationagreement.ReadyState
import kotlinx.android.synthetic.main.view_photo_dictation_agreement_premise_selector.view.*
import listitems.ItemBinder
import listitems.ItemInitializer
import listitems.ItemViewFactory
import placeholder.PlaceholderItem
import premises.ItemClickState
import premises.PremiseItem
import recycler.BillingRecyclerAdapter
import adapter.ListItem
import placeholder.PlaceholderItem as SpacerItem

class PremiseSelectorDialogFragment : BaseDialogFragment<ZenteToAgreementState, ZenteToAgreementViewModel>(),
    ItemClickState {

    /**
     * Stays null until onCreateView builds it, and render skips the list while it is null.
     */
    private var adapter: BillingRecyclerAdapter? = null

    companion object {
        @JvmField
        val TAG: String? =
            PremiseSelectorDialogFragment::class.simpleName

        /** A tap outside the list closes the dialog, for click listeners given the dialog. */
        @JvmStatic
        fun onCloseClick(fragment: PremiseSelectorDialogFragment, view: View?) = fragment.dismiss()
    }

    override fun render(viewState: ZenteToAgreementState) {

        when (viewState) {

            is ReadyState -> {
                adapter?.apply {

                    val items = mutableListOf<ListItem>()

                    // Each premise becomes four rows: a 16 gap, the premise, an 8 gap and a
                    // spacer, so two premises give eight rows. An empty premise list clears the
                    // adapter.
                    for (item in viewState.premises) {
                        items.addAll(listOf(
                            PlaceholderItem(16),
                            item,
                            PlaceholderItem(8),
                            SpacerItem()
                        ))
                    }

                    adapter?.setItems(items)
                }
            }
        }
    }

    override fun onPremiseSelected(premise: PremiseItem) {
        viewModel.run {
            // The selection only starts a load when the shared state is ReadyState, because the
            // load needs that state's partner. In any other state the dialog just closes.
            val premiseId = premise.premiseId
            (state.value as? ReadyState)?.let { readyState ->
                job?.let { BlockingRunner.cancel(it) }
                loadAgreement(readyState.partner, premiseId, false)
            }
        }
        // Runs whether or not a load was started.
        dismiss()
    }

    private fun initListeners(view: View) {
        // Taps on the root view that no row handles close the dialog, the same as onCloseClick.
        view.setOnClickListener { dismiss() }
    }

    private fun initRecyclerView(view: View) {

        // The premise row binder gets this fragment as its click handler, so row taps reach
        // onPremiseSelected.
        adapter =
            BillingRecyclerAdapter(
                PremiseRowBinder.create(this),
                ItemInflater(R.layout.view_premise_selector_selected_premise_item,
                    ItemBinder, ItemInitializer, ItemViewFactory),
                ServiceProvider.delegate(),
                FooterRowBinder.provideDelegate()
            )
        view.contentRecyclerView.adapter = adapter
    }

    override fun getViewResource(): Int = R.layout.view_photo_dictation_agreement_premise_selector

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

            // The window animation is set here because the dialog and its window exist by this
            // point in the lifecycle.
            dialog?.window?.setWindowAnimations(R.style.DialogAnimationSlideBottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, for it to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super inflates getViewResource's layout. If that returns null, no adapter or listeners
        // are set up.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        view?.apply {
            initRecyclerView(this)
            initListeners(this)
        }

        return view
    }

    // The view model is shared with the parent fragment
    override fun provideViewModel(): ZenteToAgreementViewModel {
        val application = requireContext().applicationContext as? EonApplication
        // Throws when the application is not an EonApplication or has no injector.
        val viewModelFactory = application?.injector?.viewModelFactory()
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
        // parentFragment is only non-null when the dialog was added through a parent's child
        // fragment manager. Otherwise this throws.
        val parent = parentFragment ?: throw IllegalStateException("No parent Fragment")
        return ViewModelProviders.of(parent, viewModelFactory).get(ZenteToAgreementViewModel::class.java)
    }
}
