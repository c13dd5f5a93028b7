/*
 * Shows a dialog that loads the partner list through PartnerViewModel and lets the user pick one.
 * The base class turns view-model states into render calls, and render uses a type check to send
 * each state to a private overload that sets the visibility of the list, hint, loading indicator,
 * progress text and error view. Loading is requested each time the view state is restored. A click
 * on a row goes through the adapter to onPartnerClicked, which hands the partner to a parent
 * fragment or activity that implements PartnerSelectorHandler and then closes the dialog. adapter
 * is created in onCreateView and must exist before content is rendered.
 */
package hu.renvolio.android.ui.main.partnerselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import partnerselection.PartnerContentViewState
import partnerselection.PartnerErrorViewState
import partnerselection.PartnerLoadingViewState
import partnerselection.PartnerLoginNeededViewState
import partnerselection.PartnerMaintenanceViewState
import partnerselection.PartnerNoInternetViewState
import partnerselection.PartnerRowStyle
import partnerselection.PartnerSelectorAdapter
import app.partner.state.PartnerSelectorHandler
import partnerselection.PartnerSelectorListener
import partnerselection.PartnerServerDownViewState
import partnerselection.PartnerUnknownViewState
import app.partner.state.PartnerViewModel
import partnerselection.PartnerViewState
import partner.model.PartnerViewPresentationModel
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.BaseDialogFragment
import hu.renvolio.android.ui.common.EonLoadingView
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.ErrorView
import hu.renvolio.android.ui.common.MaxHeightRecyclerView

class PartnerSelectorDialogFragment : BaseDialogFragment<PartnerViewState, PartnerViewModel>(), PartnerSelectorListener {

    override fun getViewResource(): Int = R.layout.dialog_partner_selector

    /**
     * Gets the factory from the application's injector. If the application is not an
     * EonApplication, or the injector or factory is null, this throws IllegalStateException
     * instead of returning a view model.
     */
    override fun provideViewModel(): PartnerViewModel =
            (requireContext().applicationContext as? EonApplication)?.injector?.viewModelFactory()?.let { factory ->
                ViewModelProviders.of(this, factory).get(PartnerViewModel::class.java)
            }
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")

    /**
     * Created in initRecyclerView. Rendering content before onCreateView has run would hit an
     * uninitialized property.
     */
    private lateinit var adapter: PartnerSelectorAdapter


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Called on every view-state restore, including after recreation, so each time a fresh
        // load is requested with firstTime = true.
        viewModel.loadPartners(firstTime = true)
    }

    override fun render(viewState: PartnerViewState) {
        // Inside each branch the state is smart-cast, so the call resolves to the matching private
        // overload below rather than back to this method.
        when (viewState) {
            is PartnerLoadingViewState -> render(viewState)
            is PartnerContentViewState -> render(viewState)
            is PartnerNoInternetViewState -> render(viewState)
            is PartnerMaintenanceViewState -> render(viewState)
            is PartnerServerDownViewState -> render(viewState)
            is PartnerLoginNeededViewState -> render(viewState)
            is PartnerUnknownViewState -> render(viewState)
            is PartnerErrorViewState -> render(viewState)
        }
    }

    private fun render(viewState: PartnerLoadingViewState) {
        // All lookups use view?., so a state that arrives after the view is gone changes nothing.
        view?.findViewById<MaxHeightRecyclerView>(R.id.partnerList)?.visibility = View.GONE
        view?.findViewById<View>(R.id.hintTV)?.visibility = View.GONE
        view?.findViewById<EonLoadingView>(R.id.loading)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.progressTV)?.visibility = View.VISIBLE

        view?.findViewById<ErrorView>(R.id.errorView)?.visibility = View.GONE
    }

    private fun render(viewState: PartnerContentViewState) {
        view?.findViewById<MaxHeightRecyclerView>(R.id.partnerList)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.hintTV)?.visibility = View.VISIBLE
        view?.findViewById<EonLoadingView>(R.id.loading)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.progressTV)?.visibility = View.GONE

        view?.findViewById<ErrorView>(R.id.errorView)?.visibility = View.GONE

        // The list is replaced by the model's list on each content state.
        adapter.submitList(viewState.partnerViewPresentationModels)
    }

    /**
     * These five states differ only in the ErrorType they pass to showErrorView.
     */
    private fun render(viewState: PartnerNoInternetViewState) {
        showErrorView(ErrorType.NO_INTERNET)
    }

    private fun render(viewState: PartnerMaintenanceViewState) {
        showErrorView(ErrorType.MAINTENANCE_BREAK)
    }

    private fun render(viewState: PartnerServerDownViewState) {
        showErrorView(ErrorType.SERVER_DOWN)
    }

    private fun render(viewState: PartnerLoginNeededViewState) {
        showErrorView(ErrorType.LOGIN_NEEDED)
    }

    private fun render(viewState: PartnerUnknownViewState) {
        showErrorView(ErrorType.UNKNOWN)
    }

    private fun render(viewState: PartnerErrorViewState) {
        view?.findViewById<MaxHeightRecyclerView>(R.id.partnerList)?.visibility = View.GONE
        view?.findViewById<View>(R.id.hintTV)?.visibility = View.GONE
        view?.findViewById<EonLoadingView>(R.id.loading)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.progressTV)?.visibility = View.GONE

        // The layout matches showErrorView; only the way the error text is set differs.
        view?.findViewById<ErrorView>(R.id.errorView)?.visibility = View.VISIBLE

        // This state passes the server's message to the error view; the typed error states use setType
        // instead.
        view?.findViewById<ErrorView>(R.id.errorView)?.showError(viewState.message)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog's window exists by this point. If no dialog is shown, the null check skips
        // the animation.
        dialog?.window?.setWindowAnimations(R.style.DialogSlideAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle affects the dialog only if it runs before the dialog is created, which is why
        // it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PartnerSelectorDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the base class returns no view, neither the list nor the listeners are set up.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
            ?: return null

        // The adapter is created here, before any render call that would use it.
        initRecyclerView(rootView)
        initListeners(rootView)

        return rootView

    }

    private fun initListeners(view: View) {
        // A tap on the root view that no child consumes, such as outside the list, closes the
        // dialog without a selection.
        view.setOnClickListener { dismiss() }
    }

    private fun initRecyclerView(view: View) {
        // The dialog is the adapter's listener, so row clicks arrive in onPartnerClicked.
        adapter = PartnerSelectorAdapter(PartnerRowStyle).also {
            it.listener = this
        }

        view.findViewById<MaxHeightRecyclerView>(R.id.partnerList)
            .apply { adapter = this@PartnerSelectorDialogFragment.adapter }
    }

    /**
     * If both the parent fragment and the activity implement the handler, both receive the
     * partner, fragment first. If neither does, the dialog just closes.
     */
    override fun onPartnerClicked(partner: PartnerViewPresentationModel) {
        (parentFragment as? PartnerSelectorHandler)?.selectPartner(partner)
        (activity as? PartnerSelectorHandler)?.selectPartner(partner)
        this.dismiss()
    }

    companion object {
        /**
         * Nullable because simpleName can be null.
         */
        @JvmField
        val TAG: String? = PartnerSelectorDialogFragment::class.simpleName

        /** The close button: the dialog goes away without a partner change. */
        @JvmStatic
        fun onCloseClick(fragment: PartnerSelectorDialogFragment, view: View?) = fragment.dismiss()
    }

    /**
     * Hides the content and loading views, then shows the error view with a predefined type
     * instead of a message.
     */
    private fun showErrorView(errorType: ErrorType) {
        view?.findViewById<MaxHeightRecyclerView>(R.id.partnerList)?.visibility = View.GONE
        view?.findViewById<View>(R.id.hintTV)?.visibility = View.GONE
        view?.findViewById<EonLoadingView>(R.id.loading)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.progressTV)?.visibility = View.GONE

        view?.findViewById<ErrorView>(R.id.errorView)?.visibility = View.VISIBLE

        view?.findViewById<ErrorView>(R.id.errorView)?.setType(errorType)
    }

}
