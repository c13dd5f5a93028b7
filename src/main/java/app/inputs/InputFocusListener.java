package app.inputs;

import android.view.View;

import app.cardvalidation.InputItem;

import g8.j_2;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.common.EonInputLayout;

/**
 * Mode 0 validates the first IdItem field, mode 1 the second, and any other mode the single
 * InputItem field. Each mode must be paired with the layout id it reads.
 */
public final class InputFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final I4.b_2 holder;

    public InputFocusListener(I4.b_2 holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int mode = this.mode;
        I4.b_2 holder = this.holder;
        switch (mode) {
            case 0:
                j_2.f(holder, "$this_adapterDelegateLayoutContainer");
                // Validation runs only when focus leaves the field, not while typing.
                if (hasFocus) {
                    return;
                }
                ((IdItem) holder.r()).firstValidator.validate(((IdItem) holder.r()).inputValue.firstValue);
                // errorMessage and errorIcon are read after validate, so they reflect the value
                // just checked. The error icon, when present, takes precedence over the regular
                // icon.
                View view2 = holder.a;
                ((EonInputLayout) view2.findViewById(R.id.firstInputLayout)).setError(((IdItem) holder.r()).firstValidator.errorMessage);
                ((EonInputLayout) view2.findViewById(R.id.firstInputLayout)).setIcon(((IdItem) holder.r()).firstValidator.errorIcon != null ? ((IdItem) holder.r()).firstValidator.errorIcon : ((IdItem) holder.r()).firstValidator.icon);
                return;
            case 1:
                j_2.f(holder, "$this_adapterDelegateLayoutContainer");
                if (hasFocus) {
                    return;
                }
                ((IdItem) holder.r()).secondValidator.validate(((IdItem) holder.r()).inputValue.secondValue);
                View view3 = holder.a;
                ((EonInputLayout) view3.findViewById(R.id.secondInputLayout)).setError(((IdItem) holder.r()).secondValidator.errorMessage);
                ((EonInputLayout) view3.findViewById(R.id.secondInputLayout)).setIcon(((IdItem) holder.r()).secondValidator.errorIcon != null ? ((IdItem) holder.r()).secondValidator.errorIcon : ((IdItem) holder.r()).secondValidator.icon);
                return;
            default:
                j_2.f(holder, "$this_adapterDelegateLayoutContainer");
                if (hasFocus) {
                    return;
                }
                ((InputItem) holder.r()).validator.validate(((InputItem) holder.r()).value);
                View view4 = holder.a;
                ((EonInputLayout) view4.findViewById(R.id.cardValidationInputLayout)).setError(((InputItem) holder.r()).validator.errorMessage);
                ((EonInputLayout) view4.findViewById(R.id.cardValidationInputLayout)).setIcon(((InputItem) holder.r()).validator.errorIcon != null ? ((InputItem) holder.r()).validator.errorIcon : ((InputItem) holder.r()).validator.icon);
                return;
        }
    }
}
