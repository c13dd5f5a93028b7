// Compile-only accessor for package-private members of CameraView (listeners, frame processors, marker layout), used by a merged class's library case.
package com.otaliastudios.cameraview;

import java.util.List;

public final class CameraViewAccess {
    private CameraViewAccess() {}

    public static List<CameraListener> listeners(CameraView view) { return view.mListeners; }

    public static List<?> frameProcessors(CameraView view) { return view.mFrameProcessors; }

    public static Object markerLayout(CameraView view) { return view.mMarkerLayout; }
}
