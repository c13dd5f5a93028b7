package util;

import android.util.Log;

/**
 * Logger of the camera meter reader. Messages with arguments are formatted with String.format,
 * so "%d", "%s" and the like take the arguments in order.
 */
public final class DebugLogger {
    private static final String TAG = "metereye";

    private static String format(String message, Object... args) {
        return args.length > 0 ? String.format(message, args) : message;
    }

    public void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public void error(Throwable t, String message, Object... args) {
        Log.e(TAG, format(message, args), t);
    }
}
