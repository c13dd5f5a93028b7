package app.model

import androidx.fragment.app.Fragment

object FragmentHelper {

    /** Builds the fragment's view again in place (detach, then attach), so it rereads its state. */
    @JvmStatic
    fun restartFragment(fragment: Fragment) {
        fragment.parentFragmentManager.beginTransaction().detach(fragment).attach(fragment).commit()
    }
}
