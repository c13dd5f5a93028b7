package app.model

import android.view.View
import util.hide

/** Fades the view out and leaves it gone. */
fun View.startAnimationFadeOut() = hide(animate = true)
