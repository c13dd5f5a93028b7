/*
 * Photo file formats as a camera control; codes follow declaration order, and JPEG is the default.
 */
package app.media.settings;

/**
 * Formát fotografie.
 */
public enum ImageFormat implements com.otaliastudios.cameraview.controls.Control {
    JPEG(0),
    DNG(1);

    public static final ImageFormat defaultFormat = ImageFormat.JPEG;

    public final int code;

    ImageFormat(int code) {
        this.code = code;
    }
}
