/*
 * Picture or video capture as a camera control; each code equals its declaration position, and
 * PICTURE is the default.
 */
package app.media.settings;

/**
 * Média zachycená kamerou.
 */
public enum CaptureMode implements com.otaliastudios.cameraview.controls.Control {
    PICTURE(0),
    VIDEO(1);

    public static final CaptureMode defaultMode = CaptureMode.PICTURE;

    public final int code;

    CaptureMode(int code) {
        this.code = code;
    }

}
