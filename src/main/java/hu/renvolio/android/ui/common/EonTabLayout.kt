package hu.renvolio.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import hu.renvolio.android.R
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore

class EonTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** One indicator rebuild is posted at a time (TabScrollCoroutine). */
    val semaphore = Semaphore(1)

    @JvmField
    var mode = 0

    init {
        this.orientation = HORIZONTAL
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.EonTabLayout).apply {
                try {
                    // First styleable attribute; it stays 0 when absent or when attrs is null.
                    mode = getInt(0, 0)
                } finally {
                    recycle()
                }
            }
        }
    }

    fun updateTab(fromIndex: Int, toIndex: Int) {
        // Both indices go unchanged to TabScrollCoroutine, which is run through
        // runBlocking.
        runBlocking { TabScrollCoroutine(this@EonTabLayout, fromIndex, toIndex)(this) }
    }
}
