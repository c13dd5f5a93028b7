// The views of layout fragment_login, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_login

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonInputLayout

/**
 * Looks up an id in the fragment's view and casts to the property's declared type. requireView
 * throws when there is no view, and a missing id throws at the non-null return.
 */
private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

val Fragment.loginInputEmail: EonInputLayout get() = find(R.id.loginInputEmail)
val Fragment.loginInputPassword: EonInputLayout get() = find(R.id.loginInputPassword)
val Fragment.loginButton: Button get() = find(R.id.loginButton)
/**
 * Typed as View, so only visibility and other View members are reachable without a cast.
 */
val Fragment.loginLoadingView: View get() = find(R.id.loginLoadingView)
val Fragment.errorCardView: CommonCardView get() = find(R.id.errorCardView)
val Fragment.centeredToolbarTitle: TextView get() = find(R.id.centeredToolbarTitle)
val Fragment.loginToolbar: Toolbar get() = find(R.id.loginToolbar)
/**
 * A TextView, not a Button; a click listener still works on it.
 */
val Fragment.loginForgotPasswordTextView: TextView get() = find(R.id.loginForgotPasswordTextView)
val Fragment.registerButton: Button get() = find(R.id.registerButton)
val Fragment.continueWithoutLoginButton: Button get() = find(R.id.continueWithoutLoginButton)
