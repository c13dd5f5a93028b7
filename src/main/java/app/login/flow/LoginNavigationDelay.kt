package app.login.flow

import hu.renvolio.android.ui.login.LoginFragment
import hu.renvolio.android.ui.main.MainActivity
import kotlinx.coroutines.delay

/**
 * Suspends for 300 ms, then shows LoginFragment through the activity's navigator, as the only screen.
 */
internal suspend fun MainActivity.LoginNavigationDelay() {
    val delayMs = 300L
    if (delayMs > 0) delay(delayMs)
    navigator.setStack(LoginFragment())
}
