package util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Fades the view in or out over [duration] ms; a view faded out ends GONE, one faded in starts
 * VISIBLE from transparent.
 */
fun View.animateVisibility(visible: Boolean, duration: Long) {
    animate().cancel()
    if (visible) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(duration).setListener(null)
    } else {
        animate().alpha(0f).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                alpha = 1f
            }
        })
    }
}
