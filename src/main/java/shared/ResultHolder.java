package shared;

import android.graphics.Bitmap;

/**
 * The frame the detector last read a value from. It is too large for the result intent, so the
 * caller picks it up here after the detector has finished.
 */
public final class ResultHolder {
    public static Bitmap bitmap;
}
