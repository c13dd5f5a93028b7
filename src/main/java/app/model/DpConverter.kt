package app.model

import android.content.Context
import android.util.TypedValue

/** dp to pixels on the display of a context. */
object DpConverter {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = DimensionUtil.roundToPx(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    )

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())
}
