/*
 * Shows a looping loading indicator made of three stacked images whose alpha values are driven by
 * one repeating ValueAnimator. The layout is inflated and optionally tinted once in init. The
 * animator starts when the view is attached and is cancelled, with its listeners dropped, when it
 * is detached, so alpha updates run only while the view is in a window. Child lookups go through
 * findCachedView, which keeps found views in a map.
 */
package hu.renvolio.android.ui.common

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import colors.ColorResolver
import hu.renvolio.android.R

class EonLoadingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ValueAnimator.AnimatorUpdateListener {

    private val views = mutableMapOf<Int, View>()

    /**
     * Created on first use, which is the first attach. It runs from 0 to 1.3333334 and repeats
     * without end, so onAnimationUpdate only ever sees values in that range.
     */
    private val animator by lazy {
        ValueAnimator.ofFloat(0f, 1.3333334f).apply {
            repeatCount = ValueAnimator.INFINITE
        }
    }

    init {
        View.inflate(context, R.layout.loading_eon_view, this)
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.EonLoadingView).apply {
                try {
                    // Resource id of the tint from attribute index 0; -1 means the attribute was
                    // not set, and the images keep their own colours.
                    val color = getResourceId(0, -1)
                    if (color != -1) {
                        (findCachedView<AppCompatImageView>(R.id.error_eon_topImageView)).imageTintList =
                            ColorStateList.valueOf(ColorResolver.resolveColor(context, color))
                        (findCachedView<AppCompatImageView>(R.id.error_eon_middleImageView)).imageTintList =
                            ColorStateList.valueOf(ColorResolver.resolveColor(context, color))
                        (findCachedView<AppCompatImageView>(R.id.error_eon_bottomImageView)).imageTintList =
                            ColorStateList.valueOf(ColorResolver.resolveColor(context, color))
                    }
                } finally {
                    recycle()
                }
            }
        }
    }

    // Fades the three images in turn, each phase-shifted by a third of the cycle
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Worked values: at 0.3333 the middle image is 1.0 while top and bottom are about 0.33; at
        // 0.5 the bottom is 0; at 0.6666 the top is 1.0.
        val value = animator.animatedValue as Float
        (findCachedView<AppCompatImageView>(R.id.error_eon_topImageView)).alpha =
            Math.abs(Math.abs(value - 0.6666f) * -2.0f + 1.0f)

        (findCachedView<AppCompatImageView>(R.id.error_eon_middleImageView)).alpha =
            Math.abs(Math.abs(value - 0.3333f) * -2.0f + 1.0f)

        (findCachedView<AppCompatImageView>(R.id.error_eon_bottomImageView)).alpha =
            Math.abs(value * -2.0f + 1.0f)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.addUpdateListener(this)
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Each attach adds this view once, and all listeners are removed here before the cancel,
        // so repeated attach and detach never stacks listeners.
        animator.removeAllUpdateListeners()
        animator.cancel()
    }

    // Looks a child view up by id once and caches it; yields null when the id is not found
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedView(id: Int): T {
        // A hit skips findViewById; a miss is not stored, so that id is searched again on the next
        // call.
        var view = views[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                views[id] = view
            }
        }
        return view as T
    }
}
