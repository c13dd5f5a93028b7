/*
 * Shows a live camera preview with text, a countdown and a progress bar, and drives the camera
 * through the camera2 API. onResume starts a background handler thread, then opens the camera at
 * once or leaves it to surfaceTextureListener while the view's surface is not ready. openCamera
 * picks a back-facing camera, chooses a preview size, fits the view transform and asks the manager
 * to open the device while holding cameraOpenSemaphore. onPause takes that semaphore, closes
 * session, device and image reader, then stops the thread. cameraDevice, captureSession and
 * previewRequestBuilder are never assigned in this class, only read and cleared here.
 */
package app.camera.callbacks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import hu.teldalio.metereye.eon.DetectorActivity;
import hu.teldalio.metereye.eon.R;
import hu.teldalio.metereye.eon.customview.AutoFitTextureView;

import util.DebugLogger;
import app.ui.SortComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class CameraFragment extends Fragment implements TorchStateListener {
    public static final DebugLogger LOG = new DebugLogger();
    /**
     * Set to camera_contents by the constructor and inflated in onCreateView.
     */
    public final int layoutId;
    /**
     * Target preview size; its width and height are the requested dimensions handed to
     * chooseOptimalSize.
     */
    public final Size desiredSize;
    /**
     * Host callback; setUpCameraOutputs casts it to DetectorActivity, so when non-null it must be
     * one.
     */
    public final SpinnerItem activity;
    public AutoFitTextureView textureView;
    public CameraCaptureSession captureSession;
    public CameraDevice cameraDevice;
    public String cameraId;
    /**
     * Chosen preview size, null until setUpCameraOutputs succeeds; configureTransform does nothing
     * while it is null.
     */
    public Size cameraLock;
    /**
     * Boxed value from the camera characteristics; it is unboxed when reported to the host.
     */
    public Integer sensorOrientation;
    public ImageReader imageReader;
    public CaptureRequest.Builder previewRequestBuilder;
    public TorchState flashMode;
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public CameraManager cameraManager;
    public TextView countdownText, titleText, subtitleText, valueText;

    public ImageView iconView;
    /**
     * Copied into the text views by onViewCreated, so values stored before the view exists show up
     * once it is created.
     */
    public String titleString, subtitleString, valueString;

    /**
     * A single permit that guards opening against closing: openCamera takes it before asking the
     * manager to open the device and gives it back itself only when that call throws, and onPause
     * acquires it before closing anything.
     */
    public final Semaphore cameraOpenSemaphore = new Semaphore(1);
    public final ImageReader.OnImageAvailableListener imageListener;
    /**
     * The constructor replaces this with 0.8, so chooseOptimalSize is given 0.8 unless the field
     * is changed later.
     */
    public float maxAspectRatio = 1.0f;
    public final SilentCaptureCallback captureCallback = new SilentCaptureCallback();
    static {
        // The rotation table is built here but not kept anywhere
        final SparseIntArray orientations = new SparseIntArray();
        orientations.append(Surface.ROTATION_0, 90);
        orientations.append(Surface.ROTATION_90, 0);
        orientations.append(Surface.ROTATION_180, 270);
        orientations.append(Surface.ROTATION_270, 180);
    }

    /**
     * Applied as the progress bar's maximum in onViewCreated.
     */
    public int progressMax;
    public ProgressBar progressBar;


    public CameraFragment(
            final SpinnerItem callback,
            final ImageReader.OnImageAvailableListener imageListener,
            final Size desiredSize,
            final TorchState flash) {
        this.activity = callback;
        this.imageListener = imageListener;
        this.layoutId = R.layout.camera_contents;
        this.desiredSize = desiredSize;
        this.flashMode = flash;
        // With 0.8 an accepted preview may be at most 0.8 times as tall as it is wide.
        this.maxAspectRatio = 0.8f;
    }

    /**
     * Sorts choices into valid and rejected sizes, returns the desired size on an exact match,
     * else the minimum valid size under SortComparator(6), else the maximum rejected one, else
     * null. Example for 640x480: minSize is 480, 1280x720 (ratio 0.5625) is valid, 960x960 (ratio
     * 1.0) and 320x240 are rejected, and since 640x480 itself is listed it is returned.
     */
    public static Size chooseOptimalSize(
            final Size[] choices, final int width, final int height, final float maxAspectRatio) {
        // Both sides of an accepted size must be at least minSize
        final int minSize = Math.max(Math.min(width, height), 320);
        final Size desiredSize = new Size(width, height);

        boolean exactSizeFound = false;
        final List<Size> validChoices = new ArrayList<>();
        final List<Size> rejectChoices = new ArrayList<>();
        for (final Size option : choices) {
            // The match is checked before the validity test, so an exact size is returned even
            // when it would be rejected.
            if (option.equals(desiredSize)) {
                // Set the size but don't return yet so that remaining sizes will still be logged.
                exactSizeFound = true;
            }

            // Height over width is compared, so landscape sizes pass a ratio below one; a square
            // size never passes 0.8.
            if (option.getHeight() >= minSize && option.getWidth() >= minSize && (float) option.getHeight() / option.getWidth() <= maxAspectRatio) {
                validChoices.add(option);
            } else {
                rejectChoices.add(option);
            }
        }

        LOG.debug(
                "Desired size: " + desiredSize + ", min size: " + minSize + "x" + minSize);
        LOG.debug("Valid preview sizes: [" + TextUtils.join(", ", validChoices) + "]");
        LOG.debug("Rejected preview sizes: [" + TextUtils.join(", ", rejectChoices) + "]");

        if (exactSizeFound) {
            LOG.debug("Exact size match found.");
            return desiredSize;
        }

        if (validChoices.size() > 0) {
            final Size chosenSize = (Size) Collections.min(validChoices, new SortComparator(6));
            LOG.debug(
                    "Chosen size: " + chosenSize.getWidth() + "x" + chosenSize.getHeight());
            return chosenSize;
        } else if (rejectChoices.size() > 0) {
            final Size chosenSize = (Size) Collections.max(rejectChoices, new SortComparator(6));
            LOG.warn(
                    "Couldn't find any suitable preview size, falling back to largest");
            LOG.debug(
                    "Chosen size: " + chosenSize.getWidth() + "x" + chosenSize.getHeight());
            return chosenSize;
        } else {
            LOG.warn("No available preview size");
            // An empty choices array ends here; setUpCameraOutputs then fails on cameraLock with a
            // NullPointerException, which it rethrows as a RuntimeException.
            return null;
        }
    }

    /**
     * Configures the {@link Matrix} transformation of the texture view for the current display
     * rotation and the chosen preview size.
     *
     * @param viewWidth The width of the texture view
     * @param viewHeight The height of the texture view
     */
    public final void configureTransform(final int viewWidth, final int viewHeight) {
        final Activity activity = getActivity();
        // Without the view, the chosen preview size or an attached activity there is nothing to
        // fit, so the current transform is kept.
        if (null == textureView || null == cameraLock || null == activity) {
            return;
        }
        final int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        final Matrix matrix = new Matrix();
        final RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        // Width and height of cameraLock are swapped here, so the buffer rectangle has the
        // preview's proportions turned a quarter.
        final RectF bufferRect = new RectF(0, 0, cameraLock.getHeight(), cameraLock.getWidth());
        final float centerX = viewRect.centerX();
        final float centerY = viewRect.centerY();
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            // The larger ratio is taken so the scaled preview covers the whole view: a 720-tall
            // preview in a 1920-tall view gives 2.67, which beats 1080/1280 = 0.84.
            final float scale =
                    Math.max(
                            (float) viewHeight / cameraLock.getHeight(),
                            (float) viewWidth / cameraLock.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            // ROTATION_90 has value 1 and turns the image -90 degrees; ROTATION_270 has value 3
            // and turns it 90 degrees.
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (Surface.ROTATION_180 == rotation) {
            // ROTATION_0 leaves the identity matrix, so the view shows the buffer as is.
            matrix.postRotate(180, centerX, centerY);
        }
        textureView.setTransform(matrix);
    }

    /**
     * Selects a camera, sets up its outputs and opens it.
     */
    @SuppressLint("MissingPermission")
    public final void openCamera(final int width, final int height) {
        final Context context = this.getContext();
        // A fragment with no context is not attached, so nothing is opened.
        if (context == null) {
            return;
        }
        try {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            selectCamera();
            // No matching camera means the semaphore is never taken and no device is opened.
            if (cameraId == null) return;

            setUpCameraOutputs();
            // Runs after setUpCameraOutputs so that cameraLock is already set.
            configureTransform(width, height);

            // Waits at most 2.5 seconds for the permit; the timeout escapes as an unchecked
            // exception and is not caught below.
            if (!cameraOpenSemaphore.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }

            // Attempt to open a camera with our selection criteria
            try {
                // Device events go to cameraStateCallback on backgroundHandler, so onResume must
                // have created that handler first.
                cameraManager.openCamera(cameraId, cameraStateCallback, backgroundHandler);
            } catch (final CameraAccessException e) {
                // The permit is returned only on failure; a successful call leaves it held here.
                cameraOpenSemaphore.release();
                throw e;
            }
        } catch (final CameraAccessException e) {
            // Access errors from any step above are logged and swallowed, leaving the camera
            // closed.
            LOG.error(e, "Exception!");
        } catch (final InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera opening.", e);
        }
    }

    public final CameraDeviceStateCallback cameraStateCallback = new CameraDeviceStateCallback(this);

    /**
     * Applies the current torch state to the preview request.
     */
    public final void applyTorchRequest() {
        // Before the preview request exists there is nothing to change; the stored flashMode is
        // left as it is.
        if (previewRequestBuilder == null) {
            LOG.info(
                    "previewRequestBuilder is null in setTorchPreviewRequestParams");
            return;
        }

        previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);

        // Ordinal 0 keeps the torch on with plain auto-exposure, 1 turns the flash off, and 2 asks
        // for torch with auto-flash exposure; any other ordinal leaves the flash and exposure keys
        // as they were.
        switch (flashMode.ordinal()) {
            case 0:
                previewRequestBuilder.set(
                        CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                previewRequestBuilder.set(
                        CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                break;
            case 1:
                previewRequestBuilder.set(
                        CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                previewRequestBuilder.set(
                        CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                break;
            case 2:
                previewRequestBuilder.set(
                        CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                previewRequestBuilder.set(
                        CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                break;
        }
    }

    /**
     * Scans every camera id and keeps the last one that is back-facing and reports FULL hardware
     * level; when none matches, cameraId keeps its previous value, which is null on a first call.
     */
    public final void selectCamera() throws CameraAccessException {
        for (final String _cameraId : cameraManager.getCameraIdList()) {
            final CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(_cameraId);
            final int facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            final int level =
                    characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            if (facing == CameraCharacteristics.LENS_FACING_BACK
                    && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL) {
                cameraId = _cameraId;
            }
        }
    }

    /**
     * Sets up member variables related to camera.
     */
    public final void setUpCameraOutputs() {
        final Size desiredSize = this.desiredSize;
        // Fetches the camera service again from the activity and overwrites cameraManager with it.
        final CameraManager manager = cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            final CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            final StreamConfigurationMap map =
                    characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

            // Candidate sizes are those the camera can output to a SurfaceTexture, the texture
            // view's surface type.
            cameraLock = chooseOptimalSize(
                    map.getOutputSizes(SurfaceTexture.class),
                    desiredSize.getWidth(),
                    desiredSize.getHeight(),
                    maxAspectRatio);
            // We fit the aspect ratio of TextureView to the size of preview we picked.
            final int orientation = getResources().getConfiguration().orientation;
            // In landscape the view gets width:height, in portrait the two are swapped so the
            // view's shape follows the screen.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                textureView.setAspectRatio(cameraLock.getWidth(), cameraLock.getHeight());
            } else {
                textureView.setAspectRatio(cameraLock.getHeight(), cameraLock.getWidth());
            }
        } catch (final CameraAccessException e) {
            LOG.error(e, "Exception!");
            return;
        } catch (final NullPointerException e) {
            throw new RuntimeException(getString(R.string.camera_error, e));
        }

        final SpinnerItem callback = this.activity;
        // The host hears of the chosen size and sensor orientation only after the steps above
        // succeed; a CameraAccessException returns before this.
        if (callback != null) {
            final Size previewSize = cameraLock;
            final int orientation = sensorOrientation;
            ((DetectorActivity) callback).onPreviewSizeChosen(previewSize, orientation);
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onPause() {
        // Ensure the camera is closed before the fragment is paused.
        final Semaphore guard = cameraOpenSemaphore;
        try {
            // Blocks while an open in progress holds the permit, so closing waits for it.
            guard.acquire();
            if (captureSession != null) {
                // The session is closed before its device, and the reader last.
                captureSession.close();
                captureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (imageReader != null) {
                this.imageReader.close();
                this.imageReader = null;
            }
        } catch (final InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
        } finally {
            guard.release();
        }

        // quitSafely lets already queued messages finish; join then waits for the thread to end,
        // and the references are cleared only if the join completes.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (final InterruptedException e) {
            LOG.error(e, "Exception!");
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The thread must exist before openCamera, which posts device events to backgroundHandler.
        backgroundThread = new HandlerThread("ImageListener");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());

        // textureView was found in onViewCreated, which runs before onResume.
        if (textureView.isAvailable()) {
            openCamera(textureView.getWidth(), textureView.getHeight());
        } else {
            // While the surface is not ready, the camera is left to surfaceTextureListener rather
            // than opened here.
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    /**
     * Listens for the surface events of the texture view.
     */
    public final CameraTextureListener surfaceTextureListener = new CameraTextureListener(this, 0);

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        textureView = (AutoFitTextureView) view.findViewById(R.id.texture);

        titleText =  view.findViewById(R.id.titleText);
        subtitleText = view.findViewById(R.id.subtitleText);
        valueText = view.findViewById(R.id.valueText);
        iconView = view.findViewById(R.id.add_icon);

        countdownText = view.findViewById(R.id.countdown);
        progressBar = view.findViewById(R.id.progressBar);

        // Both typefaces are loaded from app assets on each view creation.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "EON_BrixSans-Black.ttf");
        titleText.setTypeface(font);
        subtitleText.setTypeface(font);
        countdownText.setTypeface(font);
        font = Typeface.createFromAsset(getContext().getAssets(), "EON_BrixSans-Regular.ttf");
        valueText.setTypeface(font);

        if (titleText != null) this.titleText.setText(titleString);
        if (subtitleText != null) this.subtitleText.setText(subtitleString);
        if (valueText != null) this.valueText.setText(valueString);
        if (progressBar != null) progressBar.setMax(progressMax);
    }

    @Override
    public final void setTorchState(final TorchState flashModeArg) {
        // Setting the same state again does no camera work.
        if (flashModeArg == flashMode) {
            return;
        }
        // The new state is stored before the readiness check, so a later applyTorchRequest still
        // uses it.
        flashMode = flashModeArg;
        if (previewRequestBuilder == null || captureSession == null) {
            LOG.info(
                    "Cannot set torch state: previewRequestBuilder or captureSession is null");
            return;
        }

        applyTorchRequest();
        try {
            final CaptureRequest previewRequest = previewRequestBuilder.build();
            // A new repeating request replaces the one the session was running, so the torch
            // change reaches every following preview frame.
            captureSession.setRepeatingRequest(
                    previewRequest, captureCallback, backgroundHandler);
        } catch (final CameraAccessException e) {
            LOG.error(e, "Failed to set torch state");
        }
    }
}
