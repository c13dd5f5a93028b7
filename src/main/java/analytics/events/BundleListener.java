/*
 * Declares one callback through which an implementer receives an Android Bundle.
 */
package analytics.events;

import android.os.Bundle;

public interface BundleListener {
    void onBundleReceived(Bundle bundle);
}
