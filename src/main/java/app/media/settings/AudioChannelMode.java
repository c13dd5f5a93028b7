/*
 * Lists audio channel settings as camera controls; each code equals the constant's declaration
 * position, and ON is the default.
 */
package app.media.settings;

/**
 * Zvukový kanál.
 */
public enum AudioChannelMode implements com.otaliastudios.cameraview.controls.Control {
    OFF(0),
    ON(1),
    MONO(2),
    STEREO(3);

    public static final AudioChannelMode defaultMode = AudioChannelMode.ON;

    public final int code;

    AudioChannelMode(int code) {
        this.code = code;
    }

}
