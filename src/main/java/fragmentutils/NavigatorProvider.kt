package fragmentutils

import androidx.fragment.app.Fragment
import extensions.navigator
import navigator.BackNavigator

/** The screen stack of the fragment's activity. */
object NavigatorProvider {
    fun navigatorOf(fragment: Fragment): BackNavigator? = fragment.navigator
}
