package util

import android.os.Bundle
import androidx.core.os.bundleOf

/** A Bundle of the event parameters given; a null parameter is left out. */
fun bundleOfNotNull(vararg parameters: Pair<String, Any?>?): Bundle = bundleOf(*parameters.filterNotNull().toTypedArray())
