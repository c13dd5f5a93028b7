/*
 * Holds the calendar write and read permission names and a shared, settable permission request.
 */
package app.dictation;

public abstract class CalendarPermissions {

  public static final String[] calendarPermissions = {
    "android.permission.WRITE_CALENDAR",
    "android.permission.READ_CALENDAR",
  };

  public static permissions.dispatcher.GrantableRequest permissionChecker;
}
