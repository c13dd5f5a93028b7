package focus

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.common.InputLayoutAnimatorListener

/**
 * Focus changes of an EonInputLayout's text field: an empty field floats its label on focus and
 * lowers it again when focus leaves; the frame shows the focused look while focused or in error.
 * The layout's own focusChangeListener is told afterwards. Kind 4 is the input layout's field.
 */
class InputFocusChangeListener(private val layout: EonInputLayout, private val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val label = layout.findViewById<TextView>(R.id.labelView)
        if (layout.value.isEmpty()) {
            layout.animator?.cancel()
            layout.animator = ValueAnimator.ofFloat(0f, 1f).setDuration(150).apply {
                interpolator = DecelerateInterpolator()
                addUpdateListener(InputLayoutAnimatorListener(layout, if (hasFocus) 2 else 3))
                start()
            }
        }
        label.setTextColor(
            ContextCompat.getColor(
                layout.context,
                if (hasFocus || layout.value.isNotEmpty()) R.color.colorOnSurfaceHigh else R.color.colorOnSurfaceMedium
            )
        )
        if (layout.error == null) {
            layout.findViewById<View>(R.id.touchLayout).setBackgroundResource(
                if (hasFocus) R.drawable.input_layout_touch_focused else R.drawable.input_layout_touch_normal
            )
        }
        layout.focusChangeListener?.onFocusChange(view, hasFocus)
    }
}
