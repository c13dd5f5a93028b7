package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for TensorFlow Lite's interpreter: its native runtime can't run on this JVM and the
 * models are placeholders. A placeholder model file starts with "placeholder model NAME:", and
 * the interpreter answers with what the run says a trained model NAME sees in the picture in front
 * of the camera (SCENE; nothing when the run says nothing). Each answer row is
 * {labelIndex, score, top, left, bottom, right}, the box in 0..1 of the model input.
 * <ul>
 * <li>Detection models (runForMultipleInputsOutputs) fill the SSD outputs 0 locations [1][n][4],
 * 1 classes [1][n], 2 scores [1][n], 3 count [1].</li>
 * <li>Classification models (run) write the score of each row's label into the float output
 * buffer.</li>
 * </ul>
 */
public class Interpreter implements AutoCloseable {
    public static final Map<String, List<float[]>> SCENE = new ConcurrentHashMap<>();

    private final String model;

    public Interpreter(ByteBuffer modelBuffer) {
        byte[] bytes = new byte[modelBuffer.remaining()];
        modelBuffer.duplicate().get(bytes);
        String text = new String(bytes, StandardCharsets.UTF_8);
        String prefix = "placeholder model ";
        int end = text.indexOf(':');
        model = text.startsWith(prefix) && end > prefix.length() ? text.substring(prefix.length(), end) : text;
    }

    private List<float[]> seen() {
        List<float[]> rows = SCENE.get(model);
        return rows == null ? Collections.<float[]>emptyList() : rows;
    }

    public void run(Object input, Object output) {
        ByteBuffer scores = (ByteBuffer) output;
        for (float[] row : seen()) {
            scores.putFloat((int) row[0] * 4, row[1]);
        }
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        float[][][] locations = (float[][][]) outputs.get(0);
        float[][] classes = (float[][]) outputs.get(1);
        float[][] scores = (float[][]) outputs.get(2);
        float[] count = (float[]) outputs.get(3);
        List<float[]> rows = seen();
        int n = Math.min(rows.size(), scores[0].length);
        for (int i = 0; i < n; i++) {
            float[] row = rows.get(i);
            classes[0][i] = row[0];
            scores[0][i] = row[1];
            locations[0][i] = new float[]{row[2], row[3], row[4], row[5]};
        }
        count[0] = n;
    }

    @Override
    public void close() {
    }
}
