/*
 * A generic two-state camera control: OFF has code 0 and is the default, and ON has code 1.
 */
package app.media.settings;

/**
 * Obecný zapínač.
 */
public enum OnOffSwitch implements com.otaliastudios.cameraview.controls.Control {
    OFF(0),
    ON(1);

    public static final OnOffSwitch defaultState = OnOffSwitch.OFF;

    public final int code;

    OnOffSwitch(int code) {
        this.code = code;
    }

}
