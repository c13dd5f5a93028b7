// Compile-only stand-in for a library internal used by a merged class's library case.
package app.session;

public class SessionInfo {
    public long lastEventTime;

    public SessionInfo(Long start, Long end) {}

    public void persist() {}
}
