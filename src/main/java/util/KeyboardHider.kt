package util

import androidx.fragment.app.Fragment
import extensions.hideKeyboard

/** The keyboard helpers for callers that ask a holder object for them. */
object KeyboardHider {
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

    @JvmStatic
    fun hideKeyboardOnError(fragment: Fragment) = fragment.hideKeyboard()
}
