package app.login.recaptcha

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import hu.renvolio.android.ui.login.LoginFragment

/** Keeps the login button in step with the e-mail field while typing. */
class EmailTextWatcher(private val fragment: LoginFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = fragment.revalidateSilently()
}

/** Keeps the login button and the clear icon in step with the password field while typing. */
class PasswordTextWatcher(private val fragment: LoginFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = fragment.revalidateSilently()
}

/** Shows the field errors once a field loses focus. */
class ValidationFocusListener(private val fragment: LoginFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) fragment.revalidate()
    }
}
