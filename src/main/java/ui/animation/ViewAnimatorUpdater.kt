/*
 * Applies each frame's animated Float to a view as alpha or uniform scale, chosen by mode.
 */
package ui.animation

import android.animation.ValueAnimator
import android.view.View

class ViewAnimatorUpdater(
    private val view: View,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            // hide: fade out, then remove from layout once fully transparent
            0 -> {
                view.alpha = animator.animatedValue as Float
                // GONE is set only when alpha is exactly 0, so a fade must end on 0f for the view
                // to leave layout.
                if (view.alpha == 0f) {
                    view.visibility = View.GONE
                }
            }
            // bounce
            1 -> {
                val scale = animator.animatedValue as Float
                view.scaleY = scale
                view.scaleX = scale
            }
            // show
            else -> {
                view.alpha = animator.animatedValue as Float
            }
        }
    }
}
