// Compile-only stand-in for a library internal used by a merged class's library case.
package app.settings;

public class AppSettings {
    public int sessionTimeoutSeconds;
}
