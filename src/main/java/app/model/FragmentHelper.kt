package app.model

import androidx.fragment.app.Fragment
import app.login.flow.LoginFlowCallback
import extensions.isGpsEnabled

object FragmentHelper {

    /** Builds the fragment's view again in place (detach, then attach), so it rereads its state. */
    @JvmStatic
    fun restartFragment(fragment: Fragment) {
        fragment.parentFragmentManager.beginTransaction().detach(fragment).attach(fragment).commit()
    }

    /** Opens bottom tab [tab] of the host activity with [fragments] stacked above its root. */
    @JvmStatic
    fun navigateToTab(fragment: Fragment, tab: Int, fragments: List<Fragment>) {
        (fragment.activity as? LoginFlowCallback)?.openModule(tab, fragments)
    }

    /** True when the device's location (GPS) is switched on. */
    @JvmStatic
    fun isLocationServiceEnabled(fragment: Fragment): Boolean = fragment.isGpsEnabled()
}
