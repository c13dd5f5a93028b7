/*
 * Photo flash behaviours as a camera control; codes run 0 to 3 in declaration order, and OFF is
 * the default.
 */
package app.media.settings;

/**
 * Režim blesku kamery při focení.
 */
public enum FlashMode implements com.otaliastudios.cameraview.controls.Control {
    OFF(0),
    ON(1),
    AUTO(2),
    TORCH(3);

    public static final FlashMode defaultMode = FlashMode.OFF;

    public final int code;

    FlashMode(int code) {
        this.code = code;
    }

}
