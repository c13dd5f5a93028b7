// Compile-only stand-in for a library internal used by a merged class's library case.
package tracing;

public class TraceSupport {
    public static int flags;
}
