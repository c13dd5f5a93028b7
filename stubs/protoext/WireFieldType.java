// Compile-only stand-in for a library internal used by a merged class's library case (app.crashlytics.CrashlyticsController).
package protoext;

public enum WireFieldType {
    GROUP;

    public JavaValueType javaType;
    public int wireType;
}
