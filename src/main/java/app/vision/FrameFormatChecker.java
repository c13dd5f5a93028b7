/*
 * Logs a warning when frames with format -1 arrive five times within five seconds, at most once
 * every five seconds. Recent timestamps and the last warning time persist between calls, so the
 * checks only work when one instance sees the whole stream.
 */
package app.vision;

import logging.ImageListener;

import common.Preconditions;

import image.VisionImage;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class FrameFormatChecker {

  public static final ImageListener logger = new ImageListener("StreamingFormatChecker", "");

  /**
   * Holds at most the five latest timestamps, oldest first.
   */
  public final LinkedList<Long> timestamps =
      new LinkedList<>();

  /**
   * -1 means no warning has been logged yet.
   */
  public long lastWarningTime = -1;

  public final void checkFrame(VisionImage image) {
    if (image.format != -1) {
      return;
    }
    long current = SystemClock.elapsedRealtime();

    LinkedList<Long> linkedList = timestamps;
    linkedList.add(current);
    // Example: timestamps of 0, 1000, 2000, 3000 and 4000 ms span 4000 < 5000 and warn. A sixth at
    // 6000 drops 0, and 6000 - 1000 = 5000 does not warn.
    if (linkedList.size() > 5) {
      linkedList.removeFirst();
    }
    if (timestamps.size() == 5) {
      Long first = timestamps.peekFirst();
      Preconditions.checkNotNull(first);
      if (current - first < 5000) {
        if (lastWarningTime == -1
            || (current - lastWarningTime >= TimeUnit.SECONDS.toMillis(5))) {
          lastWarningTime = current;
          // Level 5 is Log.WARN, and lastWarningTime is updated even when the tag is not loggable.
          if (Log.isLoggable((String) logger.tag, 5)) {
            Log.w(
                "StreamingFormatChecker",
                logger.formatMessage(
                    "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap"
                        + " object. This is inefficient. Please use YUV_420_888 format for camera2 API or"
                        + " NV21 format for (legacy) camera API and directly pass down the byte array to ML"
                        + " Kit."));
          }
        }
      }
    }
  }
}
