package org.tensorflow.lite.support.image.ops;

import android.graphics.Bitmap;

import org.tensorflow.lite.support.image.ImageOperator;
import org.tensorflow.lite.support.image.TensorImage;

/**
 * Stand-in for TensorFlow Lite Support's resize operation (the library can't be had here).
 */
public class ResizeOp implements ImageOperator {
    public enum ResizeMethod {
        BILINEAR,
        NEAREST_NEIGHBOR
    }

    private final int targetHeight;
    private final int targetWidth;
    private final boolean filter;

    public ResizeOp(int targetHeight, int targetWidth, ResizeMethod method) {
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
        this.filter = method == ResizeMethod.BILINEAR;
    }

    @Override
    public TensorImage apply(TensorImage image) {
        image.load(Bitmap.createScaledBitmap(image.getBitmap(), targetWidth, targetHeight, filter));
        return image;
    }
}
