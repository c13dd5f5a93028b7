package app.model

import android.os.Bundle

/** Builds an analytics parameter bundle from key-value pairs. */
object BundleBuilder {
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
