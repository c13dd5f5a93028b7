/*
 * Video codec choices as a camera control; codes run 0 to 2 in declaration order, and
 * DEVICE_DEFAULT is the default encoder.
 */
package app.media.settings;

/**
 * Formát kodeku, kterým bude nahráváný obraz zakódován.
 */
public enum VideoEncoder implements com.otaliastudios.cameraview.controls.Control {
    DEVICE_DEFAULT(0),
    H_263(1),
    H_264(2);

    public static final VideoEncoder defaultEncoder = VideoEncoder.DEVICE_DEFAULT;

    public final int code;

    VideoEncoder(int code) {
        this.code = code;
    }

}
