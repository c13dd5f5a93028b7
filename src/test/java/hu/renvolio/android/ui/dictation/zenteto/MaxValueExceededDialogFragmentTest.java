/*
 * Checks with Robolectric that MaxValueExceededDialogFragment runs the listener set for whichever
 * button is clicked: click shows the dialog in a new activity, clicks one button and returns the
 * actions recorded.
 */
package hu.renvolio.android.ui.dictation.zenteto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import hu.renvolio.android.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The value-above-maximum dialog: each button runs its own action and closes the dialog. */
@RunWith(RobolectricTestRunner.class)
public class MaxValueExceededDialogFragmentTest {

    /**
     * Each call builds its own activity, dialog and action list, so the second click in the test
     * sees nothing from the first.
     */
    private static List<String> click(int buttonId) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> actions = new ArrayList<>();
        MaxValueExceededDialogFragment dialog = new MaxValueExceededDialogFragment();
        // The listeners are Kotlin function types, so each Java lambda must return Unit.INSTANCE.
        dialog.setAcceptClickedListener(() -> { actions.add("accept"); return Unit.INSTANCE; });
        dialog.setCancelClickedListener(() -> { actions.add("cancel"); return Unit.INSTANCE; });
        dialog.show(activity.getSupportFragmentManager(), MaxValueExceededDialogFragment.Companion.getTAG());
        // Draining the main looper runs the fragment transaction that show queued, so requireView
        // below has a view.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.requireView().findViewById(buttonId).performClick();
        return actions;
    }

    @Test
    public void eachButtonRunsItsOwnAction() {
        assertEquals(List.of("accept"), click(R.id.accept));
        assertEquals(List.of("cancel"), click(R.id.cancel));
    }
}
