/*
 * Keeps an item's stored input value in step with what is typed and applies the validator's
 * optional formatter. Modes 0 and 1 handle the first and second field of an IdItem, and every
 * other mode handles the single field of an InputItem. After each change it clears any shown error
 * and restores the normal icon. With a formatter, it detaches itself, writes the formatted text
 * back, places the cursor, reattaches and stores the formatted text; without one it stores the raw
 * text. All work happens in afterTextChanged.
 */
package app.inputs;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.cardvalidation.InputItem;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.common.EonInputLayout;

public final class InputTextWatcher implements TextWatcher {
    /**
     * 0 is the first IdItem field, 1 the second, and any other value the InputItem field on
     * cardValidationInputLayout.
     */
    public final int mode;
    public final AdapterDelegateViewHolder holder;

    public InputTextWatcher(AdapterDelegateViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    private final void noOpFifth(int start, int before, int count, CharSequence charSequence) {
    }

    private final void noOpFirst(int start, int before, int count, CharSequence charSequence) {
    }

    private final void noOpFourth(int start, int before, int count, CharSequence charSequence) {
    }

    private final void noOpSecond(int start, int before, int count, CharSequence charSequence) {
    }

    private final void noOpSixth(int start, int before, int count, CharSequence charSequence) {
    }

    private final void noOpThird(int start, int before, int count, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String value;
        int selectionStart;
        switch (this.mode) {
            case 0:
                // The error from the last blur validation is cleared as soon as the user edits, so
                // a stale message does not stay beside new input.
                if (((EonInputLayout) holder.itemView.findViewById(R.id.firstInputLayout)).getError() != null) {
                    ((EonInputLayout) holder.itemView.findViewById(R.id.firstInputLayout)).setError(null);
                    ((EonInputLayout) holder.itemView.findViewById(R.id.firstInputLayout)).setIcon(((IdItem) holder.getItem()).firstValidator.icon);
                }
                // Detaching matters because setText below would otherwise call afterTextChanged
                // again on this watcher and format its own output recursively.
                if (((IdItem) holder.getItem()).firstValidator.formatter != null) {
                    // the watcher is detached while the formatted text is written back
                    ((EonInputLayout) holder.itemView.findViewById(R.id.firstInputLayout)).removeTextWatcher(this);
                    // The cursor is read before setText, which replaces the text and so loses the
                    // user's position.
                    selectionStart = ((AppCompatEditText) ((EonInputLayout) holder.itemView.findViewById(R.id.firstInputLayout)).findCachedView(R.id.inputEditText)).getSelectionStart();
                    Function1 formatter = ((IdItem) holder.getItem()).firstValidator.formatter;
                    Intrinsics.checkNotNull(formatter);
                    // A null editable is formatted as the empty string.
                    String input = editable != null ? editable.toString() : null;
                    if (input == null) {
                        input = "";
                    }
                    String formatted = (String) formatter.invoke(input);
                    ((AppCompatEditText) ((EonInputLayout) holder.itemView.findViewById(R.id.firstInputLayout)).findCachedView(R.id.inputEditText)).setText(formatted);
                    try {
                        EditText editText = (AppCompatEditText) ((EonInputLayout) holder.itemView.findViewById(R.id.firstInputLayout)).findCachedView(R.id.inputEditText);
                        // Cursor rule: at or past the end of the formatted text it goes to the
                        // end. On a space that the formatter just produced, it steps back one.
                        // Otherwise it advances by the growth over the previously stored value
                        // minus one, never by less than 0. Example: stored "1234", typing "5"
                        // gives sel 5; a formatter output of "1234 5" has length 6 and '5' at
                        // index 5, so the cursor moves to 5 + (6 - 4 - 1) = 6.
                        int length = formatted.length() <= selectionStart ? formatted.length() : (formatted.charAt(selectionStart) == ' ' && !Intrinsics.areEqual(((IdItem) holder.getItem()).inputValue.firstValue, formatted)) ? selectionStart - 1 : selectionStart + (formatted.length() - ((IdItem) holder.getItem()).inputValue.firstValue.length() > 0 ? formatted.length() - ((IdItem) holder.getItem()).inputValue.firstValue.length() - 1 : 0);
                        // The position can fall outside the text, for example -1 when the cursor
                        // is at 0 on a space; setSelection then throws and the catch below puts
                        // the cursor at the end.
                        editText.setSelection(length);
                    } catch (Exception unused) {
                        ((AppCompatEditText) ((EonInputLayout) holder.itemView.findViewById(R.id.firstInputLayout)).findCachedView(R.id.inputEditText)).setSelection(formatted.length());
                    }
                    ((EonInputLayout) holder.itemView.findViewById(R.id.firstInputLayout)).addTextWatcher(this);
                    ((IdItem) holder.getItem()).inputValue.firstValue = formatted;
                } else {
                    // Without a formatter the raw text is stored as typed, with null treated as
                    // "".
                    DoubleInputValue doubleInputValue = ((IdItem) holder.getItem()).inputValue;
                    if (editable == null || (value = editable.toString()) == null) {
                        value = "";
                    }
                    // Throws NullPointerException if the item has no DoubleInputValue, before any
                    // field is written.
                    doubleInputValue.getClass();
                    doubleInputValue.firstValue = value;
                }
                DoubleInputValue currentValue = ((IdItem) holder.getItem()).inputValue;
                // Re-reads the EditText after either branch, so the stored first value ends as the
                // text the field actually holds.
                Editable currentText = ((AppCompatEditText) ((EonInputLayout) holder.itemView.findViewById(R.id.firstInputLayout)).findCachedView(R.id.inputEditText)).getText();
                if (currentText == null || (value = currentText.toString()) == null) {
                    value = "";
                }
                currentValue.firstValue = value;
                break;
            case 1:
                // Mirrors mode 0 for the second field, second validator and secondValue.
                if (((EonInputLayout) holder.itemView.findViewById(R.id.secondInputLayout)).getError() != null) {
                    ((EonInputLayout) holder.itemView.findViewById(R.id.secondInputLayout)).setError(null);
                    ((EonInputLayout) holder.itemView.findViewById(R.id.secondInputLayout)).setIcon(((IdItem) holder.getItem()).secondValidator.icon);
                }
                if (((IdItem) holder.getItem()).secondValidator.formatter != null) {
                    ((EonInputLayout) holder.itemView.findViewById(R.id.secondInputLayout)).removeTextWatcher(this);
                    selectionStart = ((AppCompatEditText) ((EonInputLayout) holder.itemView.findViewById(R.id.secondInputLayout)).findCachedView(R.id.inputEditText)).getSelectionStart();
                    Function1 formatter2 = ((IdItem) holder.getItem()).secondValidator.formatter;
                    Intrinsics.checkNotNull(formatter2);
                    String input2 = editable != null ? editable.toString() : null;
                    if (input2 == null) {
                        input2 = "";
                    }
                    String formatted2 = (String) formatter2.invoke(input2);
                    ((AppCompatEditText) ((EonInputLayout) holder.itemView.findViewById(R.id.secondInputLayout)).findCachedView(R.id.inputEditText)).setText(formatted2);
                    try {
                        EditText editText2 = (AppCompatEditText) ((EonInputLayout) holder.itemView.findViewById(R.id.secondInputLayout)).findCachedView(R.id.inputEditText);
                        int length2 = formatted2.length() <= selectionStart ? formatted2.length() : (formatted2.charAt(selectionStart) == ' ' && !Intrinsics.areEqual(((IdItem) holder.getItem()).inputValue.secondValue, formatted2)) ? selectionStart - 1 : selectionStart + (formatted2.length() - ((IdItem) holder.getItem()).inputValue.secondValue.length() > 0 ? formatted2.length() - ((IdItem) holder.getItem()).inputValue.secondValue.length() - 1 : 0);
                        editText2.setSelection(length2);
                    } catch (Exception unused2) {
                        ((AppCompatEditText) ((EonInputLayout) holder.itemView.findViewById(R.id.secondInputLayout)).findCachedView(R.id.inputEditText)).setSelection(formatted2.length());
                    }
                    ((EonInputLayout) holder.itemView.findViewById(R.id.secondInputLayout)).addTextWatcher(this);
                    ((IdItem) holder.getItem()).inputValue.secondValue = formatted2;
                } else {
                    DoubleInputValue doubleInputValue2 = ((IdItem) holder.getItem()).inputValue;
                    if (editable == null || (value = editable.toString()) == null) {
                        value = "";
                    }
                    doubleInputValue2.getClass();
                    doubleInputValue2.secondValue = value;
                }
                DoubleInputValue currentValue2 = ((IdItem) holder.getItem()).inputValue;
                // Same read-back as mode 0, for the second field.
                Editable currentText2 = ((AppCompatEditText) ((EonInputLayout) holder.itemView.findViewById(R.id.secondInputLayout)).findCachedView(R.id.inputEditText)).getText();
                if (currentText2 == null || (value = currentText2.toString()) == null) {
                    value = "";
                }
                currentValue2.secondValue = value;
                break;
            default:
                // Unlike modes 0 and 1, this mode has no read-back from the EditText at the end.
                // The formatted path stores through setValue, while the raw path assigns the value
                // field directly.
                if (((EonInputLayout) holder.itemView.findViewById(R.id.cardValidationInputLayout)).getError() != null) {
                    ((EonInputLayout) holder.itemView.findViewById(R.id.cardValidationInputLayout)).setError(null);
                    ((EonInputLayout) holder.itemView.findViewById(R.id.cardValidationInputLayout)).setIcon(((InputItem) holder.getItem()).validator.icon);
                }
                if (((InputItem) holder.getItem()).validator.formatter != null) {
                    ((EonInputLayout) holder.itemView.findViewById(R.id.cardValidationInputLayout)).removeTextWatcher(this);
                    // Captured before setText for the same reason as in mode 0, and placed with
                    // the same cursor rule.
                    int selectionStart2 = ((AppCompatEditText) ((EonInputLayout) holder.itemView.findViewById(R.id.cardValidationInputLayout)).findCachedView(R.id.inputEditText)).getSelectionStart();
                    Function1 formatter3 = ((InputItem) holder.getItem()).validator.formatter;
                    Intrinsics.checkNotNull(formatter3);
                    String input3 = editable != null ? editable.toString() : null;
                    String formatted3 = (String) formatter3.invoke(input3 != null ? input3 : "");
                    ((AppCompatEditText) ((EonInputLayout) holder.itemView.findViewById(R.id.cardValidationInputLayout)).findCachedView(R.id.inputEditText)).setText(formatted3);
                    try {
                        ((AppCompatEditText) ((EonInputLayout) holder.itemView.findViewById(R.id.cardValidationInputLayout)).findCachedView(R.id.inputEditText)).setSelection(formatted3.length() <= selectionStart2 ? formatted3.length() : (formatted3.charAt(selectionStart2) == ' ' && !Intrinsics.areEqual(((InputItem) holder.getItem()).value, formatted3)) ? selectionStart2 - 1 : selectionStart2 + (formatted3.length() - ((InputItem) holder.getItem()).value.length() > 0 ? formatted3.length() - ((InputItem) holder.getItem()).value.length() - 1 : 0));
                    } catch (Exception unused3) {
                        ((AppCompatEditText) ((EonInputLayout) holder.itemView.findViewById(R.id.cardValidationInputLayout)).findCachedView(R.id.inputEditText)).setSelection(formatted3.length());
                    }
                    ((EonInputLayout) holder.itemView.findViewById(R.id.cardValidationInputLayout)).addTextWatcher(this);
                    ((InputItem) holder.getItem()).setValue(formatted3);
                } else {
                    InputItem inputItem = (InputItem) holder.getItem();
                    if (editable == null || (value = editable.toString()) == null) {
                        value = "";
                    }
                    inputItem.value = value;
                }
                break;
        }
    }

    /**
     * Nothing happens before or during a change, so every update to the stored value waits until
     * the edit is complete.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int mode = this.mode;
    }
}
