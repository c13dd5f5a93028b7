package extensions

import android.view.View

/** Shows a loading indicator or a card; [animate] fades it in. */
fun View.startLoading(animate: Boolean = false) {
    animate().cancel()
    visibility = View.VISIBLE
    if (animate) {
        alpha = 0f
        animate().alpha(1f)
    } else {
        alpha = 1f
    }
}

/** Hides what startLoading showed; [animate] fades it out first. */
fun View.stopLoading(animate: Boolean = false) {
    if (animate && visibility == View.VISIBLE) {
        animate().alpha(0f).withEndAction { visibility = View.GONE }
    } else {
        visibility = View.GONE
    }
}
