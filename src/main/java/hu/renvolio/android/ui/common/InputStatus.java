/*
 * Four visual states an input can show, from normal to error.
 */
package hu.renvolio.android.ui.common;

public enum InputStatus {
    NORMAL,
    WARNING,
    NEUTRAL,
    ERROR
}
