/*
 * Pairs a rectangle with an integer index and orders pairs by descending index. It also offers
 * static helpers that grow a RectF until it contains a given point.
 */
package app.geometry;

import android.graphics.PointF;
import android.graphics.RectF;

public final class IndexedRect implements Comparable {
  public final RectF bounds;

  public final int index;

  public IndexedRect(RectF bounds, int i) {
    this.bounds = bounds;
    this.index = i;
  }

  /**
   * Grows rectF in place to cover point. Example: rect (0,0,10,10) and point (12,-3) give
   * (0,-3,12,10). A point already inside changes nothing.
   */
  public static void expandToInclude(RectF rectF, PointF point) {
    rectF.left = Math.min(rectF.left, point.x);
    rectF.top = Math.min(rectF.top, point.y);
    rectF.right = Math.max(rectF.right, point.x);
    rectF.bottom = Math.max(rectF.bottom, point.y);
  }

  // Higher index sorts first.
  @Override // java.lang.Comparable
  public final int compareTo(Object other) {
    // Trace: with this.index 2 and other 5, compareTo gives -1 and negation gives 1, so index 5
    // sorts ahead of 2.
    IndexedRect indexedRect = (IndexedRect) other;
    Integer thisIndex = Integer.valueOf(this.index);
    Integer otherIndex = Integer.valueOf(indexedRect.index);
    return -thisIndex.compareTo(otherIndex);
  }

  /**
   * Grows bounds so that it also holds point; used to build the bounding box of mapped corners.
   */
  public static void include(RectF bounds, PointF point) {
    bounds.left = Math.min(bounds.left, point.x);
    bounds.top = Math.min(bounds.top, point.y);
    bounds.right = Math.max(bounds.right, point.x);
    bounds.bottom = Math.max(bounds.bottom, point.y);
  }
}
