package scan;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Where a scanned code lies in the image: its bounding box and corner points.
 */
public interface ScanResultSource {
    Rect getBoundingBox();

    Point[] getCornerPoints();
}
