/*
 * A capture callback whose progress and completion hooks do nothing, so repeating requests run
 * without per-frame result handling.
 */
package app.camera.callbacks;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class SilentCaptureCallback extends CameraCaptureSession.CaptureCallback { 
    /**
     * Partial results are dropped.
     */
    @Override 
    public void onCaptureProgressed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult) {
    } 
    /**
     * Completed results are dropped; frames still reach an ImageReader target through that
     * reader's own listener.
     */
    @Override 
    public void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
    }
}
