// Compile-only stand-in for a library internal used by a merged class's library case.
package futures;

public class FutureStateHelper {
    public static final Object NULL = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    public static void complete(executors.FutureState state) {
    }

    public static class AtomicHelper {
        public boolean compareAndSetValue(executors.FutureState state, Object expected, Object value) {
            return false;
        }
    }
}
