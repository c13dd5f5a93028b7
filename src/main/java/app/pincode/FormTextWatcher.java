/*
 * Routes Android text-change callbacks to one of several screens, chosen by kind. afterTextChanged
 * does the form logic. It gates the pin save button on length, drives a character counter and
 * submit button for the user-id name, and ticks four password-rule checkboxes while gating
 * submission. onTextChanged forwards to a four-argument callback or shrinks an input label, and
 * beforeTextChanged does nothing. Branches that reach views go through the target fragment's
 * getView(), so that fragment must still have its view when text changes.
 */
package app.pincode;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.common.CommonCardView;
import hu.renvolio.android.ui.common.EonInputLayout;
import hu.renvolio.android.ui.login.newpassword.NewPasswordFragment;
import hu.renvolio.android.ui.login.newpasswordrequest.NewPasswordRequestFragment;
import hu.renvolio.android.ui.profile.password.ProfilePasswordFragment;
import hu.renvolio.android.ui.profile.userid.editpincode.EditPinCodeFragment;
import hu.renvolio.android.ui.profile.userid.edituseridname.EditUserIdNameFragment;

import java.util.regex.Pattern;

import app.model.LoadingViewUtils;


/**
 * One watcher serves several screens. The kind fixes what target must be: 0 EditPinCodeFragment, 1
 * EditUserIdNameFragment, 2 NewPasswordFragment, 3 NewPasswordRequestFragment, 4 Function4, 5
 * EonInputLayout, anything else ProfilePasswordFragment. A wrong pairing throws ClassCastException
 * only when text changes.
 */
public final class FormTextWatcher implements TextWatcher {
    /**
     * Fixed at construction; it decides both the cast applied to target and which branch each
     * callback takes.
     */
    public final int kind;
    public final Object target;

    /**
     * Argument order is target first, then kind.
     */
    public FormTextWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void skipEditable(Editable editable) {
    }

    private final void skipEditableChange(Editable editable) {
    }

    private final void skipTextChangeOne(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeTwo(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeThree(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeFour(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeFive(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeSix(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeSeven(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeEight(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeNine(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeTen(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeEleven(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipTextChangeTwelve(int start, int before, int count, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                // A null Editable counts as empty, which clears the icon and disables saving.
                String pinCodeText = s != null ? s.toString() : "";
                EditPinCodeFragment fragment = (EditPinCodeFragment) this.target;
                // Any text shows the pen icon and empty text clears it. Below, saving is enabled
                // only at exactly five characters, so four or six characters leave it disabled.
                if (pinCodeText.length() > 0) {
                    ((EonInputLayout) fragment.getView().findViewById(R.id.inputLayout)).setIcon(R.drawable.ic_24_pen);
                } else {
                    ((EonInputLayout) fragment.getView().findViewById(R.id.inputLayout)).setIcon(null);
                }
                ((Button) fragment.getView().findViewById(R.id.editPinCodeSaveButton)).setEnabled(pinCodeText.length() == 5);
                return;
            case 1:
                // A null Editable counts as empty: no icon, counter 20, submit disabled.
                String userIdNameText = s != null ? s.toString() : "";
                EditUserIdNameFragment fragment2 = (EditUserIdNameFragment) this.target;
                // The counter set below shows 20 minus the length, so "abc" shows 17. Nothing here
                // clamps it, so 25 characters would show -5.
                if (userIdNameText.length() > 0) {
                    ((EonInputLayout) fragment2.getView().findViewById(R.id.userIdNameInputLayout)).setIcon(R.drawable.ic_24_pen);
                } else {
                    ((EonInputLayout) fragment2.getView().findViewById(R.id.userIdNameInputLayout)).setIcon(null);
                }
                ((TextView) fragment2.getView().findViewById(R.id.tvRemainCharacters)).setText(String.valueOf(20 - userIdNameText.length()));
                View view = (Button) fragment2.getView().findViewById(R.id.btnSubmit);
                int length = userIdNameText.length();
                // Enabled for 1 to 20 characters. Empty gives false, 20 gives true with counter 0,
                // and 21 gives false with counter -1.
                view.setEnabled(1 <= length && length < 21);
                return;
            case 2:
                // With a null Editable nothing is updated; control breaks out of the switch.
                if (s != null) {
                    NewPasswordFragment fragment3 = (NewPasswordFragment) this.target;
                    // Each rule's checkbox is touched only when its state disagrees with the
                    // match. The checkbox is announced only when it turns on, so a met rule is
                    // announced once per change from unmet, and unticking is silent. Here the rule
                    // is eight or more characters: "abc" fails it and "abcdefgh" passes.
                    if (Pattern.compile("^(?=.{8,}).+$").matcher(s).matches() != ((CheckBox) fragment3.getView().findViewById(R.id.checkboxMin8Length)).isChecked()) {
                        CompoundButton compoundButton = (CheckBox) fragment3.getView().findViewById(R.id.checkboxMin8Length);
                        compoundButton.setChecked(Pattern.compile("^(?=.{8,}).+$").matcher(s).matches());
                        if (Pattern.compile("^(?=.{8,}).+$").matcher(s).matches()) {
                            CheckBox checkBox2 = (CheckBox) fragment3.getView().findViewById(R.id.checkboxMin8Length);
                            // Throws if the checkbox lookup returned null.
                            Intrinsics.checkNotNullExpressionValue(checkBox2, "checkboxMin8Length");
                            LoadingViewUtils.announce(checkBox2);
                        }
                    }
                    // Only ASCII a to z counts, so an accented lowercase letter alone does not
                    // tick this box.
                    if (Pattern.compile("^(?=.*[a-z]).+$").matcher(s).matches() != ((CheckBox) fragment3.getView().findViewById(R.id.checkboxAtLeastOneLowerCase)).isChecked()) {
                        CompoundButton compoundButton2 = (CheckBox) fragment3.getView().findViewById(R.id.checkboxAtLeastOneLowerCase);
                        compoundButton2.setChecked(Pattern.compile("^(?=.*[a-z]).+$").matcher(s).matches());
                        if (Pattern.compile("^(?=.*[a-z]).+$").matcher(s).matches()) {
                            CheckBox checkBox3 = (CheckBox) fragment3.getView().findViewById(R.id.checkboxAtLeastOneLowerCase);
                            Intrinsics.checkNotNullExpressionValue(checkBox3, "checkboxAtLeastOneLowerCase");
                            LoadingViewUtils.announce(checkBox3);
                        }
                    }
                    // Only ASCII A to Z counts as uppercase.
                    if (Pattern.compile("^(?=.*[A-Z]).+$").matcher(s).matches() != ((CheckBox) fragment3.getView().findViewById(R.id.checkboxAtLeastOneUpperCase)).isChecked()) {
                        CompoundButton compoundButton3 = (CheckBox) fragment3.getView().findViewById(R.id.checkboxAtLeastOneUpperCase);
                        compoundButton3.setChecked(Pattern.compile("^(?=.*[A-Z]).+$").matcher(s).matches());
                        if (Pattern.compile("^(?=.*[A-Z]).+$").matcher(s).matches()) {
                            CheckBox checkBox4 = (CheckBox) fragment3.getView().findViewById(R.id.checkboxAtLeastOneUpperCase);
                            Intrinsics.checkNotNullExpressionValue(checkBox4, "checkboxAtLeastOneUpperCase");
                            LoadingViewUtils.announce(checkBox4);
                        }
                    }
                    // At least one digit anywhere in the text.
                    if (Pattern.compile("^(?=.*\\d).+$").matcher(s).matches() != ((CheckBox) fragment3.getView().findViewById(R.id.checkboxAtLeastOneNumber)).isChecked()) {
                        CompoundButton compoundButton4 = (CheckBox) fragment3.getView().findViewById(R.id.checkboxAtLeastOneNumber);
                        compoundButton4.setChecked(Pattern.compile("^(?=.*\\d).+$").matcher(s).matches());
                        if (Pattern.compile("^(?=.*\\d).+$").matcher(s).matches()) {
                            CheckBox checkBox5 = (CheckBox) fragment3.getView().findViewById(R.id.checkboxAtLeastOneNumber);
                            Intrinsics.checkNotNullExpressionValue(checkBox5, "checkboxAtLeastOneNumber");
                            LoadingViewUtils.announce(checkBox5);
                        }
                    }
                    // All four lookaheads together. "Passw0rd" passes (eight characters, lower,
                    // upper, digit), while "password1" fails for lack of an uppercase letter.
                    if (Pattern.compile("^(?=.{8,})(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+$").matcher(s).matches()) {
                        // Enabling, the checkmark icon and the announcement happen only on the
                        // change from disabled, so further keystrokes on a valid password do not
                        // repeat them.
                        if (!((Button) fragment3.getView().findViewById(R.id.submitButton)).isEnabled()) {
                            ((Button) fragment3.getView().findViewById(R.id.submitButton)).setEnabled(true);
                            ((CommonCardView) fragment3.getView().findViewById(R.id.requirementsCardView)).setIcon(R.drawable.ic_36_checkmark);
                            LoadingViewUtils.announce((AppCompatImageView) ((CommonCardView) fragment3.getView().findViewById(R.id.requirementsCardView)).findImageView(R.id.commonCardImageView));
                        }
                        // Failing text falls through to disable submission and set the close icon
                        // on every call, with no announcement.
                        return;
                    }
                    ((Button) fragment3.getView().findViewById(R.id.submitButton)).setEnabled(false);
                    ((CommonCardView) fragment3.getView().findViewById(R.id.requirementsCardView)).setIcon(R.drawable.ic_36_close);
                    return;
                }
                break;
            case 3:
                NewPasswordRequestFragment fragment4 = (NewPasswordRequestFragment) this.target;
                // Runs even for a null Editable, since this case never reads s. revalidate goes
                // first, then the phone-number field's error is cleared.
                fragment4.revalidate();
                ((EonInputLayout) fragment4.getView().findViewById(R.id.mobilePhoneNumberInputLayout)).setError(null);
                return;
            // These kinds do their work in onTextChanged instead.
            case 4:
            case 5:
                return;
            default:
                // Same four-rule check and announce-on-change logic as the NewPasswordFragment
                // case, but on ProfilePasswordFragment with password_button as the gated button. A
                // null Editable again does nothing.
                if (s != null) {
                    ProfilePasswordFragment fragment5 = (ProfilePasswordFragment) this.target;
                    if (Pattern.compile("^(?=.{8,}).+$").matcher(s).matches() != ((CheckBox) fragment5.getView().findViewById(R.id.checkboxMin8Length)).isChecked()) {
                        CompoundButton compoundButton5 = (CheckBox) fragment5.getView().findViewById(R.id.checkboxMin8Length);
                        compoundButton5.setChecked(Pattern.compile("^(?=.{8,}).+$").matcher(s).matches());
                        if (Pattern.compile("^(?=.{8,}).+$").matcher(s).matches()) {
                            CheckBox checkBox6 = (CheckBox) fragment5.getView().findViewById(R.id.checkboxMin8Length);
                            Intrinsics.checkNotNullExpressionValue(checkBox6, "checkboxMin8Length");
                            LoadingViewUtils.announce(checkBox6);
                        }
                    }
                    if (Pattern.compile("^(?=.*[a-z]).+$").matcher(s).matches() != ((CheckBox) fragment5.getView().findViewById(R.id.checkboxAtLeastOneLowerCase)).isChecked()) {
                        CompoundButton compoundButton6 = (CheckBox) fragment5.getView().findViewById(R.id.checkboxAtLeastOneLowerCase);
                        compoundButton6.setChecked(Pattern.compile("^(?=.*[a-z]).+$").matcher(s).matches());
                        if (Pattern.compile("^(?=.*[a-z]).+$").matcher(s).matches()) {
                            CheckBox checkBox7 = (CheckBox) fragment5.getView().findViewById(R.id.checkboxAtLeastOneLowerCase);
                            Intrinsics.checkNotNullExpressionValue(checkBox7, "checkboxAtLeastOneLowerCase");
                            LoadingViewUtils.announce(checkBox7);
                        }
                    }
                    if (Pattern.compile("^(?=.*[A-Z]).+$").matcher(s).matches() != ((CheckBox) fragment5.getView().findViewById(R.id.checkboxAtLeastOneUpperCase)).isChecked()) {
                        CompoundButton compoundButton7 = (CheckBox) fragment5.getView().findViewById(R.id.checkboxAtLeastOneUpperCase);
                        compoundButton7.setChecked(Pattern.compile("^(?=.*[A-Z]).+$").matcher(s).matches());
                        if (Pattern.compile("^(?=.*[A-Z]).+$").matcher(s).matches()) {
                            CheckBox checkBox8 = (CheckBox) fragment5.getView().findViewById(R.id.checkboxAtLeastOneUpperCase);
                            Intrinsics.checkNotNullExpressionValue(checkBox8, "checkboxAtLeastOneUpperCase");
                            LoadingViewUtils.announce(checkBox8);
                        }
                    }
                    if (Pattern.compile("^(?=.*\\d).+$").matcher(s).matches() != ((CheckBox) fragment5.getView().findViewById(R.id.checkboxAtLeastOneNumber)).isChecked()) {
                        CompoundButton compoundButton8 = (CheckBox) fragment5.getView().findViewById(R.id.checkboxAtLeastOneNumber);
                        compoundButton8.setChecked(Pattern.compile("^(?=.*\\d).+$").matcher(s).matches());
                        if (Pattern.compile("^(?=.*\\d).+$").matcher(s).matches()) {
                            CheckBox checkBox9 = (CheckBox) fragment5.getView().findViewById(R.id.checkboxAtLeastOneNumber);
                            Intrinsics.checkNotNullExpressionValue(checkBox9, "checkboxAtLeastOneNumber");
                            LoadingViewUtils.announce(checkBox9);
                        }
                    }
                    // Passing all rules enables password_button and sets the checkmark only when
                    // the button was disabled; failing text disables it and sets the close icon
                    // each time.
                    if (Pattern.compile("^(?=.{8,})(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+$").matcher(s).matches()) {
                        if (!((Button) fragment5.getView().findViewById(R.id.password_button)).isEnabled()) {
                            ((Button) fragment5.getView().findViewById(R.id.password_button)).setEnabled(true);
                            ((CommonCardView) fragment5.getView().findViewById(R.id.requirementsCardView)).setIcon(R.drawable.ic_36_checkmark);
                            LoadingViewUtils.announce((AppCompatImageView) ((CommonCardView) fragment5.getView().findViewById(R.id.requirementsCardView)).findImageView(R.id.commonCardImageView));
                        }
                        return;
                    }
                    ((Button) fragment5.getView().findViewById(R.id.password_button)).setEnabled(false);
                    ((CommonCardView) fragment5.getView().findViewById(R.id.requirementsCardView)).setIcon(R.drawable.ic_36_close);
                    return;
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No kind reacts before a change.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Kinds 0 to 3 and any unknown kind ignore this callback.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            // Passes the text, start, before and count (the ints boxed) to the callback and
            // ignores its result.
            case 4:
                ((Function4) this.target).invoke(charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count));
                return;
            case 5:
                // Shrink and move the hint label once there is text
                if (charSequence != null && !StringsKt.isBlank(charSequence)) {
                    // Width uses the text scale and height uses the view scale, both 0.75. Null or
                    // whitespace-only text leaves the label as it is, and nothing in this watcher
                    // undoes the shrink when text is cleared.
                    EonInputLayout eonInputLayout = (EonInputLayout) this.target;
                    ((TextView) eonInputLayout.findViewById(R.id.labelView)).setTextScaleX(0.75F);
                    ((TextView) eonInputLayout.findViewById(R.id.labelView)).setScaleY(0.75F);
                    ((TextView) eonInputLayout.findViewById(R.id.labelView)).setTranslationY(eonInputLayout.getHintFocusedOffset());
                }
                return;
            default:
                return;
        }
    }
}
