/*
 * White balance presets as a camera control; codes run 0 to 4 in declaration order, and AUTO is
 * the default preset.
 */
package app.media.settings;

/**
 * Vyvážení bílé barvy fotografie.
 */
public enum WhiteBalance implements com.otaliastudios.cameraview.controls.Control {
    AUTO(0),
    INCANDESCENT(1),
    FLUORESCENT(2),
    DAYLIGHT(3),
    CLOUDY(4);

    public static final WhiteBalance defaultBalance = WhiteBalance.AUTO;

    public final int code;

    WhiteBalance(int code) {
        this.code = code;
    }

}
