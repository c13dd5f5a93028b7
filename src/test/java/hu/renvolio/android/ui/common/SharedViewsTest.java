/*
 * Checks two shared custom views, ErrorView and EonInputLayout, which are built directly in code
 * on a bare AppCompatActivity. The activity gets the app theme in an instance initializer. That
 * runs after the field initializer, so every test instance has the theme before it builds any
 * view.
 */
package hu.renvolio.android.ui.common;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import hu.renvolio.android.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();

    {
        // Runs after the activity field is set and before each test builds its views.
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void noInternetErrorRetriesThroughTheRefreshListener() {
        ErrorView errorView = new ErrorView(activity, null);
        // A one-element array lets the Java lambda count calls while the captured variable stays
        // effectively final. Returning Unit.INSTANCE satisfies the Kotlin function type.
        final int[] refreshed = {0};
        errorView.setRefreshListener(() -> {
            refreshed[0]++;
            return Unit.INSTANCE;
        });

        // The listener is set before the type, so it is in place when the NO_INTERNET button is
        // clicked.
        errorView.setType(ErrorType.NO_INTERNET);
        Button button = errorView.findViewById(R.id.errorViewButton);
        button.performClick();

        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(activity.getString(R.string.error_no_internet_title),
                ((TextView) errorView.findViewById(R.id.error_eon_title)).getText().toString());
        assertEquals(1, refreshed[0]);
    }

    @Test
    public void inputLayoutShowsItsErrorInsteadOfTheNote() {
        EonInputLayout input = new EonInputLayout(activity, null);
        input.setNote("Legalább 8 karakter");
        input.setValue("abc");
        // The error is set after the note and the value. The error text replaces the note, which
        // becomes GONE, while the value stays in the edit text.
        input.setError("Túl rövid jelszó");

        TextView errorText = input.findViewById(R.id.inputLayoutErrorTextView);
        assertEquals("Túl rövid jelszó", errorText.getText().toString());
        assertEquals(View.VISIBLE, errorText.getVisibility());
        assertEquals(View.GONE, input.findViewById(R.id.noteTextView).getVisibility());
        assertEquals("abc", input.getValue());
        assertEquals("abc", input.getEditText().getText().toString());
    }
}
