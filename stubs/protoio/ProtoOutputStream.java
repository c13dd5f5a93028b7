// Compile-only stand-in for a library internal used by a merged class's library case (app.crashlytics.CrashlyticsController).
package protoio;

import protoext.ProtoMessage;

public class ProtoOutputStream {
    public void writeTag(int number, int wireType) {
    }

    public void writeRawVarint32(int value) {
    }

    public void writeMessage(int number, ProtoMessage message) {
    }
}
