// Compile-only stand-in for a library internal used by a merged class's library case.
package app.measurement;

public class ServiceConnection2 {
    public Object host;
    public Object pendingTask;
    public String sessionToken;

    public void ensureInitialized() {}
}
