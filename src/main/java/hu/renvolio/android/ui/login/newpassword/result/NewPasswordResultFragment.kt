/*
 * Shows the confirmation screen after a password change, and its next button hands control back to
 * the host activity through LoginListener. The listener is captured in onAttach only when the
 * context implements that interface. Otherwise it stays null, and the button does nothing.
 */
package hu.renvolio.android.ui.login.newpassword.result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.login.flow.BackPressable
import hu.renvolio.android.R
import kotlinx.android.synthetic.main.fragment_new_password_result.*
import app.login.recaptcha.LoginListener

class NewPasswordResultFragment : Fragment(), BackPressable {

    private var listener: LoginListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (context as? LoginListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_new_password_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initNextButton()
    }

    private fun initNextButton() {
        nextButton.setOnClickListener { onNextButtonClicked(this, it) }
    }

    /**
     * Only the title is set here; unlike the form screen, no back icon or support action bar is
     * configured.
     */
    private fun initToolbar() {
        mainToolbarCenterText.text = getString(R.string.nav_change_password)
    }

    companion object {
        @JvmStatic
        fun onNextButtonClicked(fragment: NewPasswordResultFragment, view: View) {
            fragment.listener?.openOnboardingOrDashboard()
        }
    }

}
