/*
 * Turns a rectangle and index into an item, and maps points.
 */
package app.geometry;

import android.graphics.PointF;
import android.graphics.RectF;

public interface RectItemMapper {
  public Object createItem(RectF rectF, int i);

  public PointF mapPoint(PointF pointF);
}
