/*
 * Validates an input when it loses focus and shows the outcome on its layout. Modes 0 and 1 check
 * the first or second value of an IdItem's DoubleInputValue with the matching validator. Every
 * other mode checks an InputItem's single value on cardValidationInputLayout. The value checked is
 * the one InputTextWatcher last stored, and the item is fetched from the holder at event time, so
 * a recycled holder validates whatever item it is bound to now.
 */
package app.inputs;

import android.view.View;

import app.cardvalidation.InputItem;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.common.EonInputLayout;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final AdapterDelegateViewHolder holder;

    public InputFocusListener(AdapterDelegateViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int mode = this.mode;
        AdapterDelegateViewHolder holder = this.holder;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateLayoutContainer");
                // Gaining focus does nothing; only leaving the field triggers validation.
                if (hasFocus) {
                    return;
                }
                ((IdItem) holder.getItem()).firstValidator.validate(((IdItem) holder.getItem()).inputValue.firstValue);
                View view2 = holder.itemView;
                ((EonInputLayout) view2.findViewById(R.id.firstInputLayout)).setError(((IdItem) holder.getItem()).firstValidator.errorMessage);
                ((EonInputLayout) view2.findViewById(R.id.firstInputLayout)).setIcon(((IdItem) holder.getItem()).firstValidator.errorIcon != null ? ((IdItem) holder.getItem()).firstValidator.errorIcon : ((IdItem) holder.getItem()).firstValidator.icon);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateLayoutContainer");
                if (hasFocus) {
                    return;
                }
                ((IdItem) holder.getItem()).secondValidator.validate(((IdItem) holder.getItem()).inputValue.secondValue);
                View view3 = holder.itemView;
                ((EonInputLayout) view3.findViewById(R.id.secondInputLayout)).setError(((IdItem) holder.getItem()).secondValidator.errorMessage);
                ((EonInputLayout) view3.findViewById(R.id.secondInputLayout)).setIcon(((IdItem) holder.getItem()).secondValidator.errorIcon != null ? ((IdItem) holder.getItem()).secondValidator.errorIcon : ((IdItem) holder.getItem()).secondValidator.icon);
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateLayoutContainer");
                if (hasFocus) {
                    return;
                }
                ((InputItem) holder.getItem()).validator.validate(((InputItem) holder.getItem()).value);
                View view4 = holder.itemView;
                ((EonInputLayout) view4.findViewById(R.id.cardValidationInputLayout)).setError(((InputItem) holder.getItem()).validator.errorMessage);
                ((EonInputLayout) view4.findViewById(R.id.cardValidationInputLayout)).setIcon(((InputItem) holder.getItem()).validator.errorIcon != null ? ((InputItem) holder.getItem()).validator.errorIcon : ((InputItem) holder.getItem()).validator.icon);
                return;
        }
    }
}
