// Compile-only stand-in for a library internal used by a merged class's library case.
package components;

public class DeferredProvider {
    public static final Object UNSET = new Object();
    public Object value = UNSET;
    public deferred.Sink listener;
}
