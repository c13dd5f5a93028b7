package app.login.flow

import androidx.fragment.app.Fragment

/** The host of the modules: 1 dashboard, 2 dictation, 3 billing, 4 notifications, 5 profile, 6 contacts, 7 privacy policy. */
interface LoginFlowCallback {
    /** Shows the module with the given fragments stacked above its root. */
    fun openModule(module: Int, fragments: List<Fragment>)
}
