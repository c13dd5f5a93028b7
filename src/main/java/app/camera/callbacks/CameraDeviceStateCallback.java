/*
 * Handles camera2 device lifecycle events for a CameraFragment, writing into that fragment's
 * shared fields. On open it stores the device and builds a preview request that targets both the
 * texture view's surface and a YUV ImageReader sized from cameraLock. It then asks the device for
 * a capture session, whose setup continues in CaptureSessionStateCallback. Every event first
 * releases cameraOpenSemaphore, so a waiting opener is never left blocked. Disconnect and error
 * close the device and clear the fragment's reference, and error also finishes the hosting
 * activity.
 */
package app.camera.callbacks;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.media.ImageReader;
import android.view.Surface;

import java.util.Arrays;

public final class CameraDeviceStateCallback extends CameraDevice.StateCallback {
   
    public final CameraFragment cameraFragment;

    public CameraDeviceStateCallback(CameraFragment cameraFragment) {
        super();
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onOpened(CameraDevice cameraDevice) {
        // Released before any setup work, so the opener unblocks even if the code below throws.
        cameraFragment.cameraOpenSemaphore.release();
        cameraFragment.cameraDevice = cameraDevice;
        try {
            SurfaceTexture surfaceTexture = cameraFragment.textureView.getSurfaceTexture();
            int width = cameraFragment.cameraLock.getWidth();
            int height = cameraFragment.cameraLock.getHeight();
            // The buffer size has to be set before the Surface wraps the texture, so that preview
            // frames come out at cameraLock's size.
            surfaceTexture.setDefaultBufferSize(width, height);
            Surface surface       = new Surface(surfaceTexture);
            cameraFragment.previewRequestBuilder = cameraFragment.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            cameraFragment.previewRequestBuilder.addTarget(surface);

            CameraFragment.LOG.debug("Opening camera preview: " + cameraFragment.cameraLock.getWidth() + "x" + cameraFragment.cameraLock.getHeight());
            // Create the reader for the preview
            cameraFragment.imageReader = ImageReader.newInstance(cameraFragment.cameraLock.getWidth(), cameraFragment.cameraLock.getHeight(), ImageFormat.YUV_420_888, 2);
            // The listener runs on the fragment's background handler, and the reader holds at most
            // two images at once.
            cameraFragment.imageReader.setOnImageAvailableListener(cameraFragment.imageListener, cameraFragment.backgroundHandler);
            // With a second target on the same request, every preview frame also reaches
            // imageListener.
            cameraFragment.previewRequestBuilder.addTarget(cameraFragment.imageReader.getSurface());

            // The session's surfaces are exactly the two the request targets. A null handler
            // delivers session callbacks on the calling thread's looper.
            cameraFragment.cameraDevice.createCaptureSession(
                    Arrays.asList(surface, cameraFragment.imageReader.getSurface()),
                    new CaptureSessionStateCallback(cameraFragment), null
            );
        } catch (CameraAccessException e) {
            // On an access failure no session is created, and the semaphore has already been
            // released above.
            CameraFragment.LOG.error(e, "Exception!");
        }

    }

    @Override
    public void onDisconnected(CameraDevice cameraDevice) {
        cameraFragment.cameraOpenSemaphore.release();
        cameraDevice.close();
        // Clearing the reference makes CaptureSessionStateCallback.onConfigured return early if
        // the session arrives later.
        cameraFragment.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice cameraDevice, int error) {
        cameraFragment.cameraOpenSemaphore.release();
        cameraDevice.close();
        cameraFragment.cameraDevice = null;
        // getActivity is null once the fragment is detached, so finish is skipped then.
        final Activity activity = cameraFragment.getActivity();
        if (null != activity) {
            activity.finish();
        }
    }

}
