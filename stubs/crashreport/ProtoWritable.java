// Compile-only stand-in for a library internal used by a merged class's library case (app.crashlytics.CrashlyticsController).
package crashreport;

import java.io.IOException;
import protowire.CodedWriter;

public interface ProtoWritable {
    void writeTo(CodedWriter writer) throws IOException;
}
