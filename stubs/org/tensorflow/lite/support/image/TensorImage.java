package org.tensorflow.lite.support.image;

import android.graphics.Bitmap;

import org.tensorflow.lite.DataType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for TensorFlow Lite Support's tensor image (the library can't be had here): a bitmap
 * whose buffer holds its pixels as R, G, B values, one float (FLOAT32) or byte (UINT8) each.
 */
public class TensorImage {
    private final DataType dataType;
    private Bitmap bitmap;

    public TensorImage(DataType dataType) {
        this.dataType = dataType;
    }

    public void load(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public ByteBuffer getBuffer() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int size = dataType == DataType.FLOAT32 ? 4 : 1;
        ByteBuffer buffer = ByteBuffer.allocateDirect(pixels.length * 3 * size).order(ByteOrder.nativeOrder());
        for (int pixel : pixels) {
            int[] channels = {(pixel >> 16) & 0xff, (pixel >> 8) & 0xff, pixel & 0xff};
            for (int channel : channels) {
                if (dataType == DataType.FLOAT32) {
                    buffer.putFloat(channel);
                } else {
                    buffer.put((byte) channel);
                }
            }
        }
        buffer.rewind();
        return buffer;
    }
}
