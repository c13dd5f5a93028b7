package util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A colour resource of the context's theme as a colour int. */
fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
