/*
 * Five error categories a screen can report, ending with a catch-all.
 */
package hu.renvolio.android.ui.common;

public enum ErrorType {
    LOGIN_NEEDED,
    NO_INTERNET,
    SERVER_DOWN,
    MAINTENANCE_BREAK,
    UNKNOWN
}
