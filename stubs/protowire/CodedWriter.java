// Compile-only stand-in for a library internal used by a merged class's library case (app.crashlytics.CrashlyticsController).
package protowire;

import java.io.IOException;

/**
 * Every size here is 0 and every write emits nothing, unlike real protobuf encoding, where each
 * tag takes bytes.
 */
public class CodedWriter {
    public static int tagSize(int number) {
        return 0;
    }

    public static int int32Size(int value) {
        return 0;
    }

    public static int bytesSize(int number, ByteSequence value) {
        return 0;
    }

    public void writeTag(int number, int wireType) throws IOException {
    }

    public void writeRawVarint32(int value) throws IOException {
    }

    public void writeInt32(int number, int value) throws IOException {
    }

    public void writeBytes(int number, ByteSequence value) throws IOException {
    }

    public void writeRawByte(int value) throws IOException {
    }
}
