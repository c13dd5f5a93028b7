/*
 * Drives the sign-in flows end to end under Robolectric. Each test builds SplashActivity, follows
 * the intent it starts into MainActivity, then types, clicks and runs the main looper until the
 * expected fragment or view state appears. The companion starts one backend for the whole class,
 * so the tests that change its maintenance flag or app version restore it in a finally block.
 * nextScreen and appScreen drain the shadow activity's queue of started intents and skip those for
 * other packages. The local idleUntil widens the shared wait to sixty seconds, and texts flattens
 * a view tree into its TextView strings.
 */
package hu.renvolio.android.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import app.login.recaptcha.ErrorState
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.login.newpassword.NewPasswordFragment
import hu.renvolio.android.ui.login.newpassword.result.NewPasswordResultFragment
import hu.renvolio.android.ui.login.newpasswordrequest.NewPasswordRequestFragment
import hu.renvolio.android.ui.login.onboarding.OnboardingFragment
import hu.renvolio.android.ui.main.MainActivity
import hu.renvolio.android.ui.main.StandInServer
import hu.renvolio.android.ui.main.StandInServer.backend
import hu.renvolio.android.ui.undermaintenance.UnderMaintenanceActivity
import hu.renvolio.android.ui.versionupgrade.VersionUpgradeActivity
import hu.renvolio.android.ui.splash.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The sign-in jobs as a new user meets them: the app starts from the splash, which opens the main
 * screen on the sign-in page; the user types, taps and reads what the screen shows, against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    companion object {
        /**
         * Runs once before all tests of the class, so any change made to the shared backend
         * carries into later tests unless it is reset.
         */
        @BeforeClass @JvmStatic fun startBackend() = StandInServer.start()
        @AfterClass @JvmStatic fun stopBackend() = StandInServer.stop()
    }

    /** Waits as [hu.renvolio.android.ui.main.idleUntil] does, up to a minute: each job here starts the app from the splash. */
    private fun idleUntil(what: String, done: () -> Boolean) = hu.renvolio.android.ui.main.idleUntil(what, 60, done)

    /** The next screen of the app that [activity] starts (system intents such as permission requests are passed over). */
    private fun nextScreen(activity: Activity): Intent {
        // Written by the wait lambda on each pass, so it ends holding the first in-package intent
        // found.
        var next: Intent? = null
        idleUntil("the next screen") { next = appScreen(activity); next != null }
        // The !! holds because idleUntil returns only after the lambda saw a non-null intent; on
        // timeout it throws before this line.
        return next!!
    }

    /**
     * Pops started intents one at a time and drops those whose component is missing or belongs to
     * another package, such as a permission request; it gives null once the queue is empty.
     * Dropped intents are gone from the queue, so no later check can see them.
     */
    private fun appScreen(activity: Activity): Intent? {
        while (true) {
            // An intent with no component, such as a VIEW intent for a web page, has a null
            // package here and is dropped as well.
            val intent = shadowOf(activity).nextStartedActivity ?: return null
            if (intent.component?.packageName == activity.packageName) return intent
        }
    }

    /** Starts the app from the splash and opens the screen it hands over to. */
    private fun startApp(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The main screen is built from the splash's own intent, so it starts with the extras the
        // splash chose.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextScreen(splash)).setup().get()
        // Returning only once LoginFragment is current ensures the sign-in inputs and buttons
        // exist when the test looks them up.
        idleUntil("the sign-in screen") { main.navigator.currentFragment() is LoginFragment }
        return main
    }

    private fun Activity.input(id: Int) = findViewById<EonInputLayout>(id)

    private fun Activity.type(id: Int, text: String) {
        input(id).editText.setText(text)
        // Runs the main looper so that work posted in reaction to the edit has run before the test
        // reads the button state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws if the navigator has no current fragment, or if that fragment has no view yet.
     */
    private fun MainActivity.page(): View = navigator.currentFragment()!!.requireView()

    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun logInAfterAMalformedAddressAndAWrongPassword() {
        val main = startApp()
        main.page().tap(R.id.registerButton)
        // Read straight from the shadow queue rather than through appScreen, which would drop this
        // intent because it has no app component.
        assertEquals("https://portal.example/ugyintezes/registration", shadowOf(main).nextStartedActivity.dataString)
        val button = main.findViewById<Button>(R.id.loginButton)
        // With both fields empty the button starts out disabled.
        assertFalse(button.isEnabled)

        // An address with no dot in its domain keeps the button disabled, even alongside a
        // password that later succeeds.
        main.type(R.id.loginInputEmail, "teszt@example")
        main.type(R.id.loginInputPassword, "Teszt1234")
        assertFalse(button.isEnabled)

        main.type(R.id.loginInputEmail, "teszt@example.hu")
        // A five-letter password still enables the button once the address is well formed, so the
        // server's answer is what rejects it.
        main.type(R.id.loginInputPassword, "rossz")
        assertTrue(button.isEnabled)
        button.performClick()
        val error = main.findViewById<CommonCardView>(R.id.errorCardView)
        idleUntil("the server's error") { error.visibility == View.VISIBLE }
        // The local texts also reads hidden views, so the message is found even if part of the
        // card is still fading in.
        assertTrue(texts(error).contains("Hibás felhasználónév vagy jelszó."))
        // A second wrong try shows the error again (the card is faded out while the try runs).
        main.type(R.id.loginInputPassword, "Teszt123")
        button.performClick()
        // Waits on the view model's state rather than on the card, because the card is already
        // visible from the first try.
        idleUntil("the server's answer") { (main.navigator.currentFragment() as LoginFragment).viewModel.viewState is ErrorState }
        // One second of looper time lets any fade posted on the main looper finish before
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, error.visibility)

        main.type(R.id.loginInputPassword, "Teszt1234")
        button.performClick()
        // A first sign-in on this device goes on to the onboarding pages.
        idleUntil("onboarding") { main.navigator.currentFragment() is OnboardingFragment }
    }

    @Test
    fun onboardingWithoutSignInEndsOnTheDashboard() {
        val main = startApp()
        main.page().tap(R.id.continueWithoutLoginButton)
        idleUntil("onboarding") { main.navigator.currentFragment() is OnboardingFragment }

        // Four skips in a row; idling after each lets the page change land before the next tap
        // looks up the current page.
        repeat(4) {
            main.page().tap(R.id.skipTV)
            shadowOf(Looper.getMainLooper()).idle()
        }
        idleUntil("the dashboard") { main.navigator.currentFragment() is DashboardFragment }
    }

    @Test
    fun setANewPasswordWhenTheServerAsksForIt() {
        val main = startApp()
        main.type(R.id.loginInputEmail, "uj@example.hu")
        main.type(R.id.loginInputPassword, "Kezdo1234")
        main.findViewById<Button>(R.id.loginButton).performClick()
        // For this user the server's answer leads to NewPasswordFragment rather than onboarding.
        idleUntil("the new-password form") { main.navigator.currentFragment() is NewPasswordFragment }
        val form = main.page()
        val submit = form.findViewById<Button>(R.id.submitButton)

        // "ujjelszo1" has nine characters and a digit but no capital, so the first two checks are
        // ticked, the third is not, and submit stays disabled.
        form.findViewById<EonInputLayout>(R.id.newPassword).editText.setText("ujjelszo1")
        assertTrue(form.findViewById<CheckBox>(R.id.checkboxMin8Length).isChecked)
        assertTrue(form.findViewById<CheckBox>(R.id.checkboxAtLeastOneNumber).isChecked)
        assertFalse(form.findViewById<CheckBox>(R.id.checkboxAtLeastOneUpperCase).isChecked)
        assertFalse(submit.isEnabled)

        // "Ujjelszo1" meets all three checks. The confirmation differs, yet submit is enabled, so
        // the mismatch is reported only on submit, as an error on the confirmation input.
        form.findViewById<EonInputLayout>(R.id.newPassword).editText.setText("Ujjelszo1")
        form.findViewById<EonInputLayout>(R.id.newPasswordConfirm).editText.setText("Ujjelszo2")
        assertTrue(submit.isEnabled)
        submit.performClick()
        assertEquals(main.getString(R.string.new_password_error_in_confirm), form.findViewById<EonInputLayout>(R.id.newPasswordConfirm).error)

        // Once both passwords match, submit leads to the result page, and its next button
        // continues to onboarding.
        form.findViewById<EonInputLayout>(R.id.newPasswordConfirm).editText.setText("Ujjelszo1")
        submit.performClick()
        idleUntil("the result page") { main.navigator.currentFragment() is NewPasswordResultFragment }
        main.page().tap(R.id.nextButton)
        idleUntil("onboarding") { main.navigator.currentFragment() is OnboardingFragment }
    }

    @Test
    fun requestANewPassword() {
        val main = startApp()
        main.page().tap(R.id.loginForgotPasswordTextView)
        idleUntil("the request form") { main.navigator.currentFragment() is NewPasswordRequestFragment }
        val form = main.page()
        // The address is typed into the layout whose id is mobilePhoneNumberInputLayout.
        val email = form.findViewById<EonInputLayout>(R.id.mobilePhoneNumberInputLayout)
        val submit = form.findViewById<Button>(R.id.submitButton)
        // The form is waited for before typing, because setText on a form that is not yet shown
        // would be checked against a hidden view.
        idleUntil("the form") { form.findViewById<View>(R.id.newPasswordRequestForm).visibility == View.VISIBLE }

        // The same address rule as sign-in applies: with no dot in the domain the button is
        // disabled, and with ".hu" it is enabled.
        email.editText.setText("teszt@example")
        assertFalse(submit.isEnabled)
        email.editText.setText("teszt@example.hu")
        assertTrue(submit.isEnabled)
        submit.performClick()
        val done = form.findViewById<TextView>(R.id.newPasswordRequestSuccessText)
        idleUntil("the confirmation") { done.visibility == View.VISIBLE }
        // The confirmation repeats the address the user typed.
        assertTrue(done.text.contains("teszt@example.hu"))

        form.tap(R.id.cancelButton)
        idleUntil("the sign-in screen") { main.navigator.currentFragment() is LoginFragment }
    }

    @Test
    fun maintenanceBreakAtStartIsShown() {
        backend.setMaintenance(true)
        // Maintenance is switched off in finally, so a failed wait cannot leave the shared backend
        // in maintenance for the next test.
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val title = splash.findViewById<TextView>(R.id.error_eon_title)
            // isShown is true only when the title and all of its ancestors are visible, and the
            // text must match the maintenance title string.
            idleUntil("the maintenance notice") { title.isShown && title.text == splash.getString(R.string.error_server_maintenance_title) }
        } finally {
            backend.setMaintenance(false)
        }
    }

    @Test
    fun maintenanceScreenLeavesWhenTheBreakEnds() {
        val main = startApp()
        main.type(R.id.loginInputEmail, "teszt@example.hu")
        main.type(R.id.loginInputPassword, "Teszt1234")
        main.findViewById<Button>(R.id.loginButton).performClick()
        // Signs in through the UI first, so that the tap below starts from onboarding with a
        // session.
        idleUntil("onboarding") { main.navigator.currentFragment() is OnboardingFragment }

        backend.setMaintenance(true)
        val maintenance = try {
            // With maintenance on, leaving onboarding for the main page is expected to open
            // UnderMaintenanceActivity instead.
            main.page().tap(R.id.navigateToMainPageTV)
            val screen = nextScreen(main)
            assertEquals(UnderMaintenanceActivity::class.java.name, screen.component?.className)
            Robolectric.buildActivity(UnderMaintenanceActivity::class.java, screen).setup().also {
                // After half a second of looper time with maintenance still on, the maintenance
                // screen must not have started any in-app screen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                assertNull(appScreen(it.get()))
            }
        } finally {
            // Maintenance is turned off before the lifecycle step below, so the next check sees
            // the break as over.
            backend.setMaintenance(false)
        }
        // Coming back to the screen checks again: the break is over.
        maintenance.pause().resume()
        val next = nextScreen(maintenance.get())
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The extra under "KEY_FRAGMENT_NEXT" names DashboardFragment as the main screen's first
        // page.
        assertEquals(DashboardFragment::class.java.name, next.getStringExtra("KEY_FRAGMENT_NEXT"))
    }

    @Test
    fun outdatedVersionOpensTheUpgradeScreen() {
        // With the backend reporting app version 2.6.0, the splash routes to
        // VersionUpgradeActivity; finally restores 2.5.12 for the other tests.
        backend.setAppVersion("2.6.0")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val screen = nextScreen(splash)
            assertEquals(VersionUpgradeActivity::class.java.name, screen.component?.className)
            // Its button opens the app's store page.
            val upgrade = Robolectric.buildActivity(VersionUpgradeActivity::class.java, screen).setup().get()
            upgrade.findViewById<Button>(R.id.versionUpgradeButton).performClick()
            // Read straight from the queue, because the store intent has no component and
            // appScreen would drop it.
            val store = shadowOf(upgrade).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=${upgrade.packageName}", store.dataString)
        } finally {
            backend.setAppVersion("2.5.12")
        }
    }

    /**
     * Unlike the shared texts helper, this one keeps hidden views and blank strings, and the order
     * follows child index order, depth first.
     */
    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
