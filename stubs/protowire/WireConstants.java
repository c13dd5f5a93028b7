// Compile-only stand-in for a library internal used by a merged class's library case (app.crashlytics.CrashlyticsController).
package protowire;

public final class WireConstants {
    public static final ByteSequence EMPTY = new ByteSequence();
}
