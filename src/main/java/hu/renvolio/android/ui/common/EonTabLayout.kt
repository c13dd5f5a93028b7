package hu.renvolio.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import concurrent.BlockingRunner
import hu.renvolio.android.R
import tabs.TabState

class EonTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val tabState = TabState(0)
    private var mode = 0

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
        // BlockingRunner.runBlocking.
        BlockingRunner.runBlocking(TabScrollCoroutine(this, fromIndex, toIndex, null))
    }
}
