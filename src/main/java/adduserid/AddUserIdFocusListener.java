/*
 * Dispatches a focus change on the index fixed at construction. Indexes 0 to 3 forward it to a
 * handler on one of four fragments. Index 4 animates and recolours the label of an EonInputLayout.
 * Any other index does the same for an EonSpinnerView. Because target is typed as Object and cast
 * inside each branch, the index and the runtime type of target must be chosen together.
 */
package adduserid;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.ui.billing.ebill.ebilladdbankaccount.EBillAddBankAccountFragment;
import hu.renvolio.android.ui.common.EonInputLayout;
import hu.renvolio.android.ui.common.EonSpinnerView;
import hu.renvolio.android.ui.common.InputLayoutAnimatorListener;
import hu.renvolio.android.ui.common.SpinnerAnimatorListener;
import hu.renvolio.android.ui.login.newpasswordrequest.NewPasswordRequestFragment;
import hu.renvolio.android.ui.profile.userid.adduserid.AddUserIdFragment;
import hu.renvolio.android.ui.profile.userid.editpincode.EditPinCodeFragment;

public final class AddUserIdFocusListener implements View.OnFocusChangeListener {
    public final int index;
    /**
     * Its runtime type must match the index: 0 AddUserIdFragment, 1 EditPinCodeFragment, 2
     * EBillAddBankAccountFragment, 3 NewPasswordRequestFragment, 4 EonInputLayout, anything else
     * EonSpinnerView; a mismatch throws ClassCastException in onFocusChange.
     */
    public final Object target;

    public AddUserIdFocusListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.index) {
            case 0:
                AddUserIdFragment.setupCountryFocusChangeListener$lambda2((AddUserIdFragment) this.target, view, hasFocus);
                return;
            case 1:
                EditPinCodeFragment.setupInputsInteractions$lambda1((EditPinCodeFragment) this.target, view, hasFocus);
                return;
            case 2:
                EBillAddBankAccountFragment.setupListeners$lambda7((EBillAddBankAccountFragment) this.target, view, hasFocus);
                return;
            case 3:
                NewPasswordRequestFragment.setupEmailFocusListener$lambda7((NewPasswordRequestFragment) this.target, view, hasFocus);
                return;
            case 4: {
                EonInputLayout layout = (EonInputLayout) this.target;
                // Animate the label only while the input is empty
                if (Intrinsics.areEqual(layout.getValue(), "")) {
                    if (hasFocus) {
                        // On gaining focus, a 150 ms animator runs from 0 to 1 with acceleration
                        // after the label has switched to focusedLabelColor;
                        // InputLayoutAnimatorListener receives 2 here and 3 in the focus-loss
                        // branch, which is the only thing that tells the two cases apart for it.
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(150L);
                        animator.setInterpolator(new AccelerateInterpolator());
                        ((TextView) layout.findCachedViewById(2131362344)).setTextColor(layout.focusedLabelColor);
                        animator.addUpdateListener(new InputLayoutAnimatorListener(layout, 2));
                        animator.start();
                    } else {
                        // On losing focus, the same 150 ms run uses deceleration and restores the
                        // normal labelColor.
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(150L);
                        animator.setInterpolator(new DecelerateInterpolator());
                        ((TextView) layout.findCachedViewById(2131362344)).setTextColor(layout.labelColor);
                        animator.addUpdateListener(new InputLayoutAnimatorListener(layout, 3));
                        animator.start();
                    }
                }
                // Runs whether or not the label was animated, so a field holding, for example, 5
                // characters gets its cursor placed at position 5 each time it gains focus.
                if (hasFocus) {
                    try {
                        ((AppCompatEditText) layout.findCachedViewById(2131362342)).setSelection(layout.getValue().length());
                    } catch (Exception e) {
                        // a failed cursor move is ignored
                    }
                }
                // Any listener registered on the layout is called last, after the internal label
                // and cursor handling, and it sees both focus gains and focus losses.
                View.OnFocusChangeListener listener = layout.focusChangeListener;
                if (listener != null) {
                    listener.onFocusChange(view, hasFocus);
                }
                return;
            }
            default: {
                EonSpinnerView spinner = (EonSpinnerView) this.target;
                // Animate the label only while nothing is selected
                if (spinner.getSelectedItem() == null) {
                    if (hasFocus) {
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(150L);
                        animator.setInterpolator(new AccelerateInterpolator());
                        ((TextView) spinner.findCachedViewById(2131362829)).setTextColor(spinner.focusedLabelColor);
                        animator.addUpdateListener(new SpinnerAnimatorListener(spinner, 0));
                        animator.start();
                    } else {
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(150L);
                        animator.setInterpolator(new DecelerateInterpolator());
                        ((TextView) spinner.findCachedViewById(2131362829)).setTextColor(spinner.labelColor);
                        animator.addUpdateListener(new SpinnerAnimatorListener(spinner, 1));
                        animator.start();
                    }
                }
                return;
            }
        }
    }
}
