package org.tensorflow.lite.support.image;

/**
 * Stand-in for TensorFlow Lite Support's image operation (the library can't be had here).
 */
public interface ImageOperator {
    TensorImage apply(TensorImage image);
}
