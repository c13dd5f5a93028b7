package app.model

import androidx.fragment.app.Fragment
import extensions.navigator
import extensions.hideKeyboard
import app.login.flow.LoginFlowCallback
import extensions.isGpsEnabled

object FragmentHelper {

    /** Builds the fragment's view again in place (detach, then attach), so it rereads its state. */
    @JvmStatic
    fun restartFragment(fragment: Fragment) {
        fragment.parentFragmentManager.beginTransaction().detach(fragment).attach(fragment).commit()
    }

    /** A detail screen belongs to one partner: a partner change (started, failed or done) leaves it. */
    @JvmStatic
    fun handlePartnerChange(fragment: Fragment) {
        fragment.navigator?.navigateBack()
    }

    /** The same as handlePartnerChange, for the screens that react only to the start of the change. */
    @JvmStatic
    fun handlePartnerSelectionChange(fragment: Fragment) = handlePartnerChange(fragment)

    /** Opens bottom tab [tab] of the host activity with [fragments] stacked above its root. */
    @JvmStatic
    fun navigateToTab(fragment: Fragment, tab: Int, fragments: List<Fragment>) {
        (fragment.activity as? LoginFlowCallback)?.openModule(tab, fragments)
    }

    /** True when the device's location (GPS) is switched on. */
    @JvmStatic
    fun isLocationServiceEnabled(fragment: Fragment): Boolean = fragment.isGpsEnabled()

    /** Opens the partner selector of the host activity. */
    @JvmStatic
    fun showPartnerSelection(fragment: Fragment) {
        (fragment.activity as? app.partner.state.PartnerSelectorHandler)?.openPartnerSelector()
    }

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

    /** Leaves the screen: back one step on the activity's screen stack. */
    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        fragment.navigator?.navigateBack()
    }
}
