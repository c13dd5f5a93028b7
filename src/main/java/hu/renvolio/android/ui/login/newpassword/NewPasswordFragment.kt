/*
 * Shows a change-password form whose old password comes from the fragment arguments, and renders
 * NewPasswordViewState values from an injected NewPasswordViewModel. onViewCreated reads the
 * arguments first. It then wires the toolbar, the password fields, the submit button and the error
 * view to listener objects, each built with this fragment and an integer. On submit, the form is
 * checked locally and then a SubmitNewPasswordAction is run through the view model. A
 * NavigateToResultEvent from the view model moves on to NewPasswordResultFragment.
 */
package hu.renvolio.android.ui.login.newpassword

import base.ToolbarActivity
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.base.OneShotEvent
import app.login.flow.BackPressable
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.login.newpassword.result.NewPasswordResultFragment
import kotlinx.android.synthetic.main.fragment_new_password.*
import extensions.Navigation as FragmentNavigation
import extensions.findNavigator
import newpassword.ApiErrorState
import newpassword.MaintenanceState
import newpassword.NavigateToResultEvent
import newpassword.NewPasswordFormState
import hu.renvolio.android.data.network.model.password.ChangePasswordRequest
import newpassword.NewPasswordViewModel
import newpassword.NewPasswordViewState
import newpassword.NoInternetState
import newpassword.PasswordFieldIconClickListener
import newpassword.ServerDownState
import newpassword.SubmitNewPasswordAction
import newpassword.SubmitOrBackClickListener
import newpassword.UnknownErrorState
import app.pincode.FormTextWatcher

class NewPasswordFragment : RainbowCakeFragment<NewPasswordViewState, NewPasswordViewModel>(), BackPressable {

    /**
     * Set only by initArguments, so reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException; that is why initArguments is called before the other
     * setup steps.
     */
    private lateinit var oldPassword: String

    override fun getViewResource(): Int {
        return R.layout.fragment_new_password
    }

    override fun provideViewModel(): NewPasswordViewModel {
        // The safe cast yields null when the application is not an EonApplication, and the elvis
        // below then throws, so the view model cannot be built without that application class and
        // its injector.
        val application = context?.applicationContext as? EonApplication
        val viewModelFactory = application?.injector?.viewModelFactory()
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes of this fragment.
        return ViewModelProvider(this, viewModelFactory).get(NewPasswordViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initArguments()
        initToolbar()
        initPasswordRequirements()
        initSubmitButton()
        initErrorView()
    }

    private fun initArguments() {
        val arguments = requireArguments()
        // There are two distinct failures: a missing key throws IllegalArgumentException, while a
        // key holding a non-String or null value throws IllegalStateException.
        if (!arguments.containsKey(KEY_OLD_PASSWORD)) {
            throw IllegalArgumentException("Bundle has no key $KEY_OLD_PASSWORD")
        }
        oldPassword = arguments.get(KEY_OLD_PASSWORD) as? String
            ?: throw IllegalStateException("Wrong type found in Bundle for key $KEY_OLD_PASSWORD")
    }

    private fun initErrorView() {
        errorView.refreshListener = PasswordFieldIconClickListener(this, 0)
    }

    private fun initPasswordRequirements() {
        newPassword.addTextWatcher(FormTextWatcher(this, 2))
        newPassword.iconClickedListener = PasswordFieldIconClickListener(this, 1)
        newPasswordConfirm.iconClickedListener = PasswordFieldIconClickListener(this, 2)
    }

    private fun initSubmitButton() {
        submitButton.setOnClickListener(SubmitOrBackClickListener(this, 0))
    }

    private fun initToolbar() {
        mainToolbarCenterText.text = getString(R.string.nav_change_password)
        // When the host activity is not a ToolbarActivity, the method stops here. The title is
        // still set, but the back icon, its listener, the hidden right icon and the gradient
        // background are not applied.
        val toolbarActivity = activity as? ToolbarActivity ?: return
        toolbarActivity.setSupportActionBar(mainToolbar)
        with(toolbarLeftIcon) {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener(SubmitOrBackClickListener(this@NewPasswordFragment, 1))
        }
        toolbarRightIcon.visibility = View.GONE
        mainToolbar.setBackgroundResource(R.drawable.shape_toolbar_linear_gradient)
    }

    /**
     * Each state toggles visibility between formFields and errorView; a state matching no branch
     * leaves the screen exactly as it was.
     */
    override fun render(viewState: NewPasswordViewState) {
        when {
            // LOADING keeps the form visible but shows the loading view and clears the button
            // label and clickability, so taps on the button are ignored while the request runs.
            viewState == NewPasswordFormState.LOADING -> {
                errorView.visibility = View.GONE
                formFields.visibility = View.VISIBLE
                privacyPolicyLoadingView.visibility = View.VISIBLE
                submitButton.setBackgroundResource(R.drawable.button_background_secondary)
                submitButton.text = null
                submitButton.isClickable = false
            }

            // READY undoes every change LOADING made, restoring the primary background, the label
            // and clickability.
            viewState == NewPasswordFormState.READY -> {
                errorView.visibility = View.GONE
                privacyPolicyLoadingView.visibility = View.GONE
                formFields.visibility = View.VISIBLE
                submitButton.setBackgroundResource(R.drawable.button_background_primary)
                submitButton.text = getString(R.string.nav_change_password)
                submitButton.isClickable = true
            }

            viewState is NoInternetState -> {
                showErrorView(ErrorType.NO_INTERNET)
            }
            viewState is MaintenanceState -> {
                showErrorView(ErrorType.MAINTENANCE_BREAK)
            }
            viewState is ServerDownState -> {
                showErrorView(ErrorType.SERVER_DOWN)
            }
            viewState is UnknownErrorState -> {
                showErrorView(ErrorType.UNKNOWN)
            }

            // The message is shown as delivered in the state, unlike the branches above, which map
            // to a fixed ErrorType.
            viewState is ApiErrorState -> {
                showApiError(viewState.message)
            }
        }
    }

    private fun showApiError(message: String) {
        formFields.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        errorView.showError(message)
    }

    private fun showErrorView(type: ErrorType) {
        formFields.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        errorView.setType(type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only NavigateToResultEvent is handled; any other event is ignored.
     */
    override fun onEvent(event: OneShotEvent) {
        when (event) {
            is NavigateToResultEvent -> {
                // Navigation is skipped when no navigator is found.
                findNavigator()?.navigateTo(NewPasswordResultFragment())
            }
        }
    }

    /**
     * Compares the two field values exactly and case-sensitively. For example, "Abc123" and
     * "abc123" differ, so the confirm field gets the error text and false is returned; matching
     * values clear any earlier error.
     */
    private fun validateForm(): Boolean {
        return if (newPasswordConfirm.value.equals(newPassword.value).not()) {
            newPasswordConfirm.error = getString(R.string.new_password_error_in_confirm)
            false
        } else {
            newPasswordConfirm.error = null
            true
        }
    }

    companion object {
        private const val KEY_OLD_PASSWORD = "KEY_OLD_PASSWORD"

        @JvmStatic
        fun onToolbarBackClicked(fragment: NewPasswordFragment, view: View) {
            FragmentNavigation.findNavigator(fragment)?.navigateBack()
        }

        @JvmStatic
        fun onSubmitButtonClicked(fragment: NewPasswordFragment, view: View) {
            // A mismatch stops here: no request is sent and the error stays on the confirm field.
            if (fragment.validateForm()) {
                // The old and new passwords are sent Base64-encoded
                fragment.viewModel.execute(true) {
                    // Each value is encoded from its UTF-8 bytes with Base64.DEFAULT, which wraps
                    // long output and appends a line break, so "abc" is sent as "YWJj" followed by
                    // a newline. The request fields are passed in the order old, new, then
                    // confirm.
                    SubmitNewPasswordAction(
                        fragment.viewModel,
                        ChangePasswordRequest(
                            Base64.encodeToString(fragment.oldPassword.toByteArray(), Base64.DEFAULT),
                            Base64.encodeToString(fragment.newPassword.value.toByteArray(), Base64.DEFAULT),
                            Base64.encodeToString(fragment.newPasswordConfirm.value.toByteArray(), Base64.DEFAULT)
                        )
                    ).run()
                }
            }
        }
    }
}
