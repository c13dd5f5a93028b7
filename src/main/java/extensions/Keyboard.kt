package extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hides the soft keyboard from the window of this screen's view (or its activity's focus). */
fun Fragment.hideKeyboard() {
    val windowView = view?.rootView ?: activity?.currentFocus ?: return
    val manager = windowView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    manager.hideSoftInputFromWindow(windowView.windowToken, 0)
}

fun Activity.hideKeyboard() {
    val windowView = currentFocus ?: window?.decorView ?: return
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    manager.hideSoftInputFromWindow(windowView.windowToken, 0)
}

/** Focuses the given input and opens the soft keyboard for it. */
fun Fragment.showKeyboard(input: View) {
    input.requestFocus()
    val manager = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
}
