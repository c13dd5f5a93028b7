/*
 * Caps the list's measured height at the larger of a fixed dimension and a share of the screen
 * height, both read from ThemeAttrs.overlayAttrs, and measures normally when neither is set.
 */
package hu.renvolio.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import res.attrs.ThemeAttrs

class MaxHeightRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var maxHeight: Float = -1f
    private var maxHeightRatio: Float = -1f

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, ThemeAttrs.overlayAttrs)
            try {
                maxHeight = typedArray.getDimension(0, -1f)
                maxHeightRatio = typedArray.getFloat(1, -1f)

                // A ratio outside 0..1 counts as unset, e.g. 1.5 becomes -1.
                maxHeightRatio = when {
                    maxHeightRatio > 1f -> -1f
                    maxHeightRatio < 0f -> -1f
                    else -> maxHeightRatio
                }
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (maxHeight == -1f && maxHeightRatio == -1f) {
            super.onMeasure(widthSpec, heightSpec)
            return
        }

        // Example: screen height 2000 px and ratio 0.5 give 1000; an unset ratio makes this
        // negative, so max falls back to maxHeight.
        val ratioHeight = resources.displayMetrics.heightPixels * maxHeightRatio
        val hackedMaxHeight = max(maxHeight, ratioHeight)
        if (hackedMaxHeight <= 0f) {
            super.onMeasure(widthSpec, heightSpec)
            return
        }

        // AT_MOST lets a short list stay short; the parent's height spec is replaced entirely by
        // this cap.
        val hackedHeightSpec = View.MeasureSpec.makeMeasureSpec(
            hackedMaxHeight.toInt(),
            View.MeasureSpec.AT_MOST
        )
        super.onMeasure(widthSpec, hackedHeightSpec)
    }
}
