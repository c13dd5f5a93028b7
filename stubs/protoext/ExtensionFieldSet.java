// Compile-only stand-in for a library internal used by a merged class's library case (app.crashlytics.CrashlyticsController).
package protoext;

import protoio.ProtoOutputStream;

public class ExtensionFieldSet {
    public static final ExtensionFieldSet EMPTY = new ExtensionFieldSet();
    public FieldMap fields;
    public boolean hasLazyField;

    public static int computeElementSize(WireFieldType type, Object value) {
        return 0;
    }

    public static void writeElement(ProtoOutputStream output, WireFieldType type, Object value) {
    }
}
