/*
 * Loads a TensorFlow Lite model and its labels from the assets once, then detects per bitmap.
 * recognizeImage packs the pixels into RGB bytes, runs the interpreter into four output arrays and
 * turns each accepted detection into a Recognition with a pixel box. DigitClassifier also uses the
 * two static loaders.
 */
package tflite;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.RectF;

import org.tensorflow.lite.Interpreter;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An SSD object-detection model from the assets with its label file (one label per line, in the
 * model's class order). recognizeImage feeds a bitmap to the model and returns the detections at
 * or above the minimum confidence, boxes in the bitmap's pixels.
 */
public class TfliteDetector {
    // The most detections the model reports per image.
    private static final int NUM_DETECTIONS = 10;

    private final Interpreter interpreter;
    private final List<String> labels;
    private final float minimumConfidence;

    public TfliteDetector(Context context, String modelFilename, String labelFilename, float minimumConfidence) throws IOException {
        this.interpreter = new Interpreter(loadModelFile(context.getAssets(), modelFilename));
        this.labels = loadLabels(context.getAssets(), labelFilename);
        this.minimumConfidence = minimumConfidence;
    }

    /**
     * Reads the whole asset in 8 KiB chunks, then copies it into a direct buffer in native byte
     * order, the form the Interpreter constructor takes for a model.
     */
    public static ByteBuffer loadModelFile(AssetManager assets, String modelFilename) throws IOException {
        try (InputStream input = assets.open(modelFilename)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int read;
            while ((read = input.read(chunk)) != -1) {
                bytes.write(chunk, 0, read);
            }
            ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.size()).order(ByteOrder.nativeOrder());
            buffer.put(bytes.toByteArray());
            // put leaves the position at the end, so rewinding moves it back to 0 and the model is
            // read from its first byte.
            buffer.rewind();
            return buffer;
        }
    }

    /**
     * Trims each line and skips blank ones, so a label's index counts only non-blank lines: "a",
     * "", "b" gives "b" index 1.
     */
    public static List<String> loadLabels(AssetManager assets, String labelFilename) throws IOException {
        List<String> labels = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(labelFilename)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    labels.add(line.trim());
                }
            }
        }
        return labels;
    }

    /**
     * The bitmap is used at its own size without resizing, so width times height times 3 bytes
     * must match the model's input tensor.
     */
    public ArrayList<Recognition> recognizeImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The int8 models take one byte per channel, R, G, B.
        ByteBuffer input = ByteBuffer.allocateDirect(pixels.length * 3).order(ByteOrder.nativeOrder());
        for (int pixel : pixels) {
            // Takes red, green and blue from the ARGB int and drops alpha: 0xFF112233 gives the
            // bytes 0x11, 0x22, 0x33.
            input.put((byte) ((pixel >> 16) & 0xff));
            input.put((byte) ((pixel >> 8) & 0xff));
            input.put((byte) (pixel & 0xff));
        }
        input.rewind();

        float[][][] outputLocations = new float[1][NUM_DETECTIONS][4];
        float[][] outputClasses = new float[1][NUM_DETECTIONS];
        float[][] outputScores = new float[1][NUM_DETECTIONS];
        float[] numDetections = new float[1];
        Map<Integer, Object> outputs = new HashMap<>();
        // Output tensors 0 to 3 hold boxes, class indexes, scores and the detection count, each
        // with a batch dimension of 1.
        outputs.put(0, outputLocations);
        outputs.put(1, outputClasses);
        outputs.put(2, outputScores);
        outputs.put(3, numDetections);
        interpreter.runForMultipleInputsOutputs(new Object[]{input}, outputs);

        // Boxes come as top, left, bottom, right in 0..1 and are scaled to the bitmap.
        ArrayList<Recognition> recognitions = new ArrayList<>();
        // The count arrives as a float, is truncated and capped at 10: 3.0 gives 3, and 12.0 gives
        // 10.
        int count = Math.min(NUM_DETECTIONS, (int) numDetections[0]);
        for (int i = 0; i < count; i++) {
            float score = outputScores[0][i];
            int labelIndex = (int) outputClasses[0][i];
            // A class index outside the label list is skipped rather than looked up, and a score
            // equal to the minimum is kept.
            if (score < minimumConfidence || labelIndex < 0 || labelIndex >= labels.size()) {
                continue;
            }
            // For example, box 0.1, 0.2, 0.5, 0.6 on a 300x200 bitmap gives left 60, top 20, right
            // 180 and bottom 100.
            RectF location = new RectF(
                    outputLocations[0][i][1] * width,
                    outputLocations[0][i][0] * height,
                    outputLocations[0][i][3] * width,
                    outputLocations[0][i][2] * height);
            recognitions.add(new Recognition(labels.get(labelIndex), score, location));
        }
        return recognitions;
    }
}
