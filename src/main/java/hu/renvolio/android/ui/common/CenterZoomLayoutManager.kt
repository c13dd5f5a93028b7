/*
 * Lays out items in a horizontal row and rescales each child after layout and after each
 * horizontal scroll, based on how far the child's center lies from the middle of the list.
 * checkLayoutParams forces each item's width to the list width minus 48dp. The scale uses the
 * child's distance from the center, capped at 0.9 of half the width. With maxScale 1 and minScale
 * 0, both formulas yield 1 for every child.
 */
package hu.renvolio.android.ui.common

import android.content.Context
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CenterZoomLayoutManager(context: Context?) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    private val zoomRadiusFactor = .9F
    private val maxScale = 1f
    private val minScale = 0f
    /**
     * 48dp in pixels, for example 126 at density 2.625; a null context throws here.
     */
    private val horizontalPadding =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context!!.resources.displayMetrics)

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val centerPoint = width / 2f
        // Example: a list 1080px wide gives center 540 and radius 486.
        val radiusExactZoom = zoomRadiusFactor * centerPoint
        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: break
            val x = when (i) {
                // The first adapter item's center is measured from its right edge, and every other
                // child's center from its left edge.
                0 -> if (findFirstVisibleItemPosition() == 0) {
                    getDecoratedRight(view) - view.width / 2f
                } else {
                    getDecoratedLeft(view) + view.width / 2f
                }
                else -> getDecoratedLeft(view) + view.width / 2f
            }
            val distanceFromCenterPoint = abs(centerPoint - x)
            // Distance is capped at the zoom radius
            val clampedDistance =
                if (radiusExactZoom > distanceFromCenterPoint) distanceFromCenterPoint else radiusExactZoom
            // minScale is 0, so this delta is 0 and zoomFactor stays 1; for example, distance 400
            // with radius 486 gives 400 * 0 / 486 = 0.
            val deltaFromCenterPoint = clampedDistance * minScale / radiusExactZoom
            val zoomFactor = maxScale - deltaFromCenterPoint
            view.scaleX = zoomFactor
            view.scaleY = zoomFactor
        }
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // Each item spans the list width minus the fixed padding
        return lp?.apply { width = this@CenterZoomLayoutManager.width - horizontalPadding.toInt() } != null
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return if (orientation == HORIZONTAL) {
            // The parent scroll moves the children first, so the scales below use their new
            // positions.
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            val centerPoint = width / 2f
            val radiusExactZoom = zoomRadiusFactor * centerPoint
            val scaleDownFactor = maxScale - minScale
            for (i in 0 until childCount) {
                val view = getChildAt(i) ?: return 0
                val x = when (i) {
                    0 -> if (findFirstVisibleItemPosition() == 0) {
                        getDecoratedRight(view) - view.width / 2f
                    } else {
                        getDecoratedLeft(view) + view.width / 2f
                    }
                    else -> getDecoratedLeft(view) + view.width / 2f
                }
                val distanceFromCenterPoint = abs(centerPoint - x)
                val clampedDistance =
                    if (radiusExactZoom > distanceFromCenterPoint) distanceFromCenterPoint else radiusExactZoom
                val deltaFromCenterPoint = clampedDistance - minScale
                val scaleZoom = scaleDownFactor - maxScale
                // scaleZoom is 1 - 1 = 0, so scaleDown is 0 / 486 + 1 = 1 at any distance.
                val scaleDown = deltaFromCenterPoint * scaleZoom / (radiusExactZoom - minScale) + maxScale
                view.scaleX = scaleDown
                view.scaleY = scaleDown
            }
            // Returns the distance actually scrolled as reported by LinearLayoutManager.
            scrolled
        } else 0
    }
}
