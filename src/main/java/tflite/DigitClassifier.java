package tflite;

import android.content.Context;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.ops.ResizeOp;

import java.io.IOException;
import java.util.List;

/**
 * Classifies a digital display crop as readable ("ok") or not ("error"). The caller runs the
 * interpreter on the processed image and keeps the labels scoring above threshold.
 */
public class DigitClassifier {
    public final int inputWidth = 224;
    public final int inputHeight = 224;
    public final float threshold = 0.5f;
    public final Interpreter interpreter;
    public final List<String> labels;
    public final int labelCount;
    public final ImageProcessor imageProcessor;

    public DigitClassifier(Context context) throws IOException {
        interpreter = new Interpreter(TfliteDetector.loadModelFile(context.getAssets(), "classifier_int8_v0.1.tflite"));
        labels = TfliteDetector.loadLabels(context.getAssets(), "classifier_labels.txt");
        labelCount = labels.size();
        imageProcessor = new ImageProcessor.Builder()
                .add(new ResizeOp(inputHeight, inputWidth, ResizeOp.ResizeMethod.BILINEAR))
                .build();
    }
}
