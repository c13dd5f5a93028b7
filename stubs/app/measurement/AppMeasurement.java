// Compile-only stand-in for a library internal used by a library fragment (play-services-measurement).
package app.measurement;

/**
 * Each method throws UnsupportedOperationException here, where the library's own code runs.
 */
public final class AppMeasurement {
    public ServiceLogger logger;
    public PreferenceStore prefs;
    public Object clock;
    public Flags config;

    public static void checkInit(Object component) {
        throw new UnsupportedOperationException();
    }

    public static void checkNotNull(Object component) {
        throw new UnsupportedOperationException();
    }

    public boolean isDisabled() {
        throw new UnsupportedOperationException();
    }

    public static final class Flags {
        public long getLongFlag(String appId, Object flag) {
            throw new UnsupportedOperationException();
        }
    }
}
