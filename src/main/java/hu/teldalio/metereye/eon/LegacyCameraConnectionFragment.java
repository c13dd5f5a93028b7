/*
 * A camera1 preview fragment: it inflates a given layout, waits for its texture view and hands the
 * surface to a CameraTextureListener built with this fragment. The open Camera, the preview
 * callback and the desired size are kept in public fields. onResume starts a background
 * HandlerThread and onPause stops the camera and then that thread, so the two must stay paired.
 * Text, countdown, crosshair and progress setters update overlay views, and the setters that can
 * run before the view exists cache their values for onViewCreated. setTorchState maps a TorchState
 * onto the closest flash mode the running camera supports.
 */
package hu.teldalio.metereye.eon;

import app.camera.callbacks.CameraTextureListener;
import app.camera.callbacks.TorchState;
import app.camera.callbacks.TorchStateListener;

import util.DebugLogger;

import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.HandlerThread;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import hu.teldalio.metereye.eon.customview.AutoFitTextureView;

import java.util.List;

public class LegacyCameraConnectionFragment extends Fragment implements TorchStateListener {
    private TextView CountDownTextView;


    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    public float maxAscept = 1;
    public static int isError =0;

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    private HandlerThread backgroundThread;

    public Size desiredSize;
    /**
     * A {@link AutoFitTextureView} for camera preview.
     */
    public AutoFitTextureView textureView;

    public Camera camera;
    /**
     * Used both directly by onResume and as the texture view's listener.
     */
    private final TextureView.SurfaceTextureListener surfaceTextureListener = new CameraTextureListener(this, 1);
    private int layout;
    public Camera.PreviewCallback imageListener;
    private TextView titleTextView;
    private TextView mainBottomTextView;
    private TextView subBottomTextView;
    private ImageView crossHairImageView;
    private String titleText;
    private String mainBottomText;
    private String subBottomText;
    private ProgressBar timeProgressBar;

    public static final DebugLogger LOGGER = new DebugLogger();
    /**
     * Last value given to setProgressBarMax, kept so onViewCreated can apply it if the bar is
     * created later.
     */
    private int maxtime;
    public TorchState torchState;


    /**
     * imageListener receives the preview frames; CameraActivity passes itself, the
     * DetectorActivity preview size, its torch state and 0.8f.
     */
    public LegacyCameraConnectionFragment(final Camera.PreviewCallback imageListener, final int layout, final Size desiredSize, final TorchState torchState, float maxAscept) {
        this.imageListener = imageListener;
        this.layout = layout;
        this.desiredSize = desiredSize;
        this.torchState = torchState;
        this.maxAscept = maxAscept;
    }

    /**
     * Returns the index of the first back-facing camera, or -1 if there is none; one CameraInfo is
     * reused for every query.
     */
    public final int getCameraId() {
        Camera.CameraInfo ci = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, ci);
            if (ci.facing == Camera.CameraInfo.CAMERA_FACING_BACK) return i;
        }
        return -1;
    }

    /**
     * Leaves params unchanged when the camera reports no flash modes or the wanted mode is
     * unsupported. For TORCH_ON, torch mode is preferred and plain on is the fallback.
     */
    public final void setFlashModeParameters(Camera.Parameters params, TorchState torchState) {
        final List<String> flashModes = params.getSupportedFlashModes();
        if (flashModes == null) {
            return;
        }
        switch (torchState) {
            case TORCH_OFF:
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
                break;
            case TORCH_ON:
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else if (flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                }
                break;
            case TORCH_AUTO:
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                }
                break;
        }
    }


    /**
     * Must run before stopBackgroundThread, which dereferences backgroundThread; onResume and
     * onPause keep that order.
     */
    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
    }

    /**
     * Stops the background thread.
     */
    private void stopBackgroundThread() {
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
        } catch (InterruptedException e) {
            LOGGER.error(e, "Exception!");
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onPause() {
        stopCamera();
        stopBackgroundThread();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startBackgroundThread();

        // Restart the preview if the texture is already available, otherwise wait for it.
        if (textureView.isAvailable()) {
            // When the surface already exists no availability event will fire, so the listener is
            // invoked by hand with the current texture and view size.
            surfaceTextureListener.onSurfaceTextureAvailable(
                    textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Runs before onResume, which relies on textureView being set here.
        textureView = view.findViewById(R.id.texture);
        titleTextView = (TextView) view.findViewById(R.id.textView3);
        mainBottomTextView = (TextView) view.findViewById(R.id.textView5);
        subBottomTextView = (TextView) view.findViewById(R.id.textView6);
        crossHairImageView = (ImageView) view.findViewById(R.id.crosshair);
        CountDownTextView = (TextView) view.findViewById(R.id.countDownText);
        timeProgressBar = (ProgressBar) view.findViewById(R.id.timeProgressbar);
        Typeface typefaceB = Typeface.createFromAsset(getContext().getAssets(), "EON_BrixSans-Black.ttf");
        titleTextView.setTypeface(typefaceB);
        mainBottomTextView.setTypeface(typefaceB);
        CountDownTextView.setTypeface(typefaceB);

        Typeface typefaceR = Typeface.createFromAsset(getContext().getAssets(), "EON_BrixSans-Regular.ttf");
        subBottomTextView.setTypeface(typefaceR);

        // Texts given to setTexts and a maximum given to setProgressBarMax before the view existed
        // are applied here.
        if (null != titleTextView) titleTextView.setText(titleText);
        if (null != mainBottomTextView) mainBottomTextView.setText(mainBottomText);
        if (null != subBottomTextView) subBottomTextView.setText(subBottomText);
        if (null != timeProgressBar)
            timeProgressBar.setMax(maxtime);
    }

    /**
     * A millisecond count as total minutes and seconds, so 75000 shows as 1:15 and whole hours are
     * counted into the minutes.
     */
    public static String formatCountDown(long millis) {
        return String.format("%d:%02d", millis / 60000, (millis / 1000) % 60);
    }

    /**
     * Needs the view to exist, since CountDownTextView is set only in onViewCreated; 125000 ms
     * shows as 2:05.
     */
    public void setCountDownText(long text) {
        String textStr;
        textStr = formatCountDown(text);
        if (textStr != null)
            CountDownTextView.setText(textStr);
    }
    public void setCrosshairGreen(){
        crossHairImageView.setImageResource(R.drawable.crosshairgreen);
    }
    public void setProgressBarMax(int newValue) {
        // Stored first so onViewCreated applies the value if the bar does not exist yet.
        maxtime = newValue;
        if (null != timeProgressBar)
            timeProgressBar.setMax(maxtime);
    }

    public void setTexts(String titleText, String mainBottomText, String subBottomText) {

        // Stored so onViewCreated can show them if the views are not created yet.
        this.titleText = titleText;
        this.mainBottomText = mainBottomText;
        this.subBottomText = subBottomText;
        if (null != titleTextView)
            titleTextView.setText(titleText);
        if (null != mainBottomTextView)
            mainBottomTextView.setText(this.mainBottomText);
        if (null != subBottomTextView)
            subBottomTextView.setText(this.subBottomText);
    }

    @Override
    public void setTorchState(TorchState torchState) {
        // Acts only with an open camera and a changed state; while the camera is null the request
        // is dropped and torchState keeps its old value. The state is recorded before the
        // parameters are applied, and a RuntimeException releases and nulls the camera, so later
        // calls do nothing until a camera is set again.
        if (camera != null && this.torchState != torchState) {
            this.torchState = torchState;
            try {
                Camera.Parameters params = camera.getParameters();
                setFlashModeParameters(params, torchState);
                camera.setParameters(params);
                camera.startPreview();
            } catch (RuntimeException ex) {
                LOGGER.error(ex, "Camera exception!");
                camera.release();
                camera = null;
            }
        }
    }


    public void stopCamera() {
        // Clears the preview callback before release so frames stop reaching imageListener; a
        // second call does nothing because camera is nulled.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    public void updateProgressBar(int current) {
        // Animated progress update; needs the progress bar found in onViewCreated.
        timeProgressBar.setProgress(current, true);
    }
}
