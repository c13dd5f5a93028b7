package tflite;

import android.graphics.RectF;

/**
 * One result of a model: its label, its confidence and, for detectors, its box in the
 * coordinates of the image the model saw (null for the classifier).
 */
public final class Recognition {
    public final String label;
    public final Float confidence;
    public RectF location;

    public Recognition(String label, Float confidence, RectF location) {
        this.label = label;
        this.confidence = confidence;
        this.location = location;
    }

    public RectF getLocation() {
        return new RectF(location);
    }

    @Override
    public String toString() {
        return label + " " + confidence;
    }
}
