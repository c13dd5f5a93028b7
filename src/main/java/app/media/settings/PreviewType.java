/*
 * Preview surface kinds as a camera control; codes run 0 to 2 in declaration order, and GL_SURFACE
 * is the default.
 */
package app.media.settings;

/**
 * Typ náhledu.
 */
public enum PreviewType implements com.otaliastudios.cameraview.controls.Control {
    SURFACE(0),
    TEXTURE(1),
    GL_SURFACE(2);

    public static final PreviewType defaultType = PreviewType.GL_SURFACE;

    public final int code;

    PreviewType(int code) {
        this.code = code;
    }

}
