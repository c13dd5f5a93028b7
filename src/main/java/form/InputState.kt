package form

import android.text.InputFilter
import android.text.InputType

/** A check of a field's text and the message shown when the text fails it. */
data class ErrorMessage(val errorRegex: (String) -> Any?, val errorMessage: String)

/**
 * How a form field takes its text (input type, hint, length filters, [validator] formatting it as
 * it is typed), which checks it must pass, and the error it shows now.
 */
class InputState @JvmOverloads constructor(
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val isMandatory: Boolean = false,
    val hint: String? = null,
    val validator: ((String) -> Any?)? = null,
    val filters: List<InputFilter> = emptyList(),
    val errorMessages: List<ErrorMessage> = emptyList(),
) {
    /** [defaults] bit 0 gives the default input type; absent lists are empty. */
    constructor(
        inputType: Int,
        isMandatory: Boolean,
        hint: String?,
        validator: ((String) -> Any?)?,
        filters: List<InputFilter>?,
        errorMessages: List<ErrorMessage>?,
        defaults: Int,
    ) : this(
        if (defaults and 1 != 0) InputType.TYPE_CLASS_TEXT else inputType,
        isMandatory, hint, validator, filters ?: emptyList(), errorMessages ?: emptyList(),
    )

    @JvmField var editable: Boolean = true

    /** The [validator] under the name the row watchers (app/inputs) call it: it formats the text. */
    @JvmField val formatter: ((String) -> Any?)? = validator

    /** The field's icon, and the one shown in its place while the field has an error: none. */
    @JvmField val icon: Int? = null
    @JvmField val errorIcon: Int? = null

    /** The error of the last check that ran on the field, cleared with [errorMessage]. */
    @JvmField var validationError: String? = null

    @JvmField var errorMessage: String? = null

    /** Runs the checks in order; the first one that fails gives the error shown. */
    fun validate(value: String): Boolean {
        val failed = errorMessages.firstOrNull { it.errorRegex(value) != true }
        errorMessage = failed?.errorMessage
        validationError = errorMessage
        return failed == null
    }
}
