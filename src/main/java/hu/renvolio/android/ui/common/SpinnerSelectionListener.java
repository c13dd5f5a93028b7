/*
 * Item selection listener serving two owner types, chosen by mode. The owner must match the mode,
 * or the cast fails with ClassCastException. Mode 0 treats the owner as an EonSpinnerView. It
 * forwards the chosen item's value to the spinner's callback, then shows the title in a raised,
 * shrunk state when a value is present, or resets it to the placeholder state when the value is
 * null. Other modes treat the owner as a ListPopupWindow and unhide the list selection when a real
 * position is selected.
 */
package hu.renvolio.android.ui.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import f8.Function1;
import hu.renvolio.android.R;
import k.DropDownListView;
import k.ListPopupWindow;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Object owner;

    public SpinnerSelectionListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private final void ignore(AdapterView adapterView) {}

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                EonSpinnerView spinnerView = (EonSpinnerView) this.owner;
                // The position indexes the spinner's items list, so it must lie within that list's
                // bounds.
                Object item = ((SpinnerItem) spinnerView.items.get(position)).value;
                Function1 onItemSelectedListener = spinnerView.getOnItemSelectedListener();
                if (onItemSelectedListener != null) {
                    // The callback runs before the title is restyled, and it receives null for an
                    // item with a null value.
                    onItemSelectedListener.invoke(item);
                }
                int color = spinnerView.disabledColor;
                // A null value puts the title back at rest: unshifted, full scale, and in the
                // placeholder colour, or the disabled colour when the spinner is disabled. It also
                // clears the selected view's text so only the title shows.
                if (item == null) {
                    TextView textView = (TextView) spinnerView.findCachedView(R.id.spinnerTitle);
                    textView.setTranslationY(0.0f);
                    textView.setTextColor(spinnerView.isEnabled() ? spinnerView.placeholderColor : color);
                    textView.setTextScaleX(1.0f);
                    textView.setScaleY(1.0f);
                    TextView selectedView = view instanceof TextView ? (TextView) view : null;
                    if (selectedView != null) {
                        selectedView.setText((CharSequence) null);
                    }
                    return;
                }
                // A non-null value raises the title by titleOffset and shrinks it to 75 percent.
                // It uses the active colour when the spinner is enabled and the disabled colour
                // otherwise.
                TextView titleView = (TextView) spinnerView.findCachedView(R.id.spinnerTitle);
                titleView.setTranslationY(spinnerView.titleOffset);
                int titleColor = spinnerView.activeColor;
                if (!spinnerView.isEnabled()) {
                    titleColor = color;
                }
                titleView.setTextColor(titleColor);
                titleView.setTextScaleX(0.75f);
                titleView.setScaleY(0.75f);
                return;
            default:
                // A position of -1 is AdapterView.INVALID_POSITION, which leaves the selection
                // state unchanged.
                if (position != -1) {
                    DropDownListView dropDownList = ((ListPopupWindow) this.owner).c;
                    // When this list is null, nothing happens.
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.mode) {
            case 0:
                // With nothing selected, the spinner's callback receives null. Unlike the
                // null-item branch, this always uses the placeholder colour whatever the enabled
                // state, and it touches no selected view.
                EonSpinnerView spinnerView = (EonSpinnerView) this.owner;
                Function1 onItemSelectedListener = spinnerView.getOnItemSelectedListener();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.invoke(null);
                }
                TextView textView = (TextView) spinnerView.findCachedView(R.id.spinnerTitle);
                textView.setTranslationY(0.0f);
                textView.setTextColor(spinnerView.placeholderColor);
                textView.setTextScaleX(1.0f);
                textView.setScaleY(1.0f);
                return;
            default:
                return;
        }
    }
}
