// Compile-only stand-in for a library internal used by a merged class's library case.
package recreation;

/**
 * Ignores the activity it is given and does nothing on any lifecycle callback.
 */
public class LifecycleCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
    public LifecycleCallbacks(android.app.Activity activity) {
    }

    public void onActivityCreated(android.app.Activity activity, android.os.Bundle state) {
    }

    public void onActivityStarted(android.app.Activity activity) {
    }

    public void onActivityResumed(android.app.Activity activity) {
    }

    public void onActivityPaused(android.app.Activity activity) {
    }

    public void onActivityStopped(android.app.Activity activity) {
    }

    public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle state) {
    }

    public void onActivityDestroyed(android.app.Activity activity) {
    }
}
