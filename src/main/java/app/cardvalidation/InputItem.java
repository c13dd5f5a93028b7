package app.cardvalidation;

import form.InputState;

/**
 * A one-line form field as the row watchers of app/inputs read it: its text, and the checks and
 * formatter (validator) that the text goes through.
 */
public final class InputItem {
    public String value = "";
    public final InputState validator = new InputState();

    public void setValue(String value) {
        this.value = value;
    }
}
