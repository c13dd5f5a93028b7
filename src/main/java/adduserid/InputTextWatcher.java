/*
 * Reformats or parses text as it is typed for several unrelated inputs, with kind choosing the
 * behavior. Kinds 0, 2, 3 and 4 each format a fragment's input: a phone number, a dash-separated
 * value checked against a bank-account regex, and two integer inputs whose spaces are stripped
 * before parsing. Writing the text would fire this watcher again, so each of these kinds detaches
 * itself, writes the formatted text, repositions the caret and reattaches. Kind 1 and every other
 * kind parse the text as an integer into a list item's model and notify a fragment.
 * beforeTextChanged snapshots the old text for kinds 3 and 4.
 */
package adduserid;

import app.common.util.NumberFormats;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import hu.renvolio.android.R;
import hu.renvolio.android.domain.model.Dictation;
import hu.renvolio.android.ui.billing.ebill.ebilladdbankaccount.EBillAddBankAccountFragment;
import hu.renvolio.android.ui.billing.bratalor.installmentbillingeditor.BrataLorEditorFragment;
import hu.renvolio.android.ui.common.EonInputLayout;
import hu.renvolio.android.ui.dictation.manualdictation.ManualDictationFragment;
import hu.renvolio.android.ui.dictation.zenteto.cameradictation.cameradictationedit.CameraDictationEditFragment;
import hu.renvolio.android.ui.dictation.zenteto.fixphotodictation.FixZenteToFragment;
import hu.renvolio.android.ui.profile.userid.adduserid.AddUserIdFragment;

import app.installment.edit.EditBrataLorModel;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import phone.PhoneNumberFormatter;
import app.ui.ManualDictationAdapter;
import app.ui.ManualDictationViewHolder;
import app.ui.MeterPresentationModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

public final class InputTextWatcher implements TextWatcher {
    // Previous text for the formatting watchers, or the bound view holder for the list watchers.
    public Object state;
    /**
     * The fragment or adapter a kind works on. afterTextChanged casts it to the type that kind
     * expects, so pairing a kind with the wrong target fails with ClassCastException.
     */
    public final Object target;
    /**
     * Chosen at construction and never changed: 0 to 4 each pick a named case, and any other value
     * picks the default branch.
     */
    public final int kind;

    /**
     * Used by the formatting kinds. state starts as an empty string so the first length comparison
     * sees a previous text of length 0.
     */
    public InputTextWatcher(Fragment fragment, int n) {
        this.kind = n;
        this.target = fragment;
        this.state = "";
    }

    /**
     * Used by kind 1 and the default kind. The view holder goes into state, and target is an
     * adapter or an editor fragment; the default kind allows that fragment to be null.
     */
    public InputTextWatcher(ViewHolder valueHolder, Object target, int n) {
        this.kind = n;
        this.state = valueHolder;
        this.target = target;
    }

    private final void ignoreChangeOne(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void ignoreChangeTwo(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void ignoreChangeThree(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void ignoreChangeFour(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void ignoreChangeFive(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void ignoreChangeSix(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void ignoreChangeSeven(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void ignoreChangeEight(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void ignoreChangeNine(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void ignoreChangeTen(int n, int n2, int n3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 4: {
                FixZenteToFragment fixZenteToFragment = (FixZenteToFragment)this.target;
                // Spaces are removed before parsing so formatted text parses back. Empty or
                // non-numeric text returns early, leaving the field, caret and save button as they
                // were.
                Integer value = StringsKt.toIntOrNull(((EonInputLayout)fixZenteToFragment.getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).getValue().replace(" ", ""));
                if (value == null) return;
                int intValue = value;
                ((EonInputLayout)fixZenteToFragment.getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).removeTextWatcher(this);
                // The watcher was removed just above so that the setText below does not re-enter
                // this method. The caret is read before the text is replaced.
                int selection = ((AppCompatEditText)((EonInputLayout)fixZenteToFragment.getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).findCachedView(R.id.inputLayoutEditText)).getSelectionStart();
                String formatted = NumberFormats.formatInteger(value);
                ((AppCompatEditText)((EonInputLayout)fixZenteToFragment.getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).findCachedView(R.id.inputLayoutEditText)).setText((CharSequence)formatted);
                try {
                    AppCompatEditText appCompatEditText = (AppCompatEditText)((EonInputLayout)fixZenteToFragment.getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).findCachedView(R.id.inputLayoutEditText);
                    // state holds the text captured by beforeTextChanged. The caret goes to the
                    // end if it lies past the new text. It moves back one if the text shrank by
                    // two characters, forward one if it grew by two, and otherwise stays. Example:
                    // old length 6, formatted length 8 and caret 3 give caret 4. If setSelection
                    // rejects the index, the catch retries the unadjusted caret.
                    appCompatEditText.setSelection(formatted.length() <= selection ? formatted.length() : (formatted.length() + 2 == ((String)this.state).length() ? selection - 1 : (((String)this.state).length() + 2 == formatted.length() ? selection + 1 : selection)));
                }
                catch (Exception exception) {
                    ((AppCompatEditText)((EonInputLayout)fixZenteToFragment.getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).findCachedView(R.id.inputLayoutEditText)).setSelection(selection);
                }
                Button button = (Button)fixZenteToFragment.getView().findViewById(R.id.fixZenteToSaveButton);
                // dictationToFix must be set before the first edit. If it is null, the Kotlin
                // lateinit check throws and the watcher is not reattached.
                Dictation dictation = fixZenteToFragment.dictationToFix;
                if (dictation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dictationToFix");
                    throw null;
                }
                // Save is enabled only when the parsed value reaches the dictation minimum; for
                // example, a minimum of 100 with 99 typed disables it. The watcher is reattached
                // right after.
                button.setEnabled(intValue >= dictation.getMinValue());
                ((EonInputLayout)fixZenteToFragment.getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).addTextWatcher(this);
                return;
            }
            case 3: {
                CameraDictationEditFragment cameraDictationEditFragment = (CameraDictationEditFragment)this.target;
                // Runs the same parse, detach, format and caret steps as kind 4. Only the final
                // check differs, and it is left to the fragment's validate().
                Integer value = StringsKt.toIntOrNull(((EonInputLayout)cameraDictationEditFragment.getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).getValue().replace(" ", ""));
                if (value == null) return;
                ((EonInputLayout)cameraDictationEditFragment.getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).removeTextWatcher(this);
                int selection = ((AppCompatEditText)((EonInputLayout)cameraDictationEditFragment.getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).findCachedView(R.id.inputLayoutEditText)).getSelectionStart();
                String formatted = NumberFormats.formatInteger(value);
                ((AppCompatEditText)((EonInputLayout)cameraDictationEditFragment.getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).findCachedView(R.id.inputLayoutEditText)).setText((CharSequence)formatted);
                try {
                    AppCompatEditText appCompatEditText = (AppCompatEditText)((EonInputLayout)cameraDictationEditFragment.getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).findCachedView(R.id.inputLayoutEditText);
                    appCompatEditText.setSelection(formatted.length() <= selection ? formatted.length() : (formatted.length() + 2 == ((String)this.state).length() ? selection - 1 : (((String)this.state).length() + 2 == formatted.length() ? selection + 1 : selection)));
                }
                catch (Exception exception) {
                    ((AppCompatEditText)((EonInputLayout)cameraDictationEditFragment.getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).findCachedView(R.id.inputLayoutEditText)).setSelection(selection);
                }
                // validate() runs while the watcher is still detached, before the next line adds
                // it back.
                cameraDictationEditFragment.validate();
                ((EonInputLayout)cameraDictationEditFragment.getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).addTextWatcher(this);
                return;
            }
            case 2: {
                CharSequence charSequence;
                // A null editable is handled as empty text.
                if (editable == null || (charSequence = editable.toString()) == null) {
                    charSequence = "";
                }
                EBillAddBankAccountFragment eBillAddBankAccountFragment = (EBillAddBankAccountFragment)this.target;
                // Any non-empty text shows the green check icon. Whether the text is a valid
                // account number only gates the save button at the end.
                if (charSequence.length() > 0) {
                    ((EonInputLayout)eBillAddBankAccountFragment.getView().findViewById(R.id.addBankAccountEonInputLayout)).setIcon(R.drawable.ic_check_circle_green);
                } else {
                    ((EonInputLayout)eBillAddBankAccountFragment.getView().findViewById(R.id.addBankAccountEonInputLayout)).setIcon(null);
                }
                ((EonInputLayout)eBillAddBankAccountFragment.getView().findViewById(R.id.addBankAccountEonInputLayout)).removeTextWatcher(this);
                String formatted = (String)eBillAddBankAccountFragment.formatBlock.invoke(charSequence);
                // state holds the previous formatted text written by this case, so notLonger is
                // true when formatting did not grow the field. When it grew, the caret is read one
                // position back.
                boolean notLonger = formatted.length() <= ((String)this.state).length();
                int selection = notLonger ? ((AppCompatEditText)((EonInputLayout)eBillAddBankAccountFragment.getView().findViewById(R.id.addBankAccountEonInputLayout)).findCachedView(R.id.inputLayoutEditText)).getSelectionStart() : ((AppCompatEditText)((EonInputLayout)eBillAddBankAccountFragment.getView().findViewById(R.id.addBankAccountEonInputLayout)).findCachedView(R.id.inputLayoutEditText)).getSelectionStart() - 1;
                ((AppCompatEditText)((EonInputLayout)eBillAddBankAccountFragment.getView().findViewById(R.id.addBankAccountEonInputLayout)).findCachedView(R.id.inputLayoutEditText)).setText((CharSequence)formatted);
                try {
                    EditText editText = (AppCompatEditText)((EonInputLayout)eBillAddBankAccountFragment.getView().findViewById(R.id.addBankAccountEonInputLayout)).findCachedView(R.id.inputLayoutEditText);
                    int newSelection;
                    if (formatted.length() <= selection) {
                        newSelection = formatted.length();
                    } else if (formatted.charAt(selection) == '-' && !formatted.equals((String)this.state)) {
                        newSelection = selection + 2;
                    } else if (notLonger && formatted.charAt(selection - 1) == '-') {
                        newSelection = selection - 1;
                    } else {
                        // Otherwise the caret moves forward by however much the text grew, and
                        // never moves backwards.
                        int lengthDifference = formatted.length() - ((String)this.state).length() > 0 ? formatted.length() - ((String)this.state).length() : 0;
                        newSelection = selection + lengthDifference;
                    }
                    editText.setSelection(newSelection);
                }
                catch (Exception exception) {
                    ((EonInputLayout)eBillAddBankAccountFragment.getView().findViewById(R.id.addBankAccountEonInputLayout)).setSelection(formatted.length());
                }
                // Stored only after the caret is placed, so the comparisons above saw the previous
                // value. Then the watcher is reattached, and save is enabled only if the formatted
                // text matches bankAccountNumberRegex.
                this.state = formatted;
                ((EonInputLayout)eBillAddBankAccountFragment.getView().findViewById(R.id.addBankAccountEonInputLayout)).addTextWatcher(this);
                ((Button)eBillAddBankAccountFragment.getView().findViewById(R.id.addBankAccountSaveButton)).setEnabled(EBillAddBankAccountFragment.bankAccountNumberRegex.matches(formatted));
                return;
            }
            case 1: {
                // Nothing happens until the bound view holder has a selected key.
                MeterPresentationModel meterPresentationModel = ((ManualDictationViewHolder)this.state).selectedKey;
                if (meterPresentationModel == null) return;
                ManualDictationAdapter adapter = (ManualDictationAdapter)this.target;
                Iterator iterator = adapter.dictations.iterator();
                Dictation match = null;
                // Takes the first dictation whose meter id, register id and meter number all equal
                // the key's. areEqual counts two nulls as equal.
                while (iterator.hasNext()) {
                    Dictation dictation = (Dictation)iterator.next();
                    if (Intrinsics.areEqual(meterPresentationModel.id, dictation.getMeterId()) && Intrinsics.areEqual(meterPresentationModel.registerId, dictation.getRegisterId()) && Intrinsics.areEqual(meterPresentationModel.meterNumber, dictation.getMeterNumber())) {
                        match = dictation;
                        break;
                    }
                }
                // With no match no value changes, but the fragment is still notified below.
                if (match != null) {
                    // A null editable, empty text or non-numeric text leaves value null, and
                    // setValue then writes that null, clearing the dictation.
                    Integer value = null;
                    if (editable != null) {
                        String text = editable.toString();
                        if (text != null) {
                            value = StringsKt.toIntOrNull(text);
                        }
                    }
                    match.setValue(value);
                }
                ManualDictationFragment fragment = adapter.fragment;
                if (fragment != null) {
                    // Builds a fresh list of the dictations not flagged by
                    // getCannotDictateByContract on every keystroke and hands it to the adapter's
                    // fragment, if there is one.
                    ArrayList<Dictation> dictatable = new ArrayList<>();
                    for (Object item : adapter.dictations) {
                        if (!((Dictation)item).getCannotDictateByContract()) {
                            dictatable.add((Dictation)item);
                        }
                    }
                    fragment.onDictatedValuesChanged(dictatable);
                }
                return;
            }
            case 0: {
                // A null editable returns before detaching, so the field, icon and submit button
                // keep their current state.
                if (editable == null) return;
                String text = editable.toString();
                if (text == null) return;
                AddUserIdFragment addUserIdFragment = (AddUserIdFragment)this.target;
                ((EonInputLayout)addUserIdFragment.getView().findViewById(R.id.addUserIdPhoneNumberInputLayout)).removeTextWatcher(this);
                // The caret is read before setValue writes the formatted value back.
                int selection = ((AppCompatEditText)((EonInputLayout)addUserIdFragment.getView().findViewById(R.id.addUserIdPhoneNumberInputLayout)).findCachedView(R.id.inputLayoutEditText)).getSelectionStart();
                String formatted = PhoneNumberFormatter.format(text);
                ((EonInputLayout)addUserIdFragment.getView().findViewById(R.id.addUserIdPhoneNumberInputLayout)).setValue(formatted);
                try {
                    EditText editText = (AppCompatEditText)((EonInputLayout)addUserIdFragment.getView().findViewById(R.id.addUserIdPhoneNumberInputLayout)).findCachedView(R.id.inputLayoutEditText);
                    // state holds the previous formatted text. Example: state is "123" and the
                    // user appends 4 (caret 4). If the formatter returns "123 4", charAt(4) is '4'
                    // and growth is 2, so the caret moves by 1 to 5, the end. A caret landing on a
                    // space after a change skips past it, a caret past the end is clamped, and any
                    // exception puts the caret at the end.
                    if (formatted.length() <= selection) {
                        selection = formatted.length();
                    } else if (formatted.charAt(selection) == ' ' && !Intrinsics.areEqual((String)this.state, formatted)) {
                        selection++;
                    } else {
                        selection += formatted.length() - ((String)this.state).length() > 0 ? formatted.length() - ((String)this.state).length() - 1 : 0;
                    }
                    editText.setSelection(selection);
                }
                catch (Exception exception) {
                    ((AppCompatEditText)((EonInputLayout)addUserIdFragment.getView().findViewById(R.id.addUserIdPhoneNumberInputLayout)).findCachedView(R.id.inputLayoutEditText)).setSelection(formatted.length());
                }
                // The icon follows the raw typed text, not the formatted value.
                if (text.length() > 0) {
                    ((EonInputLayout)addUserIdFragment.getView().findViewById(R.id.addUserIdPhoneNumberInputLayout)).setIcon(R.drawable.ic_check_circle_green);
                } else {
                    ((EonInputLayout)addUserIdFragment.getView().findViewById(R.id.addUserIdPhoneNumberInputLayout)).setIcon(null);
                }
                // Saved for the next comparison. Then the watcher is reattached and the submit
                // button is enabled from the fragment's areInputsValid().
                this.state = formatted;
                ((EonInputLayout)addUserIdFragment.getView().findViewById(R.id.addUserIdPhoneNumberInputLayout)).addTextWatcher(this);
                ((Button)addUserIdFragment.getView().findViewById(R.id.addUserIdSubmitButton)).setEnabled(addUserIdFragment.areInputsValid());
                return;
            }
            default: {
                String text;
                Integer value;
                // A null editable, empty text or non-numeric text sets newConsumption to null.
                if (editable != null && (text = editable.toString()) != null) {
                    value = StringsKt.toIntOrNull(text);
                } else {
                    value = null;
                }
                // state holds the view holder. Its current item is read twice, at assignment and
                // at notification, and must be an EditBrataLorModel.
                com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder delegateViewHolder = (com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder)this.state;
                ((EditBrataLorModel)delegateViewHolder.getItem()).newConsumption = value;
                BrataLorEditorFragment brataLorEditorFragment = (BrataLorEditorFragment)this.target;
                // Without an editor fragment only the model is updated.
                if (brataLorEditorFragment != null) {
                    brataLorEditorFragment.onBrataLorConsumptionChanged((EditBrataLorModel)delegateViewHolder.getItem());
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // Only kinds 3 and 4 act here. They store the field's full current value, spaces included,
        // so afterTextChanged can compare lengths. The other kinds return, leaving any view holder
        // in state untouched.
        int n4 = this.kind;
        if (n4 != 0 && n4 != 1 && n4 != 2) {
            if (n4 != 3) {
                if (n4 != 4) {
                    return;
                }
                this.state = ((EonInputLayout)((FixZenteToFragment)this.target).getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).getValue();
                return;
            }
            this.state = ((EonInputLayout)((CameraDictationEditFragment)this.target).getView().findViewById(R.id.cameraDictationEditDictationEonInputLayout)).getValue();
        } else {
            return;
        }
    }

    /**
     * Does nothing for any kind; all work is done in the other two callbacks.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        int n4 = this.kind;
    }
}
