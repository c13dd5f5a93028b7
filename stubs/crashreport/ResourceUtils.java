// Compile-only stand-in for a library internal used by a merged class's library case (app.crashlytics.CrashlyticsController).
package crashreport;

import android.content.Context;

public final class ResourceUtils {
    public static int getResourceId(Context context, String name, String type) {
        return 0;
    }
}
