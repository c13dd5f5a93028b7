// Compile-only stand-in for a library internal used by a merged class's library case (app.crashlytics.CrashlyticsController).
package protoext;

public class ExtensionField {
    public int number;
    public WireFieldType type;
    public boolean repeated;
    public boolean packed;
}
