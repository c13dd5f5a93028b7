/*
 * Picks a camera API at startup, installs a preview fragment, and turns each delivered preview
 * frame into shared buffers and two tasks that subclasses run through processFrame. onCreate scans
 * the cameras and attaches either a camera2 fragment or the legacy camera1 fragment. Frames then
 * arrive at onImageAvailable from an ImageReader or at onPreviewFrame from camera1. Both paths
 * fill yuvBytes, yRowStride, rgbFrameTask and backgroundTask, and set processingFrame so later
 * frames are dropped while it stays set. onResume and onStop own the background HandlerThread that
 * runInBackground posts to, while the click and switch handlers drive the torch, a counter passed
 * to scheduleTasks, and abort.
 */
package hu.teldalio.metereye.eon;

import app.dispatch2.DispatchTask;

import app.dispatch3.TaskRunner;

import app.camera.callbacks.CameraFragment;
import app.camera.callbacks.LayoutReadyListener;
import app.camera.callbacks.SpinnerItem;
import app.camera.callbacks.TorchState;
import app.camera.callbacks.TorchStateListener;
import app.camera.callbacks.YuvToRgbTask;

import util.DebugLogger;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.ByteBuffer;

/**
 * Concrete subclasses must be DetectorActivity, because onCreate casts this to read previewSize.
 */
public abstract class CameraActivity extends AppCompatActivity implements ImageReader.OnImageAvailableListener, Camera.PreviewCallback,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener, SpinnerItem {
    public static final DebugLogger LOGGER = new DebugLogger();
    /**
     * Zero until a preview size is known; onImageAvailable ignores frames while either dimension
     * is zero, and onPreviewFrame fills both from the camera1 parameters.
     */
    public int previewWidth = 0;
    public int previewHeight = 0;
    public boolean previewEnabled;
    /**
     * Set by the first loop in onCreate for the first non-front camera with a stream configuration
     * map; it must be true, along with a full or level 3 back camera, for camera2 to be used.
     */
    public boolean camera2Supported;
    public LegacyCameraConnectionFragment legacyCameraFragment;
    public CameraFragment camera2Fragment;
    /**
     * Starts null unless set before onCreate; onClick treats any value other than TORCH_ON as off.
     */
    public TorchState torchState;
    public LinearLayout bottomSheetLayout;

    public Runnable rgbFrameTask;
    /**
     * Bytes per row of the Y plane for the current frame: the plane's row stride under camera2,
     * the preview width under camera1.
     */
    public int yRowStride;
    public Handler backgroundHandler;
    public HandlerThread backgroundThread;

    /**
     * One int per preview pixel, allocated on the first frame, so 640 by 480 gives 307200 entries;
     * it is never reallocated here if the size later changes.
     */
    public int[] rgbBytes = null;
    /**
     * Set when a frame is accepted; while true, new camera2 images are closed and camera1 frames
     * dropped. Within this class only the exception path of onImageAvailable clears it.
     */
    public boolean processingFrame = false;
    /**
     * One array per image plane; it must be allocated with at least as many slots as planes before
     * frames arrive, since copyPlanes indexes it directly and camera1 writes slot 0.
     */
    public byte[][] yuvBytes;
    public Runnable backgroundTask;
    public LinearLayout rootLayout;
    public BottomSheetBehavior sheetBehavior;
    public ImageView sheetToggle;
    public Switch torchSwitch;
    public ImageView plusButton;
    public ImageView minusButton;
    public TextView countText;
    /**
     * Set by abort after finish has been requested.
     */
    public boolean aborted=false;


    @Override
    public final void onPointerCaptureChanged(final boolean hasCapture) {
    }

    /**
     * Copies each plane's buffer into the matching yuvBytes slot, allocating a slot at the
     * buffer's capacity the first time it is null so later frames reuse it. buffer.get fills the
     * whole array from the buffer's position, so a later buffer with fewer remaining bytes throws
     * BufferUnderflowException, which onImageAvailable catches.
     */
    public static void copyPlanes(final Image.Plane[] planes, final byte[][] yuvBytes) {
        for (int i = 0; i < planes.length; ++i) {
            final ByteBuffer buffer = planes[i].getBuffer();
            if (yuvBytes[i] == null) {
                LOGGER.debug("Initializing buffer %d at size %d", i, buffer.capacity());
                yuvBytes[i] = new byte[buffer.capacity()];
            }
            buffer.get(yuvBytes[i]);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        LOGGER.debug("onCreate " + this);
        // Passing null instead of the saved state means nothing is restored, so a recreated
        // activity builds its camera fragment afresh.
        super.onCreate(null);
        // Keeps the display on while the preview runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_camera);

        String cameraId = null;


        final CameraManager manager = (CameraManager) this.getSystemService(Context.CAMERA_SERVICE);

        try {
            // Takes the first camera that is not front facing and has a stream configuration map;
            // its id goes into cameraId for the camera2 fragment, and stays null if none
            // qualifies.
            for (final String id : manager.getCameraIdList()) {
                final CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);

                // Front facing cameras are skipped.
                final Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }

                final StreamConfigurationMap map = characteristics.get(
                        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

                if (map == null) {
                    continue;
                }

                // Fallback to camera1 API for internal cameras that don't have full support.
                if (facing == CameraCharacteristics.LENS_FACING_EXTERNAL) {
                    camera2Supported = true;
                } else {
                    // With the platform level values limited 0, full 1, legacy 2 and level 3 as 3,
                    // limited gives 1 <= 0 and is false, full and level 3 give true, and legacy
                    // takes the first branch, where 1 == 2 is false.
                    final int deviceLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    // The legacy level is numbered above full, so it is ruled out separately.
                    camera2Supported = deviceLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
                            ? CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL == deviceLevel
                            : CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL <= deviceLevel;
                }
                LOGGER.info("Camera API lv2?: %s", camera2Supported);
                // The loop stops at the first eligible camera, so later cameras are never rated.
                cameraId = id;
                break;
            }
        } catch (final CameraAccessException e) {
            LOGGER.error(e, "Not allowed to access camera");
        }

        // The camera2 API is used only if a back camera has full or level 3 support.
        CameraManager cManager = (CameraManager) this.getSystemService(Context.CAMERA_SERVICE);
        // Starts true and is cleared only when some back camera reports full or level 3 hardware;
        // an access error keeps camera1 in use.
        boolean noCamera=true;
        try {
            for (final String camId : cManager.getCameraIdList()) {
                final CameraCharacteristics characteristics = cManager.getCameraCharacteristics(camId);
                final int facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                    int hardControl = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    if (hardControl == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL || hardControl == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3) {
                        noCamera = false;
                        break;
                    }
                }
            }
        } catch (CameraAccessException ex) {
            noCamera=true;
        }

        // Both checks must pass: the camera chosen above must rate as full-capable and some back
        // camera must report full or level 3; otherwise the camera1 fragment is used.
        if (!noCamera && this.camera2Supported) {
            camera2Fragment =
                    new CameraFragment(this,this,((DetectorActivity)this).previewSize, torchState);
            camera2Fragment.cameraId = cameraId;
            // The camera2 fragment goes through the framework fragment manager while the legacy
            // one below goes through the support manager, which is why the torch handlers search
            // both.
            getFragmentManager().beginTransaction().replace(R.id.container, camera2Fragment).commit();
        } else {   //Camera1 API
            legacyCameraFragment = new LegacyCameraConnectionFragment(this, R.layout.camera_fragment_legacy,((DetectorActivity)this).previewSize, torchState, 0.8f);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, legacyCameraFragment).commit();
        }

        countText = findViewById(R.id.count_text);
        plusButton = findViewById(R.id.plus_Button);
        minusButton = findViewById(R.id.minus_Button);
        bottomSheetLayout = findViewById(R.id.bottom_sheet_layout);
        rootLayout = findViewById(R.id.root_layout);
        sheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        sheetToggle = findViewById(R.id.sheet_toggle_button);
        torchSwitch = findViewById(R.id.light_switch);

        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this,0));

        // The sheet cannot be hidden, so only expanded and collapsed swap the chevron between down
        // and up; settling also shows the down chevron.
        sheetBehavior.setHideable(false);
        sheetBehavior.setBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        switch (newState) {
                            case BottomSheetBehavior.STATE_HIDDEN:
                                break;
                            case BottomSheetBehavior.STATE_EXPANDED: {
                                sheetToggle.setImageResource(R.drawable.ic_chevron_down);
                            }
                            break;
                            case BottomSheetBehavior.STATE_COLLAPSED: {
                                sheetToggle.setImageResource(R.drawable.ic_chevron_up);
                            }
                            break;
                            case BottomSheetBehavior.STATE_DRAGGING:
                                break;
                            case BottomSheetBehavior.STATE_SETTLING:
                                sheetToggle.setImageResource(R.drawable.ic_chevron_down);
                                break;
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                });

        final TextView threadsMinusBtn = (TextView) findViewById(R.id.threads_minus);
        final TextView threadsPlusBtn = (TextView) findViewById(R.id.threads_plus);
        final TextView target_sizes_minus = (TextView) findViewById(R.id.target_sizes_minus);
        final TextView target_sizes_plus = (TextView) findViewById(R.id.target_sizes_plus);
        final TextView thresholdText = (TextView) findViewById(R.id.threshold_text);

        // The switch shows checked only for TORCH_ON, so a null state leaves it off. The listener
        // is attached after setChecked so this initial state does not trigger onCheckedChanged.
        torchSwitch.setChecked(torchState==TorchState.TORCH_ON);

        torchSwitch.setOnCheckedChangeListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
    }

    @Override
    public final void onBackPressed(){
        // Back returns a cancelled result through abort instead of the default back handling.
        abort();
    }
    /**
     * Posts r to the inference thread; between onStop and the next onResume the handler is null
     * and r is silently dropped. Synchronized with onResume and onStop so the handler is not
     * swapped during a post.
     */
    public final synchronized void runInBackground(final Runnable r) {
        if (backgroundHandler != null) {
            backgroundHandler.post(r);
        }
    }

    /**
     * Called with the new counter value, from 1 to 9, whenever the plus or minus button changes
     * it.
     */
    public abstract void scheduleTasks(int count);

    @Override
    public final void onImageAvailable(final ImageReader reader) {
        // We need wait until we have some size from onPreviewSizeChosen
        if (previewWidth == 0 || previewHeight == 0) {
            return;
        }
        if (rgbBytes == null) {
            rgbBytes = new int[previewWidth * previewHeight];
        }
        Image image = null;
        try {
            // acquireLatestImage discards older queued images, so only the newest frame is
            // considered.
            image = reader.acquireLatestImage();

            if (image == null) {
                return;
            }

            // A frame is still in progress, so this image is closed here; an unclosed image keeps
            // its slot in the reader's queue.
            if (processingFrame) {
                image.close();
                return;
            }
            processingFrame = true;
            Trace.beginSection("imageAvailable");
            final Image.Plane[] planes = image.getPlanes();
            CameraActivity.copyPlanes(planes, yuvBytes);
            // Plane 0 is Y; in YUV_420_888 the two chroma planes share row and pixel strides, so
            // only plane 1's are read.
            yRowStride = planes[0].getRowStride();
            final int uvRowStride = planes[1].getRowStride();
            final int uvPixelStride = planes[1].getPixelStride();

            // The image is handed to TaskRunner and this method does not close it on the success
            // path.
            rgbFrameTask = new YuvToRgbTask(this, uvRowStride, uvPixelStride);
            backgroundTask = new TaskRunner(15, this, image);
            processFrame();
        } catch (final Exception e) {
            LOGGER.error(e, "Exception!");
            if (image != null) {
                image.close();
                processingFrame = false;
            }
            Trace.endSection();
            return;
        }
        Trace.endSection();
    }


    public abstract void processFrame();

    @Override
    public synchronized void onPause() {
        LOGGER.debug("onPause goes super " + this);
        super.onPause();
        LOGGER.debug("onPause exit " + this);
    }

    @Override
    public synchronized void onResume() {
        LOGGER.debug("onResume " + this);
        super.onResume();

        // A thread left from an earlier resume is asked to quit before a new one replaces it, so
        // the old looper ends after its already due messages.
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
        }
        backgroundThread = new HandlerThread("inference");
        backgroundThread.start();
        // runInBackground posts to this handler until onStop clears it.
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    @Override
    public final synchronized void onStart() {
        LOGGER.debug("onStart " + this);
        super.onStart();
    }

    @Override
    public synchronized void onStop() {
        LOGGER.debug("onStop " + this);
        // quitSafely lets already due messages finish and join waits for the thread to end before
        // the fields are cleared; if interrupted, the fields keep the old thread and handler.
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            LOGGER.debug("onStop quit " + this);
            try {
                backgroundThread.join();
                LOGGER.debug("onStop join " + this);
                backgroundThread = null;
                backgroundHandler = null;
            } catch (final InterruptedException e) {
                LOGGER.error(e, "Exception!");
            }
        }
        LOGGER.debug("onStop " + this);
        super.onStop();
    }

    @Override
    public final synchronized void onDestroy() {
        LOGGER.debug("onDestroy " + this);
        super.onDestroy();
    }



    @Override
    public final void onPreviewFrame(final byte[] bytes, final Camera camera1) {
        // Camera1 frames arriving while a frame is in progress are dropped without being copied.
        if (processingFrame) {
            LOGGER.warn("Dropping frame!");
            return;
        }

        try {
            // Initialize the storage bitmaps once when the resolution is known.
            if (rgbBytes == null) {
                final Camera.Size previewSize = camera1.getParameters().getPreviewSize();
                previewHeight = previewSize.height;
                previewWidth = previewSize.width;
                rgbBytes = new int[previewWidth * previewHeight];
                // The size is read from the camera1 parameters on the first frame only, and
                // onPreviewSizeChosen is told a rotation of 90 degrees.
                onPreviewSizeChosen(new Size(previewSize.width, previewSize.height), 90);
            }
        } catch (final Exception e) {
            // The frame is skipped; if the failure came before rgbBytes was set, the next frame
            // retries the setup.
            LOGGER.error(e, "Exception!");
            return;
        }

        processingFrame = true;
        // The camera1 byte array is stored directly as the Y plane, not copied, and its rows are
        // treated as packed, so the row stride equals the preview width.
        yuvBytes[0] = bytes;
        yRowStride = previewWidth;

        rgbFrameTask = new TaskRunner(14, this, bytes);
        backgroundTask = new DispatchTask(this, camera1, bytes, 4);
        processFrame();
    }

    /**
     * Receives the preview size and a rotation in degrees; the camera1 path calls it once with 90.
     */
    public abstract void onPreviewSizeChosen(Size previewSize, final int rotation);

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Only the torch switch changes the torch; any other compound button using this listener
        // aborts the activity.
        if (buttonView == torchSwitch) {
            final TorchState newTorchState = isChecked ? TorchState.TORCH_ON : TorchState.TORCH_OFF;
            // The current fragment may live in either the support or the framework fragment
            // manager, depending on the API onCreate chose, so both are searched.
            Object obj = getSupportFragmentManager().findFragmentById(R.id.container);

            if (obj == null)
                obj = this.getFragmentManager().findFragmentById(R.id.container);

            if (obj instanceof TorchStateListener)
                ((TorchStateListener) obj).setTorchState(newTorchState);
        }
        else
            abort();
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.plus_Button) {
            // The counter text must parse as an integer or parseInt throws NumberFormatException.
            // Plus stops at 9: text 9 returns unchanged, while text 3 becomes 4 and
            // scheduleTasks(4) runs.
            int count = Integer.parseInt(countText.getText().toString().trim());
            if (count >= 9) {
                return;
            }
            count++;
            countText.setText(String.valueOf(count));
            scheduleTasks(count);
        } else if (v.getId() == R.id.minus_Button) {
            int count = Integer.parseInt(countText.getText().toString().trim());
            // Minus returns at 1, so from 2 the counter becomes 1 and scheduleTasks(1) runs.
            if (count == 1) {
                return;
            }
            count--;
            countText.setText(String.valueOf(count));
            scheduleTasks(count);
        } else if (v.getId() == R.id.abortBugtotn) {
            abort();
        } else if (v.getId() == R.id.flashLightButton) {
            // Toggles the stored state and the button icon; a null state counts as off and becomes
            // TORCH_ON.
            if (torchState == TorchState.TORCH_ON){
                torchState = TorchState.TORCH_OFF;
                ImageView iv = findViewById(R.id.flashLightButton);
                iv.setImageResource(R.drawable.flashlight_white);
            }
            else{
                torchState = TorchState.TORCH_ON;
                ImageView iv = findViewById(R.id.flashLightButton);
                iv.setImageResource(R.drawable.flashlight_color);
            }
            final TorchState newTorchState = torchState;
            Object obj = getSupportFragmentManager().findFragmentById(R.id.container);
            if (obj == null)
                obj = this.getFragmentManager().findFragmentById(R.id.container);

            if (obj instanceof TorchStateListener)
                ((TorchStateListener) obj).setTorchState(newTorchState);
        }
    }
    /**
     * Returns RESULT_CANCELED with an info extra to the caller and finishes; aborted is still set
     * afterwards because finish only schedules the close.
     */
    public final void abort(){
        Intent intent = new Intent();
        String result= "Aborted\n";
        intent.putExtra("info", result);
        setResult(RESULT_CANCELED, intent);
        finish();
        aborted=true;
    }
}
