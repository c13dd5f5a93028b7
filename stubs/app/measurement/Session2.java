// Compile-only stand-in for a library internal used by a merged class's library case.
package app.measurement;

public class Session2 {
    public void handleTimestamp(long timestamp) {}
}
