// Compile-only stand-in for a library internal used by a merged class's library case.
package wrappers;

public class CallbackWrapper {
    public CallbackWrapper(Object owner, int kind) {
    }
}
