// Compile-only stand-in for a library internal used by a library fragment (play-services-measurement).
package app.measurement;

public final class FragmentUtil {
    public static final Object CAMPAIGN_SESSION_TIMEOUT = null;
}
