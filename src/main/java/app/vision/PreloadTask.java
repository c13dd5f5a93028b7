/*
 * Callable singleton whose call only reads MobileVisionBase.e into a local and returns null.
 */
package app.vision;

import logging.ImageListener;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class PreloadTask implements Callable<Object> {

  public static final PreloadTask INSTANCE = new PreloadTask();

  @Override
  public final Object call() {
    ImageListener logger = MobileVisionBase.e;
    return null;
  }
}
