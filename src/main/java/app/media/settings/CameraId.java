/*
 * Two camera choices as a control; each code equals its declaration position, and CAMERA1 is the
 * default.
 */
package app.media.settings;

/**
 * Identifikátor kamery.
 */
public enum CameraId implements com.otaliastudios.cameraview.controls.Control {
    CAMERA1(0),
    CAMERA2(1);

    public static final CameraId defaultCamera = CameraId.CAMERA1;

    public final int code;

    CameraId(int code) {
        this.code = code;
    }

}
