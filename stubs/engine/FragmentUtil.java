// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package engine;

import android.hardware.camera2.CaptureRequest;
public class FragmentUtil {
    public static <R> R applyFlash(Object... a) { return null; }
    public static RuntimeException cameraError(Object... a) { return null; }
    public static <R> R updatePreview(Object... a) { return null; }
    public static android.hardware.camera2.CaptureRequest.Builder requestBuilder;
    public static Claim claim;
    public static Object photoOutput;
    public static android.hardware.camera2.CameraCaptureSession captureSession;
    public static class Claim { public Object mode; }
}
