/*
 * Date-picker callback for one edit-list row: it turns the picked year, month and day into
 * midnight at UTC, stores that as the row item's fromDate, then shows it formatted in the row's
 * first input field. The view holder given at construction supplies both the item and the view, so
 * each listener serves exactly one row.
 */
package app.installment.edit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneOffset;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.DateFormats;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.common.EonInputLayout;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder delegateViewHolder;

    public DateSetListener(com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder container) {
        this.delegateViewHolder = container;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder container = this.delegateViewHolder;

        // Throws if the holder is null, before any date is built or stored.
        Intrinsics.checkNotNullParameter(container, "$this_adapterDelegateLayoutContainer");
        // A fixed UTC offset keeps the stored value at midnight UTC whatever the device's zone; a
        // month argument of 11 becomes December below.
        ZoneOffset timeZone = ZoneOffset.UTC;
        // DatePicker months are zero-based; the selected day starts at midnight
        LocalDateTime dateTime = LocalDateTime.of(
                LocalDate.of(year, month + 1, dayOfMonth),
                LocalTime.of(0, 0, 0, 0));
        OffsetDateTime datePeriod = OffsetDateTime.of(dateTime, timeZone);

        ((EditBrataLorModel) container.getItem()).fromDate = datePeriod;

        EonInputLayout eonInputLayout = (EonInputLayout) container.itemView.findViewById(R.id.firstInputLayout);
        // Reads fromDate back from the item after the write, so the field shows exactly what was
        // stored.
        eonInputLayout.setValue(DateFormats.formatDate(((EditBrataLorModel) container.getItem()).fromDate));
    }
}
