package hu.renvolio.android.ui.dictation.zenteto

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import hu.renvolio.android.ui.common.EonInputLayout

/** The reading field's note line, as the photo reading screens set it. */
fun EonInputLayout.setNote(note: String) {
    this.note = note
}

/** Called with the field and whether it holds the focus now. */
fun EonInputLayout.setFocusChangeListener(listener: (View, Boolean) -> Unit) {
    focusChangeListener = View.OnFocusChangeListener(listener)
}

/** Called after every change of the field's text. */
fun EonInputLayout.addTextWatcher(onChanged: () -> Unit) = addTextWatcher(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = onChanged()
})
