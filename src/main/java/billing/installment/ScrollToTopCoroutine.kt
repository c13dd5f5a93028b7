/*
 * Smooth-scrolls the fragment's recyclerView back to position 0 after an optional wait.
 */
package billing.installment

import androidx.recyclerview.widget.RecyclerView
import hu.renvolio.android.R
import hu.renvolio.android.ui.billing.bratalor.installmentbillingeditor.BrataLorEditorFragment

suspend fun scrollToTop(
    delay: Long = 500L,
    fragment: BrataLorEditorFragment,
) {
    // A delay of zero or less scrolls at once; 500 ms is the default.
    if (delay > 0L) {
        kotlinx.coroutines.delay(delay)
    }
    fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
}
