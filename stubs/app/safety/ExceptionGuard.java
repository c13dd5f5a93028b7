// Compile-only stand-in for a library internal used by a merged class's library case.
package app.safety;

import java.util.Set;

public final class ExceptionGuard {
    public static Set<Object> disabled;

    public static void handle(Throwable e, Object owner) {}
}
