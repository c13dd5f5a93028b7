/*
 * Formats one day's opening hours for display. An Open value becomes its start and end clock times
 * joined by a dash, and anything else becomes the localized closed text.
 */
package presentation;

import android.content.Context;

import app.common.util.NumberFormats;

import hu.renvolio.android.R;
import hu.renvolio.android.domain.model.EverydayOpenHours.OpenHours;

/**
 * Opening hours of one day as the contacts rows show them: "08:00 - 16:00", or "closed".
 */
public final class OpenHoursFormatter {
    private OpenHoursFormatter() {
    }

    public static String format(OpenHours openHours, Context context) {
        // Any other value, null included, fails this check and falls through to the closed text.
        if (openHours instanceof OpenHours.Open) {
            OpenHours.Open open = (OpenHours.Open) openHours;
            // Hours and minutes of each end go through formatClock separately, then are joined
            // with " - ".
            return NumberFormats.formatClock(open.getStartHours(), open.getStartMinutes()) + " - "
                    + NumberFormats.formatClock(open.getEndHours(), open.getEndMinutes());
        }
        return context.getString(R.string.closed);
    }
}
