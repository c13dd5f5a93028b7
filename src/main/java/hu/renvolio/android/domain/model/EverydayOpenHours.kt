/*
 * Models a weekly schedule that holds one OpenHours entry per day of the week, each either Closed
 * or an Open span given as start and end hours and minutes. Lookups take a DayOfWeek or the date
 * part of a LocalDateTime and return that day's entry. isOpenAt then checks the time of day
 * against that span. The instance is immutable, and companion factories build three fixed
 * schedules.
 */
package hu.renvolio.android.domain.model

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime

data class EverydayOpenHours(
    val mondayOpenHours: OpenHours,
    val tuesdayOpenHours: OpenHours,
    val wednesdayOpenHours: OpenHours,
    val thursdayOpenHours: OpenHours,
    val fridayOpenHours: OpenHours,
    val saturdayOpenHours: OpenHours,
    val sundayOpenHours: OpenHours
) {

    /**
     * The no-argument form marks all seven days Closed, so it matches alwaysClosed().
     */
    constructor() : this(
        mondayOpenHours = OpenHours.Closed,
        tuesdayOpenHours = OpenHours.Closed,
        wednesdayOpenHours = OpenHours.Closed,
        thursdayOpenHours = OpenHours.Closed,
        fridayOpenHours = OpenHours.Closed,
        saturdayOpenHours = OpenHours.Closed,
        sundayOpenHours = OpenHours.Closed
    )

    /**
     * The when covers all seven enum values, so it needs no else branch.
     */
    fun getOpenHoursFor(dayOfWeek: DayOfWeek) = when (dayOfWeek) {
        DayOfWeek.MONDAY -> mondayOpenHours
        DayOfWeek.TUESDAY -> tuesdayOpenHours
        DayOfWeek.WEDNESDAY -> wednesdayOpenHours
        DayOfWeek.THURSDAY -> thursdayOpenHours
        DayOfWeek.FRIDAY -> fridayOpenHours
        DayOfWeek.SATURDAY -> saturdayOpenHours
        DayOfWeek.SUNDAY -> sundayOpenHours
    }

    fun getOpenHoursFor(localDateTime: LocalDateTime) =
        when (localDateTime.toLocalDate().dayOfWeek) {
            null -> OpenHours.Closed
            DayOfWeek.MONDAY -> mondayOpenHours
            DayOfWeek.TUESDAY -> tuesdayOpenHours
            DayOfWeek.WEDNESDAY -> wednesdayOpenHours
            DayOfWeek.THURSDAY -> thursdayOpenHours
            DayOfWeek.FRIDAY -> fridayOpenHours
            DayOfWeek.SATURDAY -> saturdayOpenHours
            DayOfWeek.SUNDAY -> sundayOpenHours
        }

    /**
     * A Closed day fails the as? cast and yields null, and null == true is false, so Closed days
     * always report not open.
     */
    fun isOpenAt(localDateTime: LocalDateTime): Boolean =
        when (localDateTime.toLocalDate().dayOfWeek) {
            null -> false
            DayOfWeek.MONDAY -> (mondayOpenHours as? OpenHours.Open)?.isOpenAt(
                localDateTime
            ) == true

            DayOfWeek.TUESDAY -> (tuesdayOpenHours as? OpenHours.Open)?.isOpenAt(
                localDateTime
            ) == true

            DayOfWeek.WEDNESDAY -> (wednesdayOpenHours as? OpenHours.Open)?.isOpenAt(
                localDateTime
            ) == true

            DayOfWeek.THURSDAY -> (thursdayOpenHours as? OpenHours.Open)?.isOpenAt(
                localDateTime
            ) == true

            DayOfWeek.FRIDAY -> (fridayOpenHours as? OpenHours.Open)?.isOpenAt(
                localDateTime
            ) == true

            DayOfWeek.SATURDAY -> (saturdayOpenHours as? OpenHours.Open)?.isOpenAt(
                localDateTime
            ) == true

            DayOfWeek.SUNDAY -> (sundayOpenHours as? OpenHours.Open)?.isOpenAt(
                localDateTime
            ) == true
        }

    sealed class OpenHours {
        object Closed : OpenHours()

        data class Open(
            val startHours: Int,
            val startMinutes: Int,
            val endHours: Int,
            val endMinutes: Int
        ) : OpenHours() {

            /**
             * Both ends of the span are inclusive, and seconds are dropped, so with 8:00–16:00
             * (480..960) the time 16:00:59 gives 960 and counts as open, while 16:01 gives 961 and
             * does not.
             */
            fun isOpenAt(time: LocalDateTime): Boolean {
                val startMinutesFromDayStart = startHours * 60 + startMinutes
                val endMinutesFromDayStart = endHours * 60 + endMinutes
                val timeOfDayInMinutes = time.hour * 60 + time.minute
                // If the end is earlier than the start, for example 22:00–02:00 giving 1320..120,
                // the range is empty and no time matches.
                return timeOfDayInMinutes in startMinutesFromDayStart..endMinutesFromDayStart
            }

            companion object {
                /**
                 * 0:00 to 23:59 gives 0..1439, which covers every minute of the day.
                 */
                fun allDay() = Open(0, 0, 23, 59)
            }
        }
    }

    companion object {
        /**
         * Every day is Closed, so isOpenAt returns false for any input.
         */
        fun alwaysClosed() = EverydayOpenHours(
            mondayOpenHours = OpenHours.Closed,
            tuesdayOpenHours = OpenHours.Closed,
            wednesdayOpenHours = OpenHours.Closed,
            thursdayOpenHours = OpenHours.Closed,
            fridayOpenHours = OpenHours.Closed,
            saturdayOpenHours = OpenHours.Closed,
            sundayOpenHours = OpenHours.Closed
        )

        /**
         * Every day uses allDay(), so isOpenAt returns true for any time on any day.
         */
        fun alwaysOpen() = EverydayOpenHours(
            mondayOpenHours = OpenHours.Open.allDay(),
            tuesdayOpenHours = OpenHours.Open.allDay(),
            wednesdayOpenHours = OpenHours.Open.allDay(),
            thursdayOpenHours = OpenHours.Open.allDay(),
            fridayOpenHours = OpenHours.Open.allDay(),
            saturdayOpenHours = OpenHours.Open.allDay(),
            sundayOpenHours = OpenHours.Open.allDay()
        )

        /**
         * Monday to Friday are open from 8:00 through 16:00 inclusive, and Saturday and Sunday are
         * Closed.
         */
        fun defaultBusinessOpenHours() = EverydayOpenHours(
            mondayOpenHours = OpenHours.Open(startHours = 8, 0, 16, 0),
            tuesdayOpenHours = OpenHours.Open(startHours = 8, 0, 16, 0),
            wednesdayOpenHours = OpenHours.Open(startHours = 8, 0, 16, 0),
            thursdayOpenHours = OpenHours.Open(startHours = 8, 0, 16, 0),
            fridayOpenHours = OpenHours.Open(startHours = 8, 0, 16, 0),
            saturdayOpenHours = OpenHours.Closed,
            sundayOpenHours = OpenHours.Closed
        )
    }
}
