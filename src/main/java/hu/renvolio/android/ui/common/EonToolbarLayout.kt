/*
 * Builds a toolbar from an inflated layout on a fixed green background. Its title text and divider
 * visibility are set from XML attributes once in init, and child views are found through a caching
 * lookup.
 */
package hu.renvolio.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import hu.renvolio.android.R

class EonToolbarLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val views = mutableMapOf<Int, View>()

    init {
        View.inflate(context, R.layout.toolbar_eon_layout, this)
        setBackgroundResource(R.color.eon_green)
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.EonToolbarLayout).apply {
                // The title comes from attribute index 1, and divider visibility from the boolean
                // at index 0, which defaults to true, so the divider shows unless that attribute
                // is set to false.
                try {
                    (findCachedView<TextView>(R.id.toolbar_eon_title)).text = getString(1)
                    (findCachedView<View>(R.id.toolbarDividerView)).visibility =
                        if (!getBoolean(0, true)) View.GONE else View.VISIBLE
                } finally {
                    recycle()
                }
            }
        }
    }

    // Looks a child view up by id once and caches it; yields null when the id is not found
    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findCachedView(id: Int): T {
        // A miss is not stored, so that id is searched again on the next call.
        var view = views[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                views[id] = view
            }
        }
        return view as T
    }
}
