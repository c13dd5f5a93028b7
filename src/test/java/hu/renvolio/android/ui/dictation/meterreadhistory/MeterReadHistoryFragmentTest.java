package hu.renvolio.android.ui.dictation.meterreadhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dictation.DailyMeterValuesPresentationModel;
import app.dictation.PreviousMeterReadPresentationModel;
import hu.renvolio.android.R;
import hu.renvolio.android.domain.model.ServiceType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneOffset;

/** One month's reading history of a premise: the month, the premise and each reading of the month. */
@RunWith(RobolectricTestRunner.class)
public class MeterReadHistoryFragmentTest {

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsTheReadingsOfOneMonth() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PreviousMeterReadPresentationModel reading = new PreviousMeterReadPresentationModel("E1234567", "E1234567", 12345,
                OffsetDateTime.of(2024, 3, 2, 0, 0, 0, 0, ZoneOffset.UTC), ServiceType.ELECTRICAL, "Ügyfél diktálás (mobil)", "1.8.0");
        MeterReadHistoryFragment fragment = new MeterReadHistoryFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("DATE_KEY", LocalDate.of(2024, 3, 1));
        arguments.putString("PREMISE_ADDRESS_KEY", "1111 Budapest, Fő utca 1.");
        arguments.putSerializable("PREMISE_TYPE_KEY", ServiceType.ELECTRICAL);
        arguments.putParcelableArray("METER_HISTORY_ITEMS_KEY", new DailyMeterValuesPresentationModel[] {
                new DailyMeterValuesPresentationModel(LocalDate.of(2024, 3, 2), Collections.singletonList(reading))});
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View view = fragment.requireView();
        assertEquals("2024. március", ((TextView) view.findViewById(R.id.period)).getText().toString());
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.meter_values)).getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        texts(view, shown);
        assertTrue(shown.toString(), shown.contains("1111 Budapest, Fő utca 1."));
        assertTrue(shown.toString(), shown.contains("Ügyfél diktálás (mobil)"));
        assertTrue(shown.toString(), shown.contains("2024.03.02."));
    }
}
