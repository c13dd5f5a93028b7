// Compile-only stand-in for a library internal used by a library fragment (play-services-measurement).
package app.measurement;

public final class ServiceConnection2 {
    public Object current;
    public Object pending;
    public Object host;
    public Object pendingTask;
    public String sessionToken;

    public void ensureInitialized() {}
}
