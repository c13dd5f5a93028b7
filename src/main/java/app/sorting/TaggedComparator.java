/*
 * Sorts tflite recognitions by their confidence field alone.
 */
package app.sorting;

import java.util.Comparator;

import tflite.Recognition;

/**
 * Kind 2: classifier results by confidence, highest first.
 */
public final class TaggedComparator implements Comparator<Recognition> {
    public final int kind;

    public TaggedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Recognition a, Recognition b) {
        // Swapping the arguments reverses Float.compare: confidences 0.9 and 0.4 give a negative
        // result, so 0.9 sorts first.
        return Float.compare(b.confidence, a.confidence);
    }
}
