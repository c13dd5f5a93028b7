// Compile-only stand-in for a renamed library internal (play-services-measurement) named by library
// fragments and merged hub cases; no behaviour.
package app.measurement;

public class Constants {
    public static final java.util.List<?> allFlags = null;
    public static Object INSTALL_REFERRER_FLAG;
    public static Object CONSENT_FLAG;
}
