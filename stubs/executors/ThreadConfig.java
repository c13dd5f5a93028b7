// Compile-only stand-in for a library internal used by a merged class's library case.
package executors;

public class ThreadConfig {
    public int priority;
    public android.os.StrictMode.ThreadPolicy policy;
}
