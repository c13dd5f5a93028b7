/*
 * Finishes camera2 preview setup once the session requested in CameraDeviceStateCallback is
 * configured. It stores the session in the CameraFragment, sets continuous-picture autofocus and
 * the torch state on the shared preview request builder, and starts a repeating request. The
 * repeating request's results go to the fragment's captureCallback on its background handler. If
 * configuration fails, a TaskRunner is posted to the activity's UI thread.
 */
package app.camera.callbacks;

import android.app.Activity;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import app.dispatch3.TaskRunner;

public final class CaptureSessionStateCallback extends CameraCaptureSession.StateCallback {
    
    public final CameraFragment cameraFragment;

    public CaptureSessionStateCallback(CameraFragment cameraFragment) {
        super();
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onConfigured(CameraCaptureSession cameraCaptureSession) {

        // A disconnect or error clears cameraDevice; if that happened first, no preview is started
        // on this session.
        if (cameraFragment.cameraDevice == null) {
            return;
        }
        cameraFragment.captureSession = cameraCaptureSession;
        try {
            // Auto focus should be continuous for camera preview.
            cameraFragment.previewRequestBuilder.set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // This has to run before build(), because the built request fixes the builder's
            // current settings.
            cameraFragment.applyTorchRequest();
            

            // Finally, we start displaying the camera preview.
            CaptureRequest previewRequest =
                    cameraFragment.previewRequestBuilder.build();
            
                    // The repeating request keeps producing preview frames until it is replaced or
                    // the session closes.
                    cameraFragment.captureSession.setRepeatingRequest(
                    previewRequest, cameraFragment. captureCallback, cameraFragment.backgroundHandler
            );
        } catch (CameraAccessException e) {
            // On failure the session stays stored, but no preview frames are requested.
            CameraFragment.LOG.error(e, "Exception!");
        }

    }

    @Override
    public void onConfigureFailed(
            CameraCaptureSession cameraCaptureSession) {
            // The runner is posted only while the fragment is attached, and it receives that
            // activity.
            final Activity activity = cameraFragment.getActivity();
            if (null != activity) {
                activity.runOnUiThread(new TaskRunner(activity));
            }
    }
}
