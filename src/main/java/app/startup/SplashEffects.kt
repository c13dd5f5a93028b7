package app.startup

import android.content.Intent
import hu.renvolio.android.ui.splash.SplashActivity
import kotlinx.coroutines.delay

/**
 * Waits for the loader's 200 ms fade-out, then replaces the splash with MainActivity, which opens
 * the fragment named (qualified class name) in KEY_FRAGMENT_NEXT. The screens are named, not
 * linked, so the splash does not depend on every module's screen.
 */
private suspend fun SplashActivity.openMain(fragmentName: String?, extras: Intent.() -> Unit = {}) {
    delay(200L)
    val intent = Intent().setClassName(this, "hu.renvolio.android.ui.main.MainActivity")
    intent.putExtra("KEY_FRAGMENT_NEXT", fragmentName)
    intent.extras()
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    startActivity(intent)
    finish()
}

/** No stored session, or the password must be set: the login screen. */
class SplashStartEffect(private val activity: SplashActivity) {
    suspend operator fun invoke() = activity.openMain("hu.renvolio.android.ui.login.LoginFragment")
}

/** First start of this app version: the onboarding pages. */
class SplashDataEffect(private val activity: SplashActivity) {
    suspend operator fun invoke() = activity.openMain("hu.renvolio.android.ui.login.onboarding.OnboardingFragment")
}

/** Logged in: the dashboard. */
class SplashNavigateEffect(private val activity: SplashActivity) {
    suspend operator fun invoke() = activity.openMain("hu.renvolio.android.ui.dashboard.DashboardFragment")
}

/**
 * A photo-dictation link: the agreement for the linked premise, or the meter reading module when
 * the link names no single premise.
 */
class SplashErrorEffect(private val activity: SplashActivity, private val event: NavigateToZenteTo) {
    suspend operator fun invoke() {
        val premise = event.premise
        if (premise == null) {
            activity.openMain("hu.renvolio.android.ui.dictation.DictationFragment")
        } else {
            activity.openMain("hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementModalFragment") {
                putExtra("KEY_PREMISE_ID", premise.premiseId)
                putExtra("KEY_SERVICE_TYPE", premise.type)
            }
        }
    }
}
