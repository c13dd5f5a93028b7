/*
 * Camera direction choices as camera controls, each coded by its declaration position.
 */
package app.media.settings;

/**
 * Zaměření kamery.
 */
public enum CameraFacing implements com.otaliastudios.cameraview.controls.Control {
    BACK(0),
    FRONT(1);

    public final int code;

    CameraFacing(int code) {
        this.code = code;
    }

}
