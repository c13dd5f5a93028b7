// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package cameraengine;

import android.hardware.Camera;
public class Camera1Controller {
    public static <R> R applyFlash(Object... a) { return null; }
    public static <R> R applySwitch(Object... a) { return null; }
    public static <R> R applyWhiteBalance(Object... a) { return null; }
    public static android.hardware.Camera camera;
}
