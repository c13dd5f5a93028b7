package hu.renvolio.android.ui.common.podinput

import hu.renvolio.android.ui.common.EonInputLayout

/**
 * The clear icon of one POD field empties it. Kinds run one ahead of the field order: 1 is the 39N
 * field, 2 and 3 the first two Hungarian parts, 0 the third.
 */
class PodIconClickListener(private val group: PODInputLayoutGroup, private val kind: Int) : () -> Unit {

    override fun invoke() {
        group.findViewById<EonInputLayout>(podFieldIds[(kind + 3) % 4]).setValue("")
    }
}
