/*
 * Converts the CameraActivity's current Y, U and V planes into packed RGB ints in the activity's
 * rgbBytes. Frame size and luma row stride come from the activity, and the chroma strides are
 * fixed at construction. Output is row-major with one int per pixel.
 */
package app.camera.callbacks;

import util.ImageUtils;

import hu.teldalio.metereye.eon.CameraActivity;

public final class YuvToRgbTask implements Runnable {
    public final int uvPixelStride;
    public final int uvRowStride;
    public final CameraActivity owner;
    
    public YuvToRgbTask(CameraActivity cameraActivity, int uvRowStride, int uvPixelStride) {
        this.owner = cameraActivity;
        this.uvRowStride = uvRowStride;
        this.uvPixelStride = uvPixelStride;
    }

    @Override
    public void run() {
        byte[][] yuvBytes = this.owner.yuvBytes;
        byte[] yPlane = yuvBytes[0];
        byte[] uPlane = yuvBytes[1];
        byte[] vPlane = yuvBytes[2];
        int width = this.owner.previewWidth;
        int height = this.owner.previewHeight;
        int yRowStride = this.owner.yRowStride;
        int[] rgbBytes = this.owner.rgbBytes;
        // outputIndex advances once per pixel, so rgbBytes must hold at least width*height
        // entries.
        int outputIndex = 0;
        for (int row = 0; row < height; row++) {
            int yOffset = yRowStride * row;
            // chroma planes are subsampled by two in both directions
            int uvRowOffset = this.uvRowStride * (row >> 1);
            int col = 0;
            while (col < width) {
                // Example: with uvPixelStride 2 and uvRowStride 640, row 5 and col 7 give 640*2 +
                // 3*2 = 1286. U and V are read at the same offset, so both planes must share
                // strides.
                int uvOffset = (col >> 1) * this.uvPixelStride + uvRowOffset;
                // & 0xff turns each signed byte into 0 to 255 before conversion.
                rgbBytes[outputIndex] = ImageUtils.yuvToRgb(yPlane[yOffset + col] & 0xff, uPlane[uvOffset] & 0xff, vPlane[uvOffset] & 0xff);
                col++;
                outputIndex++;
            }
        }
    }
}
