package extensions

import android.view.View
import util.show as showView

/** Makes the view visible, with a fade when doAnimate is set. */
fun View.show(doAnimate: Boolean = false) = showView(doAnimate)
