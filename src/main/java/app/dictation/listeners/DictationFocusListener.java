/*
 * A focus listener whose kind decides what target and extra hold. Kinds 0 and 1 forward to static
 * handlers on two dictation fragments, with extra as a String. Any other kind validates an
 * EonInputLayout when focus leaves it; there target is an InputValidator array and extra is the
 * layout. Validators run in array order, and the first failure sets the error.
 */
package app.dictation.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.ui.common.EonInputLayout;
import hu.renvolio.android.ui.common.InputValidator;
import hu.renvolio.android.ui.dictation.zenteto.cameradictation.cameradictationedit.CameraDictationEditFragment;
import hu.renvolio.android.ui.dictation.zenteto.fixphotodictation.FixZenteToFragment;

public final class DictationFocusListener implements View.OnFocusChangeListener {
    public final Object target;
    public final Object extra;
    public final int kind;

    public DictationFocusListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
            CameraDictationEditFragment.onValueFocusChanged((CameraDictationEditFragment)target, (String) extra, view, hasFocus);
            return;
            case 1:
            FixZenteToFragment.onValueFocusChanged((FixZenteToFragment)target, (String)extra, view, hasFocus);
            return;

            default:
                break;
            }

        int defaultIndex = EonInputLayout.DEFAULT_INDEX;
        InputValidator[] inputValidatorArr = (InputValidator[]) target;
        // Both values must be non-null; these checks throw otherwise.
        Intrinsics.checkNotNullParameter(inputValidatorArr, "$validators");
        EonInputLayout eonInputLayout = (EonInputLayout) extra;
        Intrinsics.checkNotNullParameter(eonInputLayout, "this$0");
        // Gaining focus does nothing; validation happens only on focus loss.
        if (hasFocus) {
            return;
        }
        for (InputValidator inputValidator : inputValidatorArr) {
            // This stops at the first failing validator. Example: with an empty value and
            // validators [required, format], only the required message is shown.
            if (!((Boolean) inputValidator.validatorFn.invoke(eonInputLayout.getValue())).booleanValue()) {
                eonInputLayout.setError(inputValidator.errorMessage);
                return;
            }
        }
        // Reached when all validators pass, or when the array is empty.
        eonInputLayout.setError(null);
    }
}
