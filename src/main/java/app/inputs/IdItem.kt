package app.inputs

import form.InputState
import form.ItemType

/**
 * Two form fields side by side (e.g. house number and staircase) under one id, with a label and
 * the checks of each.
 */
class IdItem(
    @JvmField val id: Int,
    @JvmField val inputValue: DoubleInputValue,
    @JvmField val firstLabelRes: Int,
    @JvmField val secondLabelRes: Int,
    @JvmField val firstValidator: InputState,
    @JvmField val secondValidator: InputState,
) : ItemType {

    /** [defaults] bit 4 leaves the first field's checks out, bit 5 the second's. */
    constructor(id: Int, inputValue: DoubleInputValue, firstLabelRes: Int, secondLabelRes: Int, firstValidator: InputState?, defaults: Int) : this(
        id, inputValue, firstLabelRes, secondLabelRes,
        if (defaults and 16 != 0 || firstValidator == null) InputState() else firstValidator,
        InputState(),
    )

    override fun getId(): Int = id

    override val value: DoubleInputValue get() = inputValue
}
