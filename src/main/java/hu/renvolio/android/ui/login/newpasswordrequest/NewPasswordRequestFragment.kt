/*
 * Runs the forgot-password form. The view model loads the form first, and render switches between
 * the loading view, the form, the success text and the error card. It also uses
 * passwordResetEmailOnly to decide whether the partner id and POD fields show. POD changes and
 * each form render call revalidate, which enables or disables submit. onSubmitClick then reads the
 * shown fields and passes them to the view model's submit. The companion's static handlers take
 * the fragment as a parameter and reach its views through it.
 */
package hu.renvolio.android.ui.login.newpasswordrequest

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.login.flow.BackPressable
import app.passwordrequest.ErrorState
import app.passwordrequest.NewPasswordRequestInput
import app.passwordrequest.NewPasswordRequestViewModel
import app.passwordrequest.NoneState
import app.passwordrequest.PasswordRequestClickListener
import app.passwordrequest.PasswordRequestEditorListener
import app.passwordrequest.PasswordRequestState
import app.passwordrequest.SuccessState
import app.passwordrequest.loadForm
import app.passwordrequest.submit
import app.pincode.FormTextWatcher
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.dagger.getViewModelFromFactory
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.common.podinput.PODInputLayoutGroup
import hu.renvolio.android.ui.login.LoginFragment
import extensions.findNavigator
import extensions.hideKeyboard

/**
 * Forgot password: the user gives the e-mail address of the account (and, unless the server asks
 * for the e-mail only, the partner id and the POD); the server mails a new password.
 */
class NewPasswordRequestFragment : RainbowCakeFragment<PasswordRequestState, NewPasswordRequestViewModel>(), BackPressable {

    override fun getViewResource() = R.layout.fragment_new_password_request

    override fun provideViewModel() = getViewModelFromFactory()

    /**
     * Each of these looks its view up again on every read, so they work only while the fragment
     * has a view; requireView throws outside that span.
     */
    private val partnerIdInput: EonInputLayout get() = requireView().findViewById(R.id.partnerIdInputLayout)
    private val podInput: PODInputLayoutGroup get() = requireView().findViewById(R.id.podInputLayoutGroup)
    /**
     * The e-mail field is the layout's mobilePhoneNumberInputLayout view.
     */
    private val emailInput: EonInputLayout get() = requireView().findViewById(R.id.mobilePhoneNumberInputLayout)
    private val submitButton: Button get() = requireView().findViewById(R.id.submitButton)
    private val errorCardView: CommonCardView get() = requireView().findViewById(R.id.errorCardView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.toolbarTitle).setText(R.string.new_password_request_title)
        view.findViewById<ImageView>(R.id.toolbarLeftIcon).setOnClickListener(PasswordRequestClickListener(this, 2))
        submitButton.setOnClickListener(PasswordRequestClickListener(this, 0))
        view.findViewById<View>(R.id.cancelButton).setOnClickListener(PasswordRequestClickListener(this, 1))
        partnerIdInput.hint = getString(R.string.new_password_request_partner_id)
        emailInput.hint = getString(R.string.new_password_request_email)
        partnerIdInput.addTextWatcher(FormTextWatcher(this, 3))
        emailInput.addTextWatcher(FormTextWatcher(this, 3))
        // POD edits re-run the button check, so the button follows the POD group as well as the
        // text fields.
        podInput.onPODChangedListener = { revalidate() }
        emailInput.focusChangeListener = View.OnFocusChangeListener { v, hasFocus -> `setupEmailFocusListener$lambda7`(this, v, hasFocus) }
        emailInput.findViewById<TextView>(R.id.inputLayoutEditText).setOnEditorActionListener(PasswordRequestEditorListener())
        // Sets the button for the fields as they first appear, before any state has been rendered.
        revalidate()
        // The form is loaded only on first creation, so a recreated view does not start a second
        // load.
        if (savedInstanceState == null) viewModel.execute(true) { viewModel.loadForm() }
    }

    override fun render(viewState: PasswordRequestState) {
        val view = requireView()
        // NoneState counts as loading: only the loading view shows, and the form, error card and
        // success text are hidden.
        val loading = viewState is NoneState
        view.findViewById<View>(R.id.newPasswordRequestLoadingView).visibility = if (loading) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.newPasswordRequestForm).visibility =
            if (loading || viewState is SuccessState) View.GONE else View.VISIBLE
        // The error card shows alongside the form, which stays visible so the user can correct the
        // fields and send again.
        errorCardView.visibility = if (viewState is ErrorState) View.VISIBLE else View.GONE
        val successText = view.findViewById<TextView>(R.id.newPasswordRequestSuccessText)
        successText.visibility = if (viewState is SuccessState) View.VISIBLE else View.GONE
        when (viewState) {
            is NewPasswordRequestInput -> {
                // For example, passwordResetEmailOnly = true hides the partner id and POD.
                // isFullForm then returns false, and only the e-mail address decides the button.
                val fullForm = if (viewState.passwordResetEmailOnly) View.GONE else View.VISIBLE
                partnerIdInput.visibility = fullForm
                podInput.visibility = fullForm
                // isFullForm reads the visibility just set, so the button state must be recomputed
                // after it changes.
                revalidate()
            }
            is SuccessState -> successText.text = getString(R.string.new_password_request_success, viewState.email)
            is ErrorState -> {
                errorCardView.setTitle(getString(viewState.titleResId))
                // A message resource wins; without one, the raw message text from the state is
                // shown.
                errorCardView.setMessage(viewState.messageResId?.let { getString(it) } ?: viewState.message)
            }
        }
    }

    /**
     * The partner id field's visibility stands for the whole full form, because render only ever
     * switches it together with the POD group.
     */
    private fun isFullForm() = partnerIdInput.visibility == View.VISIBLE

    /** The submit button is enabled once every shown field is filled in as the server needs it. */
    fun revalidate() {
        val emailValid = LoginFragment.EMAIL_REGEX.matches(emailInput.value)
        // Only the length of the partner id is checked. For example, 9 characters keep the button
        // disabled even with a valid POD, and any 10 characters pass.
        val fullFormValid = !isFullForm() || (partnerIdInput.value.length == 10 && podInput.isValidPod())
        submitButton.isEnabled = emailValid && fullFormValid
    }

    companion object {
        @JvmStatic
        fun onSubmitClick(fragment: NewPasswordRequestFragment, view: View) {
            fragment.hideKeyboard()
            // All values are read now, before execute, so the request carries what was on screen
            // at the click.
            val full = fragment.isFullForm()
            val pod = fragment.podInput
            // In the e-mail-only form, the partner id and the four POD parts are sent as empty
            // strings.
            val partnerId = if (full) fragment.partnerIdInput.value else ""
            val pod39N = if (full) pod.pod39N else ""
            val podHUPart1 = if (full) pod.podHUPart1 else ""
            val podHUPart2 = if (full) pod.podHUPart2 else ""
            val podHUPart3 = if (full) pod.podHUPart3 else ""
            val email = fragment.emailInput.value
            fragment.viewModel.execute(true) {
                fragment.viewModel.submit(partnerId, pod39N, podHUPart1, podHUPart2, podHUPart3, email)
            }
        }

        @JvmStatic
        fun onCancelClick(fragment: NewPasswordRequestFragment, view: View) {
            // Cancel closes the keyboard before going back; the toolbar back handler below does
            // not.
            fragment.hideKeyboard()
            fragment.findNavigator()?.navigateBack()
        }

        @JvmStatic
        fun onToolbarBackClick(fragment: NewPasswordRequestFragment, view: View) {
            fragment.findNavigator()?.navigateBack()
        }

        /** The keyboard's done key closes the keyboard; the submit button sends. */
        @JvmStatic
        fun onEditorActionDone(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Returns false even for the done key, so the default editor action handling still
            // runs after the focus is cleared.
            if (actionId != EditorInfo.IME_ACTION_DONE) return false
            textView.clearFocus()
            return false
        }

        /** Leaving the e-mail field marks a malformed address. */
        @JvmStatic
        fun `setupEmailFocusListener$lambda7`(fragment: NewPasswordRequestFragment, view: View, hasFocus: Boolean) {
            // Only losing focus runs the check. An empty field or a matching address clears any
            // error, so an untouched field shows none.
            if (hasFocus) return
            val email = fragment.emailInput.value
            fragment.emailInput.error = if (email.isEmpty() || LoginFragment.EMAIL_REGEX.matches(email)) null
            else fragment.getString(R.string.login_email_help_message)
        }
    }
}
