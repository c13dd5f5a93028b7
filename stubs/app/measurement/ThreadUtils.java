// Compile-only stand-in for a library internal used by a library fragment (play-services-measurement).
package app.measurement;

public final class ThreadUtils {
    public static boolean isMainThread() {
        throw new UnsupportedOperationException();
    }
}
