/*
 * Turns each animation frame into a change on either an EonSpinnerView title or a SpinnerState's
 * binding. The private constructor stores the mode and an untyped target, and each branch casts
 * the target back. The EonSpinnerView constructor passes the caller's mode through, while the
 * SpinnerState constructor always selects mode 2.
 */
package hu.renvolio.android.ui.common

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import binding.SpinnerBinding
import hu.renvolio.android.R
import state.SpinnerState

/**
 * The target is cast according to the mode, so mode and target must match: modes 0 and 1 need an
 * EonSpinnerView, and any other mode needs a SpinnerState.
 */
class SpinnerAnimatorListener private constructor(private val mode: Int,
	private val target: Any) :
	ValueAnimator.AnimatorUpdateListener {
	
	constructor(view: EonSpinnerView, mode: Int) : this(mode, view)
	
	/**
	 * Only the state is kept as the target; mode 2 reaches its views through the state's binding.
	 */
	constructor(state: SpinnerState, view: View) : this(2, state)
	
	override fun onAnimationUpdate(animator: ValueAnimator) {
		when (mode) {
			0 -> {
				with(target as EonSpinnerView) {
					// At v = 0.4 the title scales to 0.9 and moves by 0.4·titleOffset. At v = 1 it
					// ends at 0.75 scale and titleOffset.
					findViewById<TextView>(R.id.spinnerTitle).textScaleX =
						1f - 0.25f * animator.animatedValue as Float
					findViewById<TextView>(R.id.spinnerTitle).scaleY =
						1f - 0.25f * animator.animatedValue as Float
					findViewById<TextView>(R.id.spinnerTitle).translationY =
						animator.animatedValue as Float * titleOffset
				}
			}
			1 -> {
				with(target as EonSpinnerView) {
					// The reverse of mode 0: from 0.75 scale and titleOffset at v = 0 back to full
					// size and 0 at v = 1.
					findViewById<TextView>(R.id.spinnerTitle).scaleY =
						0.75f + 0.25f * animator.animatedValue as Float
					findViewById<TextView>(R.id.spinnerTitle).textScaleX =
						0.75f + 0.25f * animator.animatedValue as Float
					findViewById<TextView>(R.id.spinnerTitle).translationY =
						titleOffset - animator.animatedValue as Float * titleOffset
				}
			}
			else -> {
				// Only invalidates the parent of the binding root, so the parent redraws on every
				// frame. The animated value itself is not read here.
				with((target as SpinnerState).binding as SpinnerBinding) {
					(root.parent as View).invalidate()
				}
			}
		}
	}
}
