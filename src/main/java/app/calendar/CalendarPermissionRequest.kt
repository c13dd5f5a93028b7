/*
 * Holds a premise's reading dates and address until the calendar permission answer arrives. grant
 * adds the events through the fragment, proceed requests the permissions with request code 5, and
 * cancel does nothing.
 */
package app.calendar

import app.dictation.CalendarPermissions
import hu.renvolio.android.domain.model.MeterDate
import hu.renvolio.android.ui.dictation.DictationFragment
import permissions.dispatcher.GrantableRequest

/** Holds the reading window of a premise until the calendar permissions are answered. */
class CalendarPermissionRequest(
    private val fragment: DictationFragment,
    private val meterDates: List<MeterDate>,
    private val address: String
) : GrantableRequest {

    override fun grant() {
        fragment.addEventsToCalendar(meterDates, address)
    }

    override fun proceed() {
        fragment.requestPermissions(CalendarPermissions.calendarPermissions, 5)
    }

    /**
     * A refusal adds no events.
     */
    override fun cancel() {
    }
}
