package singleinput

import adapter.ListItem
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import android.widget.EditText
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import form.InputState
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.EonInputLayout
import form.ItemType

/**
 * A one-line form field: its id ([type]), text, label and checks. A clickable field opens a picker
 * on a tap instead of taking typed text.
 */
class InputItem(
    val type: Int,
    override var value: String,
    val labelTextRes: Int,
    val inputState: InputState,
    isClickable: Boolean,
) : ListItem, ItemType {
    @JvmField val id = type

    @JvmField val state = inputState

    /** Whether a tap opens a picker (the address autocomplete) instead of the keyboard. */
    @JvmField var pickerEnabled = isClickable

    val isClickable: Boolean get() = pickerEnabled

    override fun getId(): Int = type

    fun updateValue(newValue: String) {
        value = newValue
    }
}

/** The one-line form field; a tap on a clickable field goes to [onClick]. */
fun singleInputAdapterDelegate(onClick: (InputItem) -> Unit) = adapterDelegate<InputItem, ListItem>(R.layout.item_single_input) {
    val inputLayout = findViewById<EonInputLayout>(R.id.singleInputLayout)
    val editText = inputLayout.findViewById<EditText>(R.id.inputLayoutEditText)
    inputLayout.addTextWatcher(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString().orEmpty()
            // The field's validator formats the text; writing it back comes here again with it.
            val formatted = item.inputState.validator?.invoke(text) as? String ?: text
            if (formatted != text) {
                editText.setText(formatted)
                editText.setSelection(formatted.length)
            } else {
                item.value = text
            }
        }
    })
    editText.setOnClickListener { if (item.isClickable) onClick(item) }
    bind {
        editText.isFocusable = !item.isClickable && item.inputState.editable
        editText.isFocusableInTouchMode = editText.isFocusable
        inputLayout.setHint(getString(item.labelTextRes))
        inputLayout.note = item.inputState.hint.orEmpty()
        inputLayout.setInputType(item.inputState.inputType)
        // The value goes in before the filters, so a stored value the field's validator shortens
        // (a phone number shown as "+36 20 123 4567") is not cut off by the length filter first.
        inputLayout.setInputFilters(emptyList())
        inputLayout.setValue(item.value)
        inputLayout.setInputFilters(item.inputState.filters)
        inputLayout.setError(item.inputState.errorMessage)
        inputLayout.isVisible = true
    }
}
