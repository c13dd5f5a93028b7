package app.model

import android.view.View
import util.animateVisibility

/** Shows the view; animated, it fades in. */
fun View.show(animate: Boolean = false) {
    if (animate) animateVisibility(true, 200L) else visibility = View.VISIBLE
}

/** Hides the view (GONE); animated, it fades out first. */
fun View.hide(animate: Boolean = false) {
    if (animate) animateVisibility(false, 200L) else visibility = View.GONE
}
