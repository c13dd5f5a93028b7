package org.tensorflow.lite.support.tensorbuffer;

import org.tensorflow.lite.DataType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for TensorFlow Lite Support's tensor buffer (the library can't be had here): a
 * fixed-size float buffer in native byte order.
 */
public class TensorBuffer {
    private final ByteBuffer buffer;
    private final int size;

    private TensorBuffer(int size) {
        this.size = size;
        this.buffer = ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder());
    }

    public static TensorBuffer createFixedSize(int[] shape, DataType dataType) {
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        return new TensorBuffer(size);
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public float[] getFloatArray() {
        float[] values = new float[size];
        for (int i = 0; i < size; i++) {
            values[i] = buffer.getFloat(i * 4);
        }
        return values;
    }
}
