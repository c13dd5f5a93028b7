package hu.renvolio.android.ui.common.podinput

import hu.renvolio.android.R
import hu.renvolio.android.ui.common.EonInputLayout

/**
 * Text changes of one POD field (0: 39N, 1-3: the Hungarian parts): a filled field shows its clear
 * icon, and the group's listener hears of every change.
 */
class PodTextCallback(private val group: PODInputLayoutGroup, private val field: Int) :
    (CharSequence?, Int, Int, Int) -> Unit {

    override fun invoke(text: CharSequence?, start: Int, before: Int, count: Int) {
        group.findViewById<EonInputLayout>(podFieldIds[field]).icon =
            if (text.isNullOrEmpty()) null else R.drawable.ic_clear_input
        group.onPODChangedListener?.invoke()
    }
}

/** The field ids in callback order: 0 is the 39N field, 1 to 3 the Hungarian parts. */
internal val podFieldIds = intArrayOf(
    R.id.pod_input_39n, R.id.pod_input_hu_part1, R.id.pod_input_hu_part2, R.id.pod_input_hu_part3
)
