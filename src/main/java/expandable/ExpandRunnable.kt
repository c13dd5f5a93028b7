package expandable

import android.view.View
import hu.renvolio.android.ui.common.ExpandableView

/**
 * Measures the content of an ExpandableView again after rows were added to it, so that expanding
 * opens it to the new height. With expand set it also opens the view at once.
 */
class ExpandRunnable(private val view: ExpandableView, private val expand: Boolean) : Runnable {
    override fun run() {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
        view.contentLayout.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
        view.setContentHeight(view.contentLayout.measuredHeight)
        if (expand) {
            view.setExpandedWithoutAnimation(true)
        }
    }
}
