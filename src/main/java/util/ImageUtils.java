package util;

/**
 * Colour conversion for camera frames.
 */
public final class ImageUtils {
    public static final DebugLogger LOGGER = new DebugLogger();

    // The largest value a channel can reach before the fixed-point result is shifted down:
    // 2^18 - 1, so the shift by 10 leaves 0..255.
    static final int K_MAX_CHANNEL_VALUE = 262143;

    /**
     * Converts one pixel from YUV (each 0..255) to opaque ARGB with the BT.601 coefficients in
     * fixed point (scaled by 1024).
     */
    public static int yuvToRgb(int y, int u, int v) {
        y = Math.max(y - 16, 0);
        u -= 128;
        v -= 128;
        int y1192 = 1192 * y;
        int r = y1192 + 1634 * v;
        int g = y1192 - 833 * v - 400 * u;
        int b = y1192 + 2066 * u;
        r = Math.min(Math.max(r, 0), K_MAX_CHANNEL_VALUE);
        g = Math.min(Math.max(g, 0), K_MAX_CHANNEL_VALUE);
        b = Math.min(Math.max(b, 0), K_MAX_CHANNEL_VALUE);
        return 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
    }
}
