/*
 * Click handler for an EonInputLayout, with its action chosen by the integer mode. Mode 0 invokes
 * the layout's icon-click callback if one is set. Any other mode focuses the layout's edit text
 * and asks the input method manager to show the soft keyboard for it.
 */
package hu.renvolio.android.ui.common;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.R;

public final class InputLayoutClickListener implements View.OnClickListener {
    public final int mode;
    public final EonInputLayout layout;

    public InputLayoutClickListener(EonInputLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        EonInputLayout layout = this.layout;
        switch (mode) {
            case 0: {
                int defaultIndex = EonInputLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                Function0 iconClickedListener = layout.iconClickedListener;
                // With no icon callback set, the click does nothing.
                if (iconClickedListener != null) {
                    iconClickedListener.invoke();
                    return;
                }
                return;
            }
            default: {
                int defaultIndex = EonInputLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                ((AppCompatEditText) layout.findCachedView(R.id.inputLayoutEditText)).requestFocus();
                // The name "input_method" is the input method service key. The instanceof check
                // turns an absent or unexpected service into null, which skips the keyboard step
                // without throwing.
                Object systemService = layout.getContext().getSystemService("input_method");
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT. The same edit text is looked up
                    // again from the layout's view cache.
                    inputMethodManager.showSoftInput((AppCompatEditText) layout.findCachedView(R.id.inputLayoutEditText), 1);
                    return;
                }
                return;
            }
        }
    }
}
