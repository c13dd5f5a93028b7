// Compile-only stand-in for a library internal used by a library fragment (Material color utilities, CAM16).
package app.dispatch;

public final class LoadingViewState {
    public static final float[] whitePoint = null;
    public static final float[][] matrix = null;

    public static float getWhiteLuminance() {
        throw new UnsupportedOperationException();
    }
}
