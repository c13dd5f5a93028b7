/*
 * Drives a view's height from a ValueAnimator on every frame. Variant 0 treats the target as an
 * ExpandableView and sizes it from the animated fraction; any other variant hands the frame to
 * BillingFragment.
 */
package hu.renvolio.android.ui.common

import android.animation.ValueAnimator
import android.view.ViewGroup
import hu.renvolio.android.ui.billing.BillingFragment
import kotlin.math.roundToInt

class AnimatedLayoutListener(
    private val layoutParams: ViewGroup.LayoutParams,
    private val target: Any,
    private val variant: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (variant) {
            0 -> {
                val expandableView = target as ExpandableView
                val floatValue = valueAnimator.animatedValue as Float
                val titleHeight = expandableView.titleHeight
                // The title height always stays visible and only the content scales; for example,
                // title 48, content 200 and value 0.5 give 48 + 100 = 148.
                layoutParams.height = titleHeight + (expandableView.contentHeight * floatValue).roundToInt()
                expandableView.layoutParams = layoutParams
            }
            else -> BillingFragment.updateSelectedBillsHeight(layoutParams, target as BillingFragment, valueAnimator)
        }
    }
}
