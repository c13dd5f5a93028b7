/*
 * Drives a password-change screen with an old-password field, two new-password fields, a partner
 * card and a submit button. onViewCreated wires the toolbar, partner card, eye toggles and submit
 * handler. A submit first checks that both new passwords match, then Base64-encodes all three
 * fields and passes them, with the currently selected partner, to submitCoroutine through the view
 * model's execute. The view model then publishes PresentationState values that render maps onto
 * the form, the loading indicator, an inline error card or a full-screen error view, and a
 * PasswordRoute event opens the result screen. Partner changes reported by the hosting activity
 * reset the state or set it to loading.
 */
package hu.renvolio.android.ui.profile.password

import android.os.Build
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import base.ToolbarActivity
import app.backend.api.ApiResult
import colors.ColorResolver
import extensions.findBackNavigator
import extensions.findNavigator
import util.hide
import extensions.hideKeyboard
import util.show
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import app.password.ApiError
import app.password.Closed
import app.password.Failure
import app.password.Initial
import app.password.Loading
import app.password.PasswordChangePresentationModel
import app.password.PasswordChanged
import app.password.PasswordRoute
import app.password.PresentationState
import app.password.ProfilePasswordViewModel
import app.password.Unavailable
import app.password.submitCoroutine
import app.pincode.FormTextWatcher
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.base.OneShotEvent
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.common.EonLoadingView
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.ErrorView
import hu.renvolio.android.ui.common.partnerview.PartnerView
import hu.renvolio.android.ui.profile.password.result.ProfilePasswordResultFragment
import partner.model.PartnerViewPresentationModel

/**
 * Implements the partner-selection callbacks so that a partner change started, finished or failed
 * elsewhere is turned into a new view state for this screen.
 */
class ProfilePasswordFragment : RainbowCakeFragment<PresentationState, ProfilePasswordViewModel>(), PartnerSelectionListener {

    override fun getViewResource() = R.layout.fragment_profile_password


    /**
     * Re-reads the activity on every access, so it is null when the fragment is detached or the
     * activity does not implement PartnerSelectorHandler; every caller uses safe calls, so those
     * cases silently do nothing.
     */
    private val partnerSelectorHandler: PartnerSelectorHandler?
        get() = activity as? PartnerSelectorHandler

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only PasswordRoute is handled: it pushes the result screen and then hides the keyboard; any
     * other event is ignored.
     */
    override fun onEvent(event: OneShotEvent) {
        when (event) {
            is PasswordRoute -> {
                findNavigator()?.navigate(ProfilePasswordResultFragment())

                hideKeyboard()
            }
        }
    }

    /**
     * Resetting to Initial makes render rebind the partner card with whatever partner the handler
     * reports at that moment.
     */
    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        viewModel.viewState = Initial.INSTANCE
    }

    /**
     * Leaves the choice of state to the view model, handing it the failed result together with the
     * partner still selected.
     */
    override fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>) {
        viewModel.handleResult(errorResult, partnerSelectorHandler?.getSelectedPartner())
    }

    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        viewModel.viewState = Loading(false)
    }

    /**
     * Each init step looks views up with requireView, so it must run here, after super has the
     * view in place, and not earlier.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()

        initPartnerView()

        initPasswordRequirements()

        initSubmitButton()

        initErrorView()
    }

    /**
     * The provider is scoped to this fragment, so the same view model instance is returned while
     * the fragment's ViewModelStore lives; if there is no context, the application is not an
     * EonApplication, or the injector or factory is null, the IllegalStateException below is
     * thrown instead.
     */
    override fun provideViewModel(): ProfilePasswordViewModel {
        val application = context?.applicationContext as? EonApplication
        application?.injector?.viewModelFactory()?.let { viewModelFactory ->
            return ViewModelProvider(this, viewModelFactory)[ProfilePasswordViewModel::class.java]
        }

        throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
    }

    override fun render(viewState: PresentationState) {
        when (viewState) {
            is Loading -> {
                requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.GONE

                requireView().findViewById<NestedScrollView>(R.id.content).visibility = View.VISIBLE

                // Loading greys the button, clears its label and makes it unclickable, so taps do
                // nothing until a later state restores it.
                requireView().findViewById<Button>(R.id.password_button).setBackgroundResource(R.drawable.selector_enabled_button_grey)
                requireView().findViewById<Button>(R.id.password_button).text = null
                requireView().findViewById<Button>(R.id.password_button).isClickable = false

                requireView().findViewById<EonLoadingView>(R.id.privacyPolicyLoadingView).show()

                requireView().findViewById<CommonCardView>(R.id.errorCardView).visibility = View.GONE
            }
            is Initial -> {
                // Initial and ApiError both rebind the partner card and restore the button to its
                // enabled look, label and clickability.
                requireView().findViewById<PartnerView>(R.id.partner_view)
                    .bindPartner(partnerSelectorHandler?.getSelectedPartner())

                requireView().findViewById<Button>(R.id.password_button).setBackgroundResource(R.drawable.selector_enabled_button)
                requireView().findViewById<Button>(R.id.password_button).setText(R.string.profile_password_cta)
                requireView().findViewById<Button>(R.id.password_button).isClickable = true

                requireView().findViewById<NestedScrollView>(R.id.content).visibility = View.VISIBLE

                requireView().findViewById<CommonCardView>(R.id.errorCardView).visibility = View.GONE

                requireView().findViewById<EonLoadingView>(R.id.privacyPolicyLoadingView).visibility = View.GONE

                requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.GONE
            }
            is Closed -> {
                // Closed, Unavailable, Failure and PasswordChanged each hide the form and show the
                // full-screen error view, differing only in the ErrorType passed.
                showErrorView(ErrorType.NO_INTERNET)
            }
            is Unavailable -> {
                showErrorView(ErrorType.UNKNOWN)
            }
            is Failure -> {
                showErrorView(ErrorType.SERVER_DOWN)
            }
            is PasswordChanged -> {
                showErrorView(ErrorType.MAINTENANCE_BREAK)
            }
            is ApiError -> {
                // The card's text comes straight from the ApiError state, and it is set before the
                // card is shown below.
                requireView().findViewById<CommonCardView>(R.id.errorCardView).setMessage(viewState.message)

                requireView().findViewById<PartnerView>(R.id.partner_view)
                    .bindPartner(partnerSelectorHandler?.getSelectedPartner())

                requireView().findViewById<NestedScrollView>(R.id.content).visibility = View.VISIBLE

                requireView().findViewById<Button>(R.id.password_button).setBackgroundResource(R.drawable.selector_enabled_button)
                requireView().findViewById<Button>(R.id.password_button).setText(R.string.profile_password_cta)
                requireView().findViewById<Button>(R.id.password_button).isClickable = true

                // Scrolling by the negated offsets returns the content to its origin; for example,
                // with scrollY at 420 it calls smoothScrollBy(0, -420) and ends at 0.
                with(requireView().findViewById<NestedScrollView>(R.id.content)) {
                    smoothScrollBy(0 - scrollX, 0 - scrollY)
                }

                requireView().findViewById<EonLoadingView>(R.id.privacyPolicyLoadingView).hide()

                requireView().findViewById<CommonCardView>(R.id.errorCardView).show(true)
            }
        }
    }

    /**
     * Retrying only switches the state back to Initial, which brings the form back; no request is
     * repeated here.
     */
    private fun initErrorView() {
        requireView().findViewById<ErrorView>(R.id.errorView)
            .refreshListener = {
                viewModel.viewState = Initial.INSTANCE
            }
    }

    private fun initPartnerView() {
        requireView().findViewById<PartnerView>(R.id.partner_view).run {
            setOnClickListener { handlePartnerViewClick(it) }

            // The outline shadow colour setters exist only from API 28, so older devices keep the
            // default shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineAmbientShadowColor = ColorResolver.resolve(requireContext(), R.color.solid_black_10)
                outlineSpotShadowColor = ColorResolver.resolve(requireContext(), R.color.solid_black_10)
            }
        }
    }

    private fun initPasswordRequirements() {
        requireView().findViewById<EonInputLayout>(R.id.password_new_password_1).run {
            // The watcher is attached only to the first new-password field; the second one has no
            // watcher.
            addTextWatcher(FormTextWatcher(this@ProfilePasswordFragment, 6))
        }

        // The eye icon toggles whether the field shows its password in plain text
        requireView().findViewById<EonInputLayout>(R.id.password_old_password).run {
            iconClickedListener = {
                findViewById<AppCompatEditText>(R.id.inputLayoutEditText).run {
                    transformationMethod =
                        if (transformationMethod is PasswordTransformationMethod) null else PasswordTransformationMethod.getInstance()
                }
            }
        }

        // The new-password and confirm fields get the same mask toggle as the old-password field,
        // and each field switches on its own: a masked field becomes plain text (null
        // transformation) and a plain one becomes masked again.
        requireView().findViewById<EonInputLayout>(R.id.password_new_password_1).run {
            iconClickedListener = {
                findViewById<AppCompatEditText>(R.id.inputLayoutEditText).run {
                    transformationMethod =
                        if (transformationMethod is PasswordTransformationMethod) null else PasswordTransformationMethod.getInstance()
                }
            }
        }

        requireView().findViewById<EonInputLayout>(R.id.password_new_password_2).run {
            iconClickedListener = {
                findViewById<AppCompatEditText>(R.id.inputLayoutEditText).run {
                    transformationMethod =
                        if (transformationMethod is PasswordTransformationMethod) null else PasswordTransformationMethod.getInstance()
                }
            }
        }
    }

    private fun initSubmitButton() {
        requireView().findViewById<Button>(R.id.password_button).run {
            setOnClickListener { handleSubmitClick(it) }
        }
    }

    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.toolbar_title).setText(R.string.profile_menu_password)

        (activity as? ToolbarActivity ?: return).run {
            setToolbar(requireView().findViewById(R.id.toolbar))
        }

        requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).run {
            visibility = View.VISIBLE

            setImageResource(R.drawable.ic_arrow_back)

            setOnClickListener { handleToolbarBackClick(it) }
        }

        requireView().findViewById<AppCompatImageView>(R.id.toolbarRightIcon).run {
            visibility = View.GONE
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            setBackgroundResource(R.drawable.view_toolbar_background)
        }
    }

    /**
     * Only opens the selector; the outcome arrives later through the PartnerSelectionListener
     * callbacks above.
     */
    private fun handlePartnerViewClick(view: View) {
        partnerSelectorHandler?.openPartnerSelector()
    }

    /**
     * Nothing is sent unless the two new passwords match. The partner is read at click time, and
     * each field's text is UTF-8 encoded and then Base64-encoded with Base64.DEFAULT, which adds a
     * trailing newline, so "abc" is sent as "YWJj\n".
     */
    private fun handleSubmitClick(view: View) {
        if (validateForm()) {
            val partner = partnerSelectorHandler?.getSelectedPartner()
            with(viewModel) {
                execute(true) {
                    submitCoroutine(
                        viewModel,
                        PasswordChangePresentationModel(
                            Base64.encodeToString(requireView().findViewById<EonInputLayout>(R.id.password_old_password).findViewById<AppCompatEditText>(R.id.inputLayoutEditText).text.toString().toByteArray(Charsets.UTF_8), Base64.DEFAULT),
                            Base64.encodeToString(requireView().findViewById<EonInputLayout>(R.id.password_new_password_1).findViewById<AppCompatEditText>(R.id.inputLayoutEditText).text.toString().toByteArray(Charsets.UTF_8), Base64.DEFAULT),
                            Base64.encodeToString(requireView().findViewById<EonInputLayout>(R.id.password_new_password_2).findViewById<AppCompatEditText>(R.id.inputLayoutEditText).text.toString().toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                        ),
                        partner
                    )
                }
            }
        }
    }

    /**
     * Goes back through the back navigator first and then hides the keyboard, so the keyboard
     * closes even if no navigator is found.
     */
    private fun handleToolbarBackClick(view: View) {
        findBackNavigator()?.back()
        hideKeyboard()
    }

    /**
     * Compares only the two new-password fields; the old password is not checked, and two empty
     * fields count as a match. For example, "secret1" against "secret2" puts the mismatch message
     * on the confirm field and returns false, while a later matching pair clears that message and
     * returns true.
     */
    private fun validateForm(): Boolean {
        val newPassword1 = requireView().findViewById<EonInputLayout>(R.id.password_new_password_1).findViewById<AppCompatEditText>(R.id.inputLayoutEditText).text.toString()
        val newPassword2 = requireView().findViewById<EonInputLayout>(R.id.password_new_password_2).findViewById<AppCompatEditText>(R.id.inputLayoutEditText).text.toString()

        return if (newPassword1 != newPassword2) {
            requireView().findViewById<EonInputLayout>(R.id.password_new_password_2)
                .error = getString(R.string.profile_password_new_password_not_match)
            false
        } else {
            requireView().findViewById<EonInputLayout>(R.id.password_new_password_2).error = null
            true
        }
    }

    /**
     * Hides the form, the error card and the loading indicator, shows the full-screen error view
     * with the given type, and restores the button so it is ready when the form comes back.
     */
    private fun showErrorView(type: ErrorType) {
        requireView().findViewById<NestedScrollView>(R.id.content).visibility = View.GONE

        requireView().findViewById<CommonCardView>(R.id.errorCardView).visibility = View.GONE

        requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.errorView).setType(type)

        requireView().findViewById<Button>(R.id.password_button).setBackgroundResource(R.drawable.selector_enabled_button)
        requireView().findViewById<Button>(R.id.password_button).setText(R.string.profile_password_cta)
        requireView().findViewById<Button>(R.id.password_button).isClickable = true

        requireView().findViewById<EonLoadingView>(R.id.privacyPolicyLoadingView).visibility = View.GONE
        requireView().findViewById<CommonCardView>(R.id.errorCardView).visibility = View.GONE
    }

    companion object {
        // The screen's clicks for the merged click listener (PasswordVisibilityClickListener).

        @JvmStatic
        fun handleToolbarBackClick(fragment: ProfilePasswordFragment, view: View) = fragment.handleToolbarBackClick(view)

        @JvmStatic
        fun handleSubmitClick(fragment: ProfilePasswordFragment, view: View) = fragment.handleSubmitClick(view)

        @JvmStatic
        fun handlePartnerViewClick(fragment: ProfilePasswordFragment, view: View) = fragment.handlePartnerViewClick(view)
    }
}
