package newpassword

import android.text.InputType
import android.view.View
import hu.renvolio.android.ui.login.newpassword.NewPasswordFragment
import kotlinx.android.synthetic.main.fragment_new_password.newPassword
import kotlinx.android.synthetic.main.fragment_new_password.newPasswordConfirm

/** Kind 0 submits the form, kind 1 goes back. */
class SubmitOrBackClickListener(
    private val fragment: NewPasswordFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) NewPasswordFragment.onSubmitButtonClicked(fragment, view)
        else NewPasswordFragment.onToolbarBackClicked(fragment, view)
    }
}

/**
 * Kind 0 is the error view's retry: it shows the form again. Kinds 1 and 2 show or hide the
 * text of the new password and of its confirmation.
 */
class PasswordFieldIconClickListener(
    private val fragment: NewPasswordFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            fragment.viewModel.viewState = NewPasswordFormState.READY
            return
        }
        val field = if (kind == 1) fragment.newPassword else fragment.newPasswordConfirm
        val hidden = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        field.inputType = if (field.inputType == hidden)
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else hidden
    }
}
