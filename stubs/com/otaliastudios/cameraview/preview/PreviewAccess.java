// Compile-only accessor for protected members of CameraView's CameraPreview, used by a merged class's library case.
package com.otaliastudios.cameraview.preview;

public final class PreviewAccess {
    private PreviewAccess() {}

    public static void dispatchOnSurfaceAvailable(CameraPreview<?, ?> preview, int width, int height) {
        preview.dispatchOnSurfaceAvailable(width, height);
    }

    public static void dispatchOnSurfaceSizeChanged(CameraPreview<?, ?> preview, int width, int height) {
        preview.dispatchOnSurfaceSizeChanged(width, height);
    }

    public static void dispatchOnSurfaceDestroyed(CameraPreview<?, ?> preview) { preview.dispatchOnSurfaceDestroyed(); }
}
