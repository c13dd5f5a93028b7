/*
 * Drives a login screen: it checks the email and password fields, starts the login flow, and shows
 * the view model's states on a button, a loading view and an error card. When the fragment is
 * created it starts recaptcha client setup, and each time its view is created it connects the
 * input listeners again. A login click reads both fields and runs LoginFlowCoroutine. The result
 * comes back either as a view state for render or as a LoggedInEvent for onEvent, which opens the
 * next screen. revalidate and revalidateSilently set the button's enabled state, and the text
 * watchers and focus listener are given this fragment.
 */
package hu.renvolio.android.ui.login

import analytics.firebaseAnalytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import base.ToolbarActivity
import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.dagger.getViewModelFromFactory
import hu.renvolio.android.R
import hu.renvolio.android.ui.login.newpassword.NewPasswordFragment
import hu.renvolio.android.ui.login.newpasswordrequest.NewPasswordRequestFragment
import hu.renvolio.android.ui.login.onboarding.OnboardingFragment
import hu.renvolio.android.ui.main.MainActivity
import kotlinx.android.synthetic.main.fragment_login.*
import app.login.recaptcha.EmailTextWatcher
import app.login.recaptcha.ErrorState
import app.login.recaptcha.LoadingState
import app.login.recaptcha.LoginFlowCoroutine
import app.login.recaptcha.LoginListener
import app.login.recaptcha.LoginViewModel
import app.login.recaptcha.LoginViewState
import app.login.recaptcha.LoggedInEvent
import app.login.recaptcha.PasswordTextWatcher
import app.login.recaptcha.PrefilledState
import app.login.recaptcha.RecaptchaClientInitCoroutine
import app.login.recaptcha.ValidationFocusListener
import app.login.flow.BackPressable
import extensions.findNavigator
import util.hide
import extensions.hideKeyboard
import util.show
import timber.log.Timber

class LoginFragment: RainbowCakeFragment<LoginViewState, LoginViewModel>(), BackPressable {
    companion object {
        // Matched case-insensitively
        @JvmField
        val EMAIL_REGEX = Regex(
            "^(([^<>()\\[\\]\\\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\\\.,;:\\s@\"]+)*)|(\".+\"))@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$",
            RegexOption.IGNORE_CASE
        )
    }

    private var listener: LoginListener? = null

    /**
     * These are fields, so they live longer than the view. onDestroyView detaches them and
     * initViews attaches them to each new view.
     */
    private val passwordTextWatcher: PasswordTextWatcher = PasswordTextWatcher(this)
    private val emailTextWatcher: EmailTextWatcher = EmailTextWatcher(this)
    private val validationFocusChangeListener: ValidationFocusListener = ValidationFocusListener(this)

    override fun getViewResource() = R.layout.fragment_login

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This stays null if the host does not implement LoginListener, and then the onboarding or
        // dashboard call in onEvent does nothing.
        listener = context as? LoginListener
    }

    override fun provideViewModel() = getViewModelFromFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        // Runs once per fragment instance, before any login attempt can start from a click.
        viewModel.execute(true) { RecaptchaClientInitCoroutine(viewModel, application).run() }
    }

    override fun onDestroyView() {
        loginInputEmail.removeTextWatcher(emailTextWatcher)
        loginInputPassword.removeTextWatcher(passwordTextWatcher)
        loginInputEmail.focusChangeListener = null
        loginInputPassword.focusChangeListener = null

        super.onDestroyView()
    }

    /**
     * Only LoggedInEvent is handled, and any other event is ignored.
     */
    override fun onEvent(event: OneShotEvent) {
        if (event is LoggedInEvent) {
            Timber.d("name=login;parameters=${null}")
            firebaseAnalytics.logEvent("login", null)
            // An account that needs its password set gets NewPasswordFragment, which receives the
            // password just used under KEY_OLD_PASSWORD.
            if (event.isPasswordInit) {
                findNavigator()?.add(
                    NewPasswordFragment().apply {
                        arguments = Bundle().apply {
                            putString("KEY_OLD_PASSWORD", event.oldPassword)
                        }
                    }
                )
            } else {
                listener?.openOnboardingOrDashboard()
            }
            // Undoes the ADJUST_NOTHING mode set in onViewCreated before leaving the screen.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initViews()
        activity?.window
            ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * Only ErrorState is logged to analytics here. The other states go straight to their
     * overloads.
     */
    override fun render(viewState: LoginViewState) {
        return when (viewState) {
            is PrefilledState -> render(viewState)
            is LoadingState -> render(viewState)
            is ErrorState -> {
                Timber.d("name=login_failed;parameters=${null}")
                firebaseAnalytics.logEvent("login_failed", null)
                render(viewState)
            }
        }
    }

    private fun render(viewState: PrefilledState) {
        // A null field keeps whatever the user has already typed.
        viewState.email?.let {
            loginInputEmail.value = it
        }
        viewState.password?.let {
            loginInputPassword.value = it
        }
        loginButton.setBackgroundResource(R.drawable.button)
        loginButton.setText(R.string.auth_login_button)
        loginButton.isClickable = true
        loginLoadingView.hide()
    }

    private fun render(viewState: LoadingState) {
        loginButton.setBackgroundResource(R.drawable.button_disabled)
        // The loading view takes the button's place, so the label is cleared and clicks are
        // blocked until another state arrives.
        loginButton.text = null
        loginButton.isClickable = false
        loginInputEmail.error = null
        loginInputPassword.error = null
        loginLoadingView.show()
        errorCardView.hide(true)
    }

    private fun render(viewState: ErrorState) {
        // Reuses the prefilled rendering to restore the typed values and the active button, then
        // adds the error on top.
        render(PrefilledState(viewState.email, viewState.password))
        errorCardView.show(true)
        errorCardView.setTitle(
            viewState.titleRes?.let { getString(it) }
        )
        // A message resource wins over the raw message text. If both are null, the message is
        // null.
        errorCardView.setMessage(
            viewState.messageRes?.let { getString(it) }
                ?: viewState.message
        )
        // A non-null blank error puts both fields into an error state without showing any text
        // under them.
        loginInputEmail.error = " "
        loginInputPassword.error = " "
    }

    private fun initToolbar() {
        centeredToolbarTitle.setText(R.string.login_toolbar_title)
        (activity as? ToolbarActivity)?.setToolbar(loginToolbar)
    }

    private fun initViews() {
        loginButton.setOnClickListener { v -> onLoginClick(v) }
        loginInputEmail.addTextWatcher(emailTextWatcher)
        loginInputPassword.addTextWatcher(passwordTextWatcher)
        loginInputEmail.focusChangeListener = validationFocusChangeListener
        loginInputPassword.focusChangeListener = validationFocusChangeListener
        // Clearing the password goes through the password field's value, which has its own text
        // watcher.
        loginInputPassword.iconClickedListener = { loginInputPassword.value = "" }
        // Sets the button's starting enabled state from whatever the fields already hold.
        revalidate()
        loginForgotPasswordTextView.setOnClickListener { v -> onForgotPasswordClick(v) }
        registerButton.setOnClickListener { v -> onRegisterClick(v) }
        continueWithoutLoginButton.setOnClickListener { v -> onNoLoginClick(v) }
    }

    private fun onLoginClick(view: View) {
        hideKeyboard()
        this.view?.clearFocus()
        // The values are read at click time and passed to the coroutine, so later typing does not
        // change the attempt already running.
        val email = loginInputEmail?.value ?: ""
        val password = loginInputPassword?.value ?: ""
        val application = requireActivity().application
        viewModel.executeNonBlocking { LoginFlowCoroutine(viewModel, application, email, password).run() }
    }

    private fun onForgotPasswordClick(view: View) {
        hideKeyboard()
        findNavigator()?.add(NewPasswordRequestFragment())
    }

    private fun onRegisterClick(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/ugyintezes/registration")))
    }

    private fun onNoLoginClick(view: View) {
        Timber.d("name=no_login;parameters=${null}")
        firebaseAnalytics.logEvent("no_login", null)
        // The listener is used as a MainActivity. Onboarding is shown if the activity's view model
        // asks for it. Otherwise the dashboard tab is selected and the login is finished.
        listener?.let {
            val mainActivity = it as MainActivity
            if (mainActivity.viewModel.viewModel.shouldShowOnboarding()) {
                // Records the onboarded version before it replaces this screen with onboarding.
                mainActivity.viewModel.viewModel.localDataSource.onboardedAppVersion = "2.5.12"
                mainActivity.navigator.replace(OnboardingFragment())
            } else {
                mainActivity.bottomNavigationView.setSelectedItemId(R.id.dashboardFragment)
                mainActivity.viewModel.finishLogin()
            }
        }
    }

    fun revalidate() {
        val email: String = loginInputEmail.value
        val password: String = loginInputPassword.value
        var isValid = true
        if (TextUtils.isEmpty(email) || EMAIL_REGEX.matches(email)) {
            loginInputEmail.error = null
            loginInputEmail.setRightIconVisible(false)
            isValid = isValid && !TextUtils.isEmpty(email)
        } else {
            loginInputEmail.error = getString(R.string.login_email_help_message)
            loginInputEmail.setRightIconVisible(true)
            isValid = false
        }
        if (TextUtils.isEmpty(password)) {
            // The password's right icon appears only when there is text.
            loginInputPassword.setRightIconVisible(false)
            isValid = false
        } else {
            loginInputPassword.setRightIconVisible(true)
            isValid = isValid && true
        }
        // The password field never carries a validation error, so an earlier error mark on it is
        // cleared on every check.
        loginInputPassword.error = null
        loginButton.isEnabled = isValid
    }

    /**
     * Sets the button and the password icon but leaves both fields' error messages alone. An empty
     * email fails the regex, so the button stays disabled.
     */
    fun revalidateSilently() {
        val email: String = loginInputEmail.value
        val password: String = loginInputPassword.value
        loginButton.isEnabled = !TextUtils.isEmpty(password) && EMAIL_REGEX.matches(email)
        loginInputPassword.setRightIconVisible(!TextUtils.isEmpty(password))
    }

}
