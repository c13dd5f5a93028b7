package app.sequences

import androidx.fragment.app.Fragment
import app.model.FragmentHelper

/**
 * The retry of a screen's error view ([kind] 6: the dashboard): the screen's view is built again,
 * which loads all of its parts anew.
 */
class ErrorRefreshListener(private val fragment: Fragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        FragmentHelper.restartFragment(fragment)
    }
}
