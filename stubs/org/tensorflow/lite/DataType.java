package org.tensorflow.lite;

/**
 * Stand-in for TensorFlow Lite's tensor element types (its native runtime can't run on this JVM).
 */
public enum DataType {
    FLOAT32,
    UINT8
}
