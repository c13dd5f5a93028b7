package hu.teldalio.metereye.eon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.camera.callbacks.DetectorInput;
import app.camera.callbacks.DetectorResult;
import app.camera.callbacks.DetectorResultCode;
import app.camera.callbacks.RawDetection;
import app.camera.callbacks.ScaleEntry;

import com.google.zxing.oned.Code128Writer;

import hu.renvolio.android.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.tensorflow.lite.Interpreter;

import shared.ResultHolder;

import tflite.Recognition;

/**
 * The camera meter reader started as the photo-reading screen starts it, for the stand-in's meter
 * E1234567 (1.8.0, 12000..14000, 6 whole digits, 60 s). The device's back camera is Robolectric's
 * camera; its frames are NV21 pictures with a Code 128 barcode of the meter id drawn in, which the
 * barcode scanner stand-in reads from the pixels; the placeholder models answer with what a trained
 * model sees there (Interpreter.SCENE). Robolectric's native graphics is not there on every host,
 * and its legacy bitmaps keep no pixels through a transform or a canvas: PixelBitmap and
 * PixelCanvas carry them (nearest pixel), so the frames reach the scanner as pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = {DetectorActivityJobTest.PixelBitmap.class, DetectorActivityJobTest.PixelCanvas.class})
public class DetectorActivityJobTest {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;
    // The detector keeps a HEIGHT x HEIGHT square of each frame, starting this far into each row.
    private static final int OFFSET = (WIDTH - HEIGHT) / 3;

    @Before
    public void backCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        LegacyCameraConnectionFragment.isError = 0;
        ResultHolder.bitmap = null;
    }

    @After
    public void clearScene() {
        Interpreter.SCENE.clear();
    }

    @Test
    public void readsTheMeterInFrontOfTheCamera() {
        seeDigitalMeter();
        DetectorActivity activity = start(input("1.8.0", "12000", "14000"));
        runCamera(activity, frameWithBarcode("E1234567"), 0);

        DetectorResult result = result(activity);
        assertEquals(DetectorResultCode.SUCCESS, result.resultCode);
        assertEquals("E1234567", result.detectedId);
        assertEquals("12800", result.measuredScale);
        assertEquals("1.8.0", result.version);
        assertNotNull(ResultHolder.bitmap);
    }

    @Test
    public void timesOutWhenNoKnownMeterShows() {
        seeDigitalMeter();
        DetectorActivity activity = start(input("1.8.0", "12000", "14000"));
        runCamera(activity, frameWithBarcode("X9876543"), 15_000);

        DetectorResult result = result(activity);
        assertEquals(DetectorResultCode.TIMEOUT, result.resultCode);
        // The id it saw but could not match is handed back with no value.
        assertEquals("X9876543", result.detectedId);
        assertEquals("", result.measuredScale);
    }

    @Test
    public void refusesInputItCannotUse() {
        DetectorActivity reversed = start(input("1.8.0", "14000", "12000"));
        assertTrue(reversed.isFinishing());
        assertEquals(DetectorResultCode.INVALID_INPUT, result(reversed).resultCode);
        assertEquals(DetectorResultCode.INVALID_INPUT, result(start(input("9.9.9", "12000", "14000"))).resultCode);
        assertEquals(DetectorResultCode.ERROR, result(start(input("1.8.0", "12 000", "14000"))).resultCode);
        // Started with no input at all, it ends at once.
        assertTrue(Robolectric.buildActivity(DetectorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetectorActivity.class)).setup().get().isFinishing());
    }

    @Test
    public void endsWithoutAReadingWhenTheUserLeaves() {
        DetectorActivity backed = start(input("1.8.0", "12000", "14000"));
        backed.onBackPressed();
        assertTrue(backed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(backed).getResultCode());
        assertEquals(null, shadowOf(backed).getResultIntent().getSerializableExtra("detectorOutput"));

        ActivityController<DetectorActivity> controller = Robolectric.buildActivity(DetectorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetectorActivity.class)
                        .putExtra("detectorInput", input("1.8.0", "12000", "14000"))).setup();
        // The rotation sensor is followed while the camera runs, and let go when the user leaves.
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        assertTrue(shadowOf(sensors).hasListener(controller.get()));
        controller.pause().stop();
        assertEquals(DetectorResultCode.CANCELLED, result(controller.get()).resultCode);
        assertFalse(shadowOf(sensors).hasListener(controller.get()));
    }

    @Test
    public void readsDisplayDigitsByPositionAndSpacing() {
        DetectorActivity a = start(input("1.8.0", "12000", "14000"));
        // Evenly spaced digits with one gap: the missing digit is marked, the separator placed.
        assertEquals("123*5@678", DetectorActivity.readScaleValue(a, digits("123 5678", 0), 5, 3));
        // Two digits short: nothing.
        assertEquals("", DetectorActivity.readScaleValue(a, digits("12345 ", 0), 5, 3));
        // A full row of eights is a lit test pattern, not a reading.
        assertEquals("", DetectorActivity.readScaleValue(a, digits("888888", 0), 6, 0));
        // Free-length reading: regular spacing is kept, one digit out of step drops the reading.
        assertEquals("4711", DetectorActivity.readMeterValue(a, digits("4711", 0)));
        assertEquals("", DetectorActivity.readMeterValue(a, digits("47  11", 0)));
        // Register: the digits inside the register box, or the arrow shown; both arrows is none.
        java.util.List<Recognition> withRegister = digits("012800", 0);
        withRegister.add(new Recognition("reg180", 0.9f, new RectF(700, 0, 950, 100)));
        withRegister.addAll(digits("180", 720));
        assertEquals("180", DetectorActivity.readObisCode(a, withRegister));
        java.util.List<Recognition> arrows = digits("012800", 0);
        arrows.add(new Recognition("reg280arrow", 0.9f, new RectF(700, 0, 750, 100)));
        assertEquals("280", DetectorActivity.readObisCode(a, arrows));
        arrows.add(new Recognition("reg1580arrow", 0.5f, new RectF(800, 0, 850, 100)));
        assertEquals("", DetectorActivity.readObisCode(a, arrows));
        // The classifier's first verdict stands until three verdicts in a row contradict it.
        assertEquals(false, a.updateClassifierState("error"));
        assertEquals(false, a.updateClassifierState("ok"));
        assertEquals(false, a.updateClassifierState("ok"));
        assertEquals(true, a.updateClassifierState("ok"));
        assertEquals(true, a.updateClassifierState("error"));
    }

    @Test
    public void votesTheIdAndTheValueOverFrames() {
        DetectorActivity a = start(input("1.8.0", "12000", "14000"));
        // An id is taken on its fourth sighting, leading zeros dropped.
        assertEquals("", DetectorActivity.findRepeatedValue(2, Arrays.asList("0042", "0042", "0042")));
        assertEquals("42", DetectorActivity.findRepeatedValue(2, Arrays.asList("0042", "7", "0042", "0042", "0042")));
        // A longer printed id holds the meter's last 8 characters: that meter's limits apply.
        assertEquals("E1234567", a.matchScaleEntry("HU-00E1234567"));
        assertEquals(12000L, a.minValue);
        assertEquals("180", a.obisFilter);
        // An unknown id is kept for the timeout answer and its votes start over.
        a.barcodeResults.add("X1");
        assertEquals("", a.matchScaleEntry("X9876543"));
        assertEquals("X9876543", a.fallbackId);
        assertTrue(a.barcodeResults.isEmpty());

        a.matchScaleEntry("E1234567");
        // Four agreeing readings of the meter's register (one of another register does not count) are not yet five votes.
        for (int i = 0; i < 4; i++) a.detections.add(new RawDetection("012800@", "180"));
        a.detections.add(new RawDetection("012800@", "280"));
        a.measureFinalScale();
        assertEquals("", a.measuredScale);
        a.detections.add(new RawDetection("012800@", "180"));
        a.measureFinalScale();
        assertEquals("12800", a.measuredScale);
        // A value below the meter's minimum is refused and the earlier value stays.
        a.detections.clear();
        for (int i = 0; i < 5; i++) a.detections.add(new RawDetection("011000@", "180"));
        a.measureFinalScale();
        assertEquals("12800", a.measuredScale);
    }

    /** Display-model digits 50 px wide, every 100 px from 0 (or every 80 px from x, a register's digits), y 10..90; a space leaves a gap. */
    private static java.util.List<Recognition> digits(String text, float x) {
        java.util.List<Recognition> list = new java.util.ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == ' ') continue;
            float left = x + (x == 0 ? 100 : 80) * i;
            list.add(new Recognition(String.valueOf(text.charAt(i)), 0.9f, new RectF(left, 10, left + 50, 90)));
        }
        return list;
    }

    /** The input ZenteToFragment.startDetection builds for the premise's one meter without a value. */
    private static DetectorInput input(String register, String min, String max) {
        Context context = RuntimeEnvironment.getApplication();
        DetectorInput input = new DetectorInput();
        input.timeoutMillis = 60 * 1000L;
        ScaleEntry entry = new ScaleEntry();
        entry.pattern = "E1234567";
        entry.minValue = min;
        entry.maxValue = max;
        entry.obisCode = register;
        entry.integerDigits = 6;
        entry.decimalDigits = 0;
        input.scaleEntries.add(entry);
        input.title = context.getString(R.string.eon_phone_dictation_camera_hint);
        input.subtitle = context.getString(R.string.eon_phone_dictation_camera_hint_details);
        input.value = context.getString(R.string.eon_phone_dictation_check_meter_hint);
        return input;
    }

    private static DetectorActivity start(DetectorInput input) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, DetectorActivity.class).putExtra("detectorInput", input);
        ActivityController<DetectorActivity> controller = Robolectric.buildActivity(DetectorActivity.class, intent);
        DetectorActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The preview surface becomes available, the fragment opens the camera, and the camera hands
     * the same picture over and over (each after the last one was read) until the detector ends,
     * stepMillis apart.
     */
    private static void runCamera(DetectorActivity activity, byte[] frame, long stepMillis) {
        LegacyCameraConnectionFragment fragment = activity.legacyCameraFragment;
        fragment.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(null, WIDTH, HEIGHT);
        Camera camera = fragment.camera;
        assertNotNull(camera);
        for (int i = 0; i < 20 && !activity.isFinishing(); i++) {
            shadowOf(camera).invokePreviewCallback(frame);
            shadowOf(activity.backgroundThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowSystemClock.advanceBy(Duration.ofMillis(stepMillis));
        }
        assertTrue(activity.isFinishing());
    }

    private static DetectorResult result(Activity activity) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return (DetectorResult) shadowOf(activity).getResultIntent().getSerializableExtra("detectorOutput");
    }

    /**
     * A white NV21 picture with a Code 128 barcode (2 px modules) lying across the detector's
     * square at x 120..280, bars along x, centred on y 240; the meter's display is at
     * x 300..440, y 60..420.
     */
    private static byte[] frameWithBarcode(String id) {
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(nv21, 0, WIDTH * HEIGHT, (byte) 235);
        Arrays.fill(nv21, WIDTH * HEIGHT, nv21.length, (byte) 128);
        boolean[] modules = new Code128Writer().encode(id);
        int top = HEIGHT / 2 - modules.length;
        for (int m = 0; m < modules.length; m++) {
            if (!modules[m]) continue;
            for (int y = top + 2 * m; y < top + 2 + 2 * m; y++) {
                for (int x = 120; x < 280; x++) {
                    nv21[y * WIDTH + x + OFFSET] = 16;
                }
            }
        }
        for (int y = 60; y < 420; y++) {
            for (int x = 300; x < 440; x++) {
                nv21[y * WIDTH + x + OFFSET] = 60;
            }
        }
        return nv21;
    }

    /**
     * What the models see in that picture: the region model finds the barcode and a digital
     * display (boxes in 0..1 of its input, which is the square turned a quarter clockwise); the
     * display model reads 012800 with the 1.8.0 register box to its right; the classifier finds
     * the display readable.
     */
    private static void seeDigitalMeter() {
        int half = new Code128Writer().encode("E1234567").length;
        Interpreter.SCENE.put("roi_int8_v0.1", Arrays.asList(
                square(0, 120, 280, HEIGHT / 2 - half - 10, HEIGHT / 2 + half + 10),
                square(3, 300, 440, 60, 420)));
        float[][] display = new float[10][];
        String digits = "012800";
        for (int i = 0; i < 6; i++) {
            float left = 0.05f + 0.1f * i;
            display[i] = new float[]{digits.charAt(i) - '0', 0.9f, 0.3f, left, 0.7f, left + 0.08f};
        }
        display[6] = new float[]{11, 0.9f, 0.25f, 0.7f, 0.75f, 0.95f};
        String register = "180";
        for (int i = 0; i < 3; i++) {
            float left = 0.72f + 0.08f * i;
            display[7 + i] = new float[]{register.charAt(i) - '0', 0.9f, 0.35f, left, 0.65f, left + 0.06f};
        }
        Interpreter.SCENE.put("ddisplay_int8_v0.1", Arrays.asList(display));
        Interpreter.SCENE.put("classifier_int8_v0.1", Arrays.asList(new float[]{0, 0.9f}));
    }

    /** A region-model row for a box of the square, x0..x1 by y0..y1, label index l of roi_labels. */
    private static float[] square(int label, float x0, float x1, float y0, float y1) {
        float side = HEIGHT;
        return new float[]{label, 0.9f, x0 / side, 1 - y1 / side, x1 / side, 1 - y0 / side};
    }

    /** Legacy bitmap that keeps its pixels through a matrix (crop, scale, rotation). */
    @Implements(value = Bitmap.class, isInAndroidSdk = false)
    public static class PixelBitmap extends ShadowLegacyBitmap {
        @Implementation
        protected static Bitmap createBitmap(Bitmap src, int x, int y, int width, int height, Matrix matrix, boolean filter) {
            int[] in = new int[width * height];
            src.getPixels(in, 0, width, x, y, width, height);
            RectF bounds = new RectF(0, 0, width, height);
            Matrix inverse = new Matrix();
            if (matrix != null) {
                matrix.mapRect(bounds);
                matrix.invert(inverse);
            }
            float[] v = new float[9];
            inverse.getValues(v);
            int w = Math.round(bounds.width());
            int h = Math.round(bounds.height());
            int[] out = new int[w * h];
            for (int dy = 0; dy < h; dy++) {
                for (int dx = 0; dx < w; dx++) {
                    float px = bounds.left + dx + 0.5f;
                    float py = bounds.top + dy + 0.5f;
                    int sx = (int) Math.floor(v[0] * px + v[1] * py + v[2]);
                    int sy = (int) Math.floor(v[3] * px + v[4] * py + v[5]);
                    if (sx >= 0 && sy >= 0 && sx < width && sy < height) {
                        out[dy * w + dx] = in[sy * width + sx];
                    }
                }
            }
            Bitmap dst = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            dst.setPixels(out, 0, w, 0, 0, w, h);
            return dst;
        }

        @Implementation
        protected static Bitmap createScaledBitmap(Bitmap src, int dstWidth, int dstHeight, boolean filter) {
            Matrix scale = new Matrix();
            scale.setScale(dstWidth / (float) src.getWidth(), dstHeight / (float) src.getHeight());
            return createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), scale, filter);
        }
    }

    /** Legacy canvas that also puts the bitmaps and colours it draws into its bitmap's pixels. */
    @Implements(value = Canvas.class, isInAndroidSdk = false)
    public static class PixelCanvas extends ShadowLegacyCanvas {
        @Implementation
        protected void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            super.drawBitmap(bitmap, left, top, paint);
            Bitmap target = ReflectionHelpers.getField(this, "targetBitmap");
            int x0 = Math.max(0, (int) left);
            int y0 = Math.max(0, (int) top);
            int x1 = Math.min(target.getWidth(), (int) left + bitmap.getWidth());
            int y1 = Math.min(target.getHeight(), (int) top + bitmap.getHeight());
            if (x1 <= x0 || y1 <= y0) return;
            int[] row = new int[x1 - x0];
            for (int y = y0; y < y1; y++) {
                bitmap.getPixels(row, 0, row.length, x0 - (int) left, y - (int) top, row.length, 1);
                target.setPixels(row, 0, row.length, x0, y, row.length, 1);
            }
        }

        @Implementation
        protected void drawColor(int color) {
            super.drawColor(color);
            Bitmap target = ReflectionHelpers.getField(this, "targetBitmap");
            target.eraseColor(color);
        }
    }
}
