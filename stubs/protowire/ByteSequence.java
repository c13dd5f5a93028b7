// Compile-only stand-in for a library internal used by a merged class's library case (app.crashlytics.CrashlyticsController).
package protowire;

public class ByteSequence {
    public static ByteSequence fromUtf8(String text) {
        return new ByteSequence();
    }
}
