/*
 * Wires a two-field input row to its IdItem. Text watchers are added once per holder, when it is
 * created, and on every edit write the field's text into the inputValue of whatever item is bound
 * at that moment. bind then fills in the hints, the stored values and the validator error messages
 * from the item, so a recycled holder shows the new row's data.
 */
package doubleinput

import adapter.ListItem
import android.text.Editable
import android.text.TextWatcher
import app.inputs.IdItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.EonInputLayout

/** The two side-by-side form fields; typed text is stored in the row's value. */
fun doubleInputAdapterDelegate() = adapterDelegate<IdItem, ListItem>(R.layout.item_double_input) {
    val first = findViewById<EonInputLayout>(R.id.firstInputLayout)
    val second = findViewById<EonInputLayout>(R.id.secondInputLayout)
    first.addTextWatcher(valueWatcher { item.inputValue.firstValue = it })
    second.addTextWatcher(valueWatcher { item.inputValue.secondValue = it })
    bind {
        first.setHint(getString(item.firstLabelRes))
        second.setHint(getString(item.secondLabelRes))
        first.setValue(item.inputValue.firstValue)
        second.setValue(item.inputValue.secondValue)
        // Each field shows the error of its own validator.
        first.setError(item.firstValidator.errorMessage)
        second.setError(item.secondValidator.errorMessage)
    }
}

private fun valueWatcher(store: (String) -> Unit) = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    // A null Editable is stored as an empty string.
    override fun afterTextChanged(s: Editable?) = store(s?.toString().orEmpty())
}

/** Two side-by-side form fields, under the name the profile editor uses. */
typealias DoubleInputItem = IdItem

val IdItem.firstInputState get() = firstValidator
val IdItem.secondInputState get() = secondValidator
