package util

import android.view.View

/** Shows or hides a view at once, or with a fade. */
object LoadingViewUtils {
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    fun setVisibleAnimated(view: View, visible: Boolean) = view.animateVisibility(visible, 200L)
}
