// Compile-only stand-in for a library internal used by a merged class's library case.
package messaging;

public class IntentTask {
    public android.content.Intent intent;
    public Completion completionSource;

    public static class Completion {
        public boolean trySetResult(Object result) {
            return false;
        }
    }
}
