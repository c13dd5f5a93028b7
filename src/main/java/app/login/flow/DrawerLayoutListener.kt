package app.login.flow

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import hu.renvolio.android.R
import hu.renvolio.android.ui.main.MainActivity

/**
 * Hides the bottom bar while the soft keyboard takes part of the window (the activity resizes
 * for it), and shows it again when the keyboard closes, unless the top screen hides it.
 */
class DrawerLayoutListener(private val activity: MainActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val root = activity.findViewByIdCached(R.id.drawer_layout) ?: return
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val screenHeight = root.rootView.height
        val keyboardShown = screenHeight - visible.bottom > screenHeight / 4
        val bottomBar = activity.findViewByIdCached(R.id.bottomNavigationView) ?: return
        if (keyboardShown) {
            bottomBar.visibility = View.GONE
        } else if (activity.navigator.currentFragment() !is BackPressable) {
            bottomBar.visibility = View.VISIBLE
        }
    }
}
