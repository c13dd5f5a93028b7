// Compile-only stand-in for a library internal used by a merged class's library case.
package inject;

public interface Promise {
    Object get();
}
