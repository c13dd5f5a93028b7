// Compile-only stand-in for a library internal used by a merged class's library case.
package app.settings;

public final class SettingsStore {
    public static AppSettings getSettings(String appId) { return null; }
}
