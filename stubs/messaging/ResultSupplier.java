// Compile-only stand-in for a library internal used by a merged class's library case.
package messaging;

public class ResultSupplier {
    public Object get() throws Exception {
        return null;
    }
}
