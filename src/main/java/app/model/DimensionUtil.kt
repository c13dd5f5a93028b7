package app.model

import kotlin.math.roundToInt

/** Pixel sizes from the float results of dimension conversions. */
object DimensionUtil {

    /** [px] rounded to the nearest whole pixel. */
    @JvmStatic
    fun roundToPx(px: Float): Int = px.roundToInt()
}
