// Compile-only stand-in for a library internal used by a merged class's library case.
package startup;

public class HandlerFactory {
    public static android.os.Handler createAsync(android.os.Looper looper) {
        return new android.os.Handler(looper);
    }
}
