/*
 * Shared failure callback that logs a model preload error. It also acts as a ComponentProvider
 * that builds new instances.
 */
package app.vision;

import logging.ImageListener;

import android.util.Log;

import androidx.fragment.app.q_2;

import com.facebook.e_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import components.ComponentKey;
import components.ComponentProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ModelPreloadFailureListener implements OnFailureListener, ComponentProvider {

  /**
   * Two distinct shared instances that behave the same.
   */
  public static final ModelPreloadFailureListener INSTANCE = new ModelPreloadFailureListener();
  public static final ModelPreloadFailureListener SECOND_INSTANCE = new ModelPreloadFailureListener();

  @Override
  public Object create(e_2 ctx) {
    Set dependencies =
            ctx.b(ComponentKey.of(LoadingViewState.class));
    ModelPreloadFailureListener obj = new ModelPreloadFailureListener();

    new HashMap<>();
    new HashMap<>();
    Iterator iterator = dependencies.iterator();
    // With an empty set, the method returns the new listener.
    if (iterator.hasNext()) {
      q_2.v(iterator.next());
      throw null;
    }
    return obj;
  }

  @Override
  public void onFailure(Exception e) {
    ImageListener logger = MobileVisionBase.e;
    // Level 6 is Log.ERROR, and the exception is passed so that its stack trace is logged.
    if (Log.isLoggable((String) logger.tag, 6)) {
      Log.e("MobileVisionBase", logger.formatMessage("Error preloading model resource"), e);
    }
  }
}
