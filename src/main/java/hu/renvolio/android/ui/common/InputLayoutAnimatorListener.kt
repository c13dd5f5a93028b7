/*
 * Applies each frame of an EonInputLayout animation, whose value runs from 0 to 1, to either the
 * error line or the floating label, chosen by mode. Modes 0 and 1 fade the error in and out along
 * errorOffset. Mode 2 shrinks the label and lifts it to hintFocusedOffset, and any other mode
 * returns it to full size.
 */
package hu.renvolio.android.ui.common

import android.animation.ValueAnimator
import android.widget.TextView
import hu.renvolio.android.R

class InputLayoutAnimatorListener(private val layout: EonInputLayout,
	private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
	
	override fun onAnimationUpdate(animator: ValueAnimator) {
		when (mode) {
			0 -> {
				// At value v, alpha is v and translationY is errorOffset·(1−v). With errorOffset
				// at −32px, v = 0.5 gives alpha 0.5 at −16px.
				layout.findViewById<TextView>(R.id.inputLayoutErrorTextView).alpha = animator.animatedValue as Float
				layout.findViewById<TextView>(R.id.inputLayoutErrorTextView).translationY =
					layout.errorOffset - animator.animatedValue as Float * layout.errorOffset
			}
			1 -> {
				// The alpha is the reverse of mode 0: v = 0.25 gives alpha 0.75 and translationY
				// of 0.25·errorOffset, so the text drifts up as it fades.
				layout.findViewById<TextView>(R.id.inputLayoutErrorTextView).alpha = 1f - animator.animatedValue as Float
				layout.findViewById<TextView>(R.id.inputLayoutErrorTextView).translationY =
					(animator.animatedValue as Float * layout.errorOffset)
			}
			2 -> {
				layout.findViewById<TextView>(R.id.labelView).run {
					// Scale goes from 1 to 0.75 and the lift from 0 to hintFocusedOffset, ending
					// in the same floated state the value setter uses.
					textScaleX = 1f - 0.25f * animator.animatedValue as Float
					scaleY = 1f - 0.25f * animator.animatedValue as Float
					translationY = animator.animatedValue as Float * this@InputLayoutAnimatorListener.layout.hintFocusedOffset
				}
			}
			else -> {
				layout.findViewById<TextView>(R.id.labelView).run {
					// The exact reverse of mode 2: at v = 0 the label is floated at 0.75 and
					// hintFocusedOffset, and at v = 1 it is at full size and 0.
					scaleY = 0.75f + 0.25f * animator.animatedValue as Float
					textScaleX = 0.75f + 0.25f * animator.animatedValue as Float
					translationY =
						this@InputLayoutAnimatorListener.layout.hintFocusedOffset - animator.animatedValue as Float * this@InputLayoutAnimatorListener.layout.hintFocusedOffset
				}
			}
		}
	}
}
