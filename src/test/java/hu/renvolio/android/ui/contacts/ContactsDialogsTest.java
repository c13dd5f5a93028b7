/*
 * Shows two dialog fragments from the contacts screens on a bare FragmentActivity and checks what
 * they report back. The dialer gets a number, and the row tapped decides the dial intent, which is
 * read from the activity's shadow. The business selector gets its starting choice through
 * arguments and reports a new choice through a PartnerChangingViewState listener that is set
 * before it is shown. Each show is followed by a main-looper idle so the fragment transaction
 * commits and requireView works.
 */
package hu.renvolio.android.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.contacts.businessselector.BusinessTypeSelectorFragment;
import hu.renvolio.android.ui.contacts.dial.DialerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selector.PartnerChangingViewState;

@RunWith(RobolectricTestRunner.class)
public class ContactsDialogsTest {
    /**
     * setup runs the activity through to resumed, so transactions on its fragment manager can
     * commit.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void dialerDialsTheNumberOfTheTappedRow() {
        // Given 123 4567, the second-number row dials tel:+36 30 123 4567, so that row puts +36 30
        // in front of the number.
        DialerFragment dialer = DialerFragment.Companion.newInstance("123 4567");
        dialer.show(activity.getSupportFragmentManager(), DialerFragment.Companion.getTAG());
        shadowOf(Looper.getMainLooper()).idle();

        dialer.requireView().findViewById(R.id.layoutDialSecondNumber).performClick();

        // getNextStartedActivity takes the intent the row started. ACTION_DIAL only fills in the
        // dialer, so no call permission is involved.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+36 30 123 4567", dial.getData().toString());
    }

    @Test
    public void businessSelectorReportsTheNewChoiceAndCloses() {
        BusinessTypeSelectorFragment selector = new BusinessTypeSelectorFragment();
        Bundle args = new Bundle();
        // With IS_BUSINESS false, the private-person button starts checked, as the assertion below
        // shows.
        args.putBoolean(BusinessTypeSelectorFragment.IS_BUSINESS, false);
        selector.setArguments(args);
        // Every callback appends to the StringBuilder, so a repeated or wrong callback would show
        // in the final string.
        final StringBuilder picked = new StringBuilder();
        selector.setListener(new PartnerChangingViewState() {
            @Override
            public void onBusinessSelected() {
                picked.append("business");
            }

            @Override
            public void onPrivatePersonSelected() {
                picked.append("private");
            }
        });
        selector.show(activity.getSupportFragmentManager(), BusinessTypeSelectorFragment.Companion.getTAG());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) selector.requireView().findViewById(R.id.privatePersonContactButton)).isChecked());

        selector.requireView().findViewById(R.id.businessContactButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("business", picked.toString());
        // After reporting the choice, the dialog dismisses itself and is no longer added.
        assertFalse(selector.isAdded());
    }
}
