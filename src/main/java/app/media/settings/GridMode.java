/*
 * Composition grid overlays as a camera control; codes run 0 to 3 in declaration order, and OFF is
 * the default.
 */
package app.media.settings;

/**
 * Mřížka skládání fotek.
 */
public enum GridMode implements com.otaliastudios.cameraview.controls.Control {
    OFF(0),
    DRAW_3X3(1),
    DRAW_4X4(2),
    DRAW_PHI(3);

    public static final GridMode defaultMode = GridMode.OFF;

    public final int code;

    GridMode(int code) {
        this.code = code;
    }

}
