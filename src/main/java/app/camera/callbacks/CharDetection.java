package app.camera.callbacks;

import android.graphics.RectF;

import hu.teldalio.metereye.eon.DetectorActivity;

/**
 * One character the display model found in a frame: a digit 0-9 or "dec", the decimal
 * separator, with its box and confidence.
 */
public final class CharDetection {
    public final DetectorActivity detector;
    public final RectF box;
    public final String label;
    public final float confidence;

    public CharDetection(DetectorActivity detector, RectF box, String label, float confidence) {
        this.detector = detector;
        this.box = box;
        this.label = label;
        this.confidence = confidence;
    }

    /**
     * The character as it goes into a reading: the detector's separator for "dec", else the
     * digit.
     */
    public String getText() {
        return label.equals("dec") ? detector.decimalSeparator : label;
    }
}
