// Compile-only stand-in for a library internal used by a merged class's library case.
package app.session;

public final class SessionEvents {
    public static void logElapsedSeconds(long seconds, String event) {}
}
