package extensions

import android.view.View

/** Shows and hides a view, by default with a short fade. */
object ViewAnimations {

    private const val FADE_DURATION = 200L

    /** Makes [view] visible, fading it in when [animate]. */
    @JvmStatic
    fun show(view: View, animate: Boolean = true, duration: Long = FADE_DURATION) {
        view.animate().cancel()
        view.visibility = View.VISIBLE
        if (animate) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(duration).start()
        } else {
            view.alpha = 1f
        }
    }

    /** Takes [view] out of the layout, after fading it out when [animate]. */
    @JvmStatic
    fun hide(view: View, animate: Boolean = true, duration: Long = FADE_DURATION) {
        view.animate().cancel()
        if (animate && view.visibility == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(duration).withEndAction { view.visibility = View.GONE }.start()
        } else {
            view.visibility = View.GONE
        }
    }
}
