/*
 * One SurfaceTextureListener class serves three kinds of owner chosen by kind. Kind 0 is a camera2
 * CameraFragment, kind 1 is a LegacyCameraConnectionFragment using the old Camera API, and any
 * other value is a CameraView texture preview reached through PreviewAccess. Size changes go to
 * configureTransform for kind 0 and to the preview for other kinds, while kind 1 ignores them.
 * Only the preview kinds are told about destruction, and every kind returns true.
 */
package app.camera.callbacks;

import com.otaliastudios.cameraview.preview.CameraPreview;
import com.otaliastudios.cameraview.preview.PreviewAccess;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Size;
import android.view.TextureView;

import hu.teldalio.metereye.eon.LegacyCameraConnectionFragment;

import java.io.IOException;
import java.util.List;

public final class CameraTextureListener implements TextureView.SurfaceTextureListener{

    /**
     * The owner's runtime type must match kind, because each branch casts without a check.
     */
    public final Object owner;
    public final int kind;
    
    public CameraTextureListener(Object obj, int kind) {
        this.kind = kind;
        // 0 = CameraFragment, 1 = LegacyCameraConnectionFragment, other = texture preview
        this.owner = obj;
    }

    /**
     * Kind 0 opens the camera2 path, and kind 1 opens the legacy camera inline. Every other kind
     * casts owner to CameraView's texture preview.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {

        switch (kind) {
            case 0:
            ((CameraFragment) owner).openCamera(width, height);
            return;
            case 1:

            //legacy
           try {
                        ((LegacyCameraConnectionFragment) owner).camera = Camera.open(((LegacyCameraConnectionFragment) owner).getCameraId());

                        // Parameters is a copy; none of the changes below take effect until
                        // setParameters writes it back.
                        Camera.Parameters parameters = ((LegacyCameraConnectionFragment) owner).camera.getParameters();
                        List<String> focusModes = parameters.getSupportedFocusModes();
                        // Continuous-picture focus is used only when the device lists it;
                        // otherwise the current focus mode is kept.
                        if (focusModes != null
                                && focusModes
                                        .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            parameters
                                    .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        }
                        ((LegacyCameraConnectionFragment) owner).setFlashModeParameters(parameters,
                                ((LegacyCameraConnectionFragment) owner).torchState);
                        // Each Camera.Size is copied into an android.util.Size so the camera2
                        // helper chooseOptimalSize can pick from them.
                        List<Camera.Size> cameraSizes = parameters.getSupportedPreviewSizes();
                        Size[] sizes = new Size[cameraSizes.size()];
                        int k = 0;
                        for (Camera.Size size : cameraSizes) {
                            sizes[k++] = new Size(size.width, size.height);
                        }
                        // The size is chosen against the fragment's desiredSize and its maxAscept
                        // limit.
                        Size previewSize = CameraFragment.chooseOptimalSize(sizes,
                                ((LegacyCameraConnectionFragment) owner).desiredSize.getWidth(),
                                ((LegacyCameraConnectionFragment) owner).desiredSize.getHeight(),
                                ((LegacyCameraConnectionFragment) owner).maxAscept);
                        parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
                        ((LegacyCameraConnectionFragment) owner).camera.setDisplayOrientation(90);
                        ((LegacyCameraConnectionFragment) owner).camera.setParameters(parameters);
                        ((LegacyCameraConnectionFragment) owner).camera.setPreviewTexture(surfaceTexture);
                        ((LegacyCameraConnectionFragment) owner).camera
                                .setPreviewCallbackWithBuffer(((LegacyCameraConnectionFragment) owner).imageListener);
                        // The size is read back after setParameters, so the buffer and aspect
                        // ratio follow what the camera holds. Example: for 640x480, uvHeight is
                        // 240 and the buffer is 320*240*2 + 480*640 = 460800 bytes. setAspectRatio
                        // gets height before width.
                        Camera.Size s = ((LegacyCameraConnectionFragment) owner).camera
                                .getParameters().getPreviewSize();
                        // YUV 4:2:0 buffer: full luma plane plus two half-resolution chroma planes
                        int uvHeight = (s.height + 1) / 2;
                        ((LegacyCameraConnectionFragment) owner).camera
                                .addCallbackBuffer(new byte[(s.width + 1) / 2 * uvHeight * 2 + s.height * s.width]);

                        ((LegacyCameraConnectionFragment) owner).textureView.setAspectRatio(s.height, s.width);
                        ((LegacyCameraConnectionFragment) owner).camera.startPreview();
                    } catch (IOException | RuntimeException e) {
                        // isError is static, so the value 1 is visible through the class, not just
                        // this owner.
                        LegacyCameraConnectionFragment.isError = 1;
                        LegacyCameraConnectionFragment.LOGGER.error(e, "Camera exception!");
                        // camera is still null if Camera.open itself threw, so only an opened
                        // camera is released.
                        if (((LegacyCameraConnectionFragment) owner).camera != null) {
                            ((LegacyCameraConnectionFragment) owner).camera.release();
                            ((LegacyCameraConnectionFragment) owner).camera = null;
                        }
                        // A failed open ends the screen when the fragment is still attached.
                        Activity activity = ((LegacyCameraConnectionFragment) owner).getActivity();
                        if (null != activity) {
                            activity.finish();
                        }
                    }
                    return;

            default:
            // Reached for every kind other than 0 and 1.
            PreviewAccess.dispatchOnSurfaceAvailable((CameraPreview<?, ?>) owner, width, height);
            break;
        }
    } 

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        
        // The default branch is listed first, but it still covers only kinds other than 0 and 1.
        switch (kind) {
            default:
            PreviewAccess.dispatchOnSurfaceSizeChanged((CameraPreview<?, ?>) owner, width, height);
            return;
            case 0:
            ((CameraFragment) owner).configureTransform(width, height);
            return;
            // Kind 1 makes no change when the legacy preview surface is resized.
            case 1:
            break;
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets TextureView release the SurfaceTexture itself. Kinds 0 and 1 do
        // nothing else here.
        switch (kind) {
            case 0:
            return true;
            
            case 1:
            return true;
        }
        // Resets the output size and tells the engine, if one is set, that the surface is gone.
        PreviewAccess.dispatchOnSurfaceDestroyed((CameraPreview<?, ?>) owner);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Frame updates are ignored for every kind.
        switch (kind) {
            
            default:
            return;
        }
    }
    
}
