// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package cameraengine;

import android.hardware.camera2.CaptureRequest;
public class Camera2Controller {
    public static <R> R applyRequest(Object... a) { return null; }
    public static <R> R applySwitch(Object... a) { return null; }
    public static <R> R applyWhiteBalance(Object... a) { return null; }
    public static android.hardware.camera2.CaptureRequest.Builder requestBuilder;
}
