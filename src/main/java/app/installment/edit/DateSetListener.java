package app.installment.edit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import V9.f_2;
import V9.g;
import V9.h_2;
import V9.k_2;
import V9.q_2;

import g8.j_2;

import app.common.util.DateFormats;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.common.EonInputLayout;

/**
 * Stores the picked date as the bound item's fromDate, then shows it in the date input.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final I4.b_2 delegateViewHolder;

    public DateSetListener(I4.b_2 container) {
        this.delegateViewHolder = container;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        I4.b_2 container = this.delegateViewHolder;

        j_2.f(container, "$this_adapterDelegateLayoutContainer");
        q_2 timeZone = q_2.f;
        // DatePicker months are zero-based; the selected day starts at midnight
        g dateTime = new g(
                f_2.y(year, month + 1, dayOfMonth),
                h_2.m(0, 0, 0, 0));
        k_2 datePeriod = new k_2(dateTime, timeZone);

        ((EditBrataLorModel) container.r()).fromDate = datePeriod;

        EonInputLayout eonInputLayout = (EonInputLayout) container.a.findViewById(R.id.date);
        // This must run after fromDate is assigned, because the shown text is read back from the
        // model.
        eonInputLayout.setValue(DateFormats.formatDate(((EditBrataLorModel) container.r()).fromDate));
    }
}
