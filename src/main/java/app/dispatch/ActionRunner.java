/*
 * Runs one short action on a stored target, chosen by an integer tag fixed at construction. run()
 * casts the target to the type that tag's branch expects, so a mismatched pair fails with
 * ClassCastException only when run. The branches post a wrapped callback, persist a string deque
 * to SharedPreferences, complete a messaging task, run a stored runnable, step a lifecycle
 * registry, recolour or measure a view, and load emoji metadata. Any tag outside 0 to 11 treats
 * the target as an Activity and recreates it, reflectively on API 26 and 27 when possible.
 */
package app.dispatch;

import hu.renvolio.android.R;
import fontprovider.FontCallback;
import control.Controller;
import scheduling.Dispatcher;
import wrappers.CallbackWrapper;
import messaging.IntentTask;
import recreation.RecreateHelper;
import recreation.LifecycleCallbacks;
import actions.PostAction;
import metadata.MetadataCallback;
import metadata.MetadataReader;
import fontinfo.FontEntry;
import tracing.TraceSupport;
import fontprovider.FontHelper;
import typeface.TypefaceFactory;
import fileio.FileMapper;
import emoji.EmojiMetadata;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.I_2;
import androidx.lifecycle.LifecycleRegistry;

import hu.renvolio.android.ui.common.EonSpinnerView;
import hu.renvolio.android.ui.common.ExpandableView;
import hu.renvolio.android.ui.profile.userid.edituseridname.EditUserIdNameFragment;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;

/** Runs one of several small deferred actions on a single target, selected by {@code tag}. */
public final class ActionRunner implements Runnable {
  public final Object target;
  /**
   * Branch selector for run(): 0 to 11 have their own cases, and every other value takes the
   * Activity-recreation default.
   */
  public final int tag;

  public ActionRunner(Object obj, int i) {
    this.tag = i;
    this.target = obj;
  }

  /**
   * Fetches one font through the loader, builds a Typeface from it, memory-maps the font file and
   * parses metadata from that buffer. The resulting EmojiMetadata goes to the registered
   * MetadataCallback. Any Throwable along the way goes to onFailed instead, and b() is called on
   * the loader after either outcome.
   */
  private final void loadEmojiMetadata() {
    EmojiMetadata create;
    androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) this.target;
    Object obj = loader.d;
    synchronized (obj) {
      // With no callback registered, nothing is fetched and b() is not called.
      if (loader.i == null) {
        return;
      }
    }
    try {
      FontEntry font = loader.d();
      int i = font.resultCode;
      if (i == 2) {
        synchronized (loader.d) {
        }
      }
      // Only result code 0 continues; any other code becomes an exception that the outer catch
      // reports through onFailed.
      if (i != 0) {
        throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
      }
      try {
        int i2 = TraceSupport.flags;
        // The nested MetadataRepo.create section closes in its own finally and this one in the
        // outer finally, so both end in nested order even if creation throws.
        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
        FontHelper fontHelper = loader.c;
        Context context = loader.a;
        fontHelper.getClass();
        Typeface typeface = TypefaceFactory.impl.create(context, new FontEntry[]{font}, 0);
        MappedByteBuffer mapFile = FileMapper.map(loader.a, font.uri);
        // A null from either the mapping or the typeface build becomes an exception and is
        // reported like any other failure.
        if (mapFile == null || typeface == null) {
          throw new RuntimeException("Unable to open file.");
        }
        try {
          Trace.beginSection("EmojiCompat.MetadataRepo.create");
          create = new EmojiMetadata(typeface, MetadataReader.read(mapFile));
        } finally {
          Trace.endSection();
        }
      } finally {
        int i3 = TraceSupport.flags;
        Trace.endSection();
      }
      // The callback is read again under the lock, so it is only invoked if it is still registered
      // after the slow load.
      synchronized (loader.d) {
        MetadataCallback callback = loader.i;
        if (callback != null) {
          callback.onLoaded(create);
        }
      }
      loader.b();
    } catch (Throwable th) {
      synchronized (loader.d) {
        MetadataCallback callback2 = loader.i;
        if (callback2 != null) {
          callback2.onFailed(th);
        }
      }
      loader.b();
    }
  }

  @Override // java.lang.Runnable
  public final void run() {
    int i = this.tag;
    boolean z = true;
    TextView textView = null;
    Object obj = this.target;
    switch (i) {
      case 0:
        ((FontCallback) obj).getClass();
        return;
      case 1:
        Controller controller = (Controller) obj;
        controller.getClass();
        ((Dispatcher) controller.dispatcher).dispatch(new CallbackWrapper(controller, 4));
        return;
      case 2:
        EditUserIdNameFragment.handleRetry((EditUserIdNameFragment) obj);
        return;
      case 3:
        com.facebook.e_2 bindingResult = (com.facebook.e_2) obj;
        // Builds the string while holding the deque's own lock, appending each element followed by
        // the same suffix string, and stores it under one key. An empty deque stores an empty
        // string, and commit() writes synchronously on this thread.
        synchronized (bindingResult.e) {
          SharedPreferences.Editor edit = ((SharedPreferences) bindingResult.b).edit();
          String str = (String) bindingResult.c;
          StringBuilder sb = new StringBuilder();
          for (String str2 : (ArrayDeque<String>) bindingResult.e) {
            sb.append(str2);
            sb.append((String) bindingResult.d);
          }
          edit.putString(str, sb.toString()).commit();
        }
        return;
      case 4:
        IntentTask intentTask = (IntentTask) obj;
        StringBuilder sb2 = new StringBuilder("Service took too long to process intent: ");
        sb2.append(intentTask.intent.getAction());
        sb2.append(" Releasing WakeLock.");
        Log.w("FirebaseMessaging", sb2.toString());
        // trySetResult does not throw if the task is already complete, so a late timeout after
        // normal completion is harmless.
        intentTask.completionSource.trySetResult(null);
        return;
      case 5:
        ((androidx.activity.k_2) obj).invalidateOptionsMenu();
        return;
      case 6:
        androidx.activity.j_2 pending = (androidx.activity.j_2) obj;
        // The runnable runs at most once per assignment because the field is cleared afterwards;
        // if it throws, the field stays set.
        Runnable runnable = pending.b;
        if (runnable != null) {
          runnable.run();
          pending.b = null;
          return;
        }
        return;
      case 7:
        androidx.activity.l_2.b((androidx.activity.l_2) obj);
        return;
      case 8:
        loadEmojiMetadata();
        return;
      case 9:
        I_2 owner = (I_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        // ON_PAUSE is sent only when owner.b is 0, and it sets owner.c. ON_STOP follows only when
        // owner.a is also 0 and owner.c is set, so STOP is never sent without a recorded pause.
        int i3 = owner.b;
        LifecycleRegistry registry = owner.f;
        if (i3 == 0) {
          owner.c = true;
          registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
        }
        if (owner.a != 0 || !owner.c) {
          return;
        }
        registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        owner.d = true;
        return;
      case 10:
        EonSpinnerView eonSpinnerView = (EonSpinnerView) obj;
        int i4 = EonSpinnerView.defaultIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eonSpinnerView, "this$0");
        // Only the spinner's first child is recoloured. getChildAt returns null for an empty
        // spinner, and a null or non-TextView child leaves the colour unchanged.
        View childAt = ((AppCompatSpinner) eonSpinnerView.findCachedView(R.id.spinner_eon_spinner)).getChildAt(0);
        if (childAt instanceof TextView) {
          textView = (TextView) childAt;
        }
        if (textView != null) {
          textView.setTextColor(eonSpinnerView.isEnabled() ? eonSpinnerView.activeColor : eonSpinnerView.disabledColor);
          return;
        }
        return;
      case 11:
        int i5 = ExpandableView.DEFAULT_INT;
        ExpandableView expandableView = (ExpandableView) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expandableView, "this$0");
        // The content is measured at the container's current width so that its height can be
        // stored in contentHeight.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(expandableView.getWidth(), 1073741824);
        View view = expandableView.contentLayout;
        if (view != null) {
          view.measure(makeMeasureSpec, 0);
          View view2 = expandableView.contentLayout;
          if (view2 != null) {
            int measuredHeight = view2.getMeasuredHeight();
            expandableView.contentHeight = measuredHeight;
            // A pending expansion is applied without animation only when neither height is -1;
            // otherwise pendingExpanded is left set.
            if (expandableView.pendingExpanded && measuredHeight != -1 && expandableView.titleHeight != -1) {
              expandableView.setExpandedWithoutAnimation(true);
              return;
            }
            return;
          }
          // A null contentLayout throws UninitializedPropertyAccessException, so the throw null
          // after it is never reached.
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentLayout");
          throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentLayout");
        throw null;
      default:
        Activity activity = (Activity) obj;
        if (!activity.isFinishing()) {
          int sdkInt = Build.VERSION.SDK_INT;
          if (sdkInt >= 28) {
            Class cls = RecreateHelper.activityClass;
            activity.recreate();
            return;
          }
          Class cls2 = RecreateHelper.activityClass;
          // z is true only on API 26 and 27, the only levels that use invokeMethod. recreate() is
          // used instead when invokeMethod is missing there, or when neither pauseField nor
          // resumeField is available.
          if (sdkInt != 26 && sdkInt != 27) {
            z = false;
          }
          Method invokeMethod = RecreateHelper.invokeMethod;
          if (z && invokeMethod == null) {
            activity.recreate();
            return;
          } else if (RecreateHelper.pauseField == null && RecreateHelper.resumeField == null) {
            activity.recreate();
            return;
          } else {
            // Any failure in the reflective relaunch falls back to a plain recreate().
            try {
              // Both the activity object and the token read from the activity must be non-null; if
              // either is null, plain recreate() is used.
              Object obj2 = RecreateHelper.activityField.get(activity);
              if (obj2 == null) {
                activity.recreate();
                return;
              }
              Object obj3 = RecreateHelper.activityTokenField.get(activity);
              if (obj3 == null) {
                activity.recreate();
                return;
              }
              Application application = activity.getApplication();
              // The callbacks are registered before the relaunch. The finally posts a follow-up
              // action carrying the application and those callbacks, whether the relaunch returns
              // or throws.
              LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks(activity);
              application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
              try {
                RecreateHelper.handler.post(new PostAction(22, lifecycleCallbacks, obj2));
                if (sdkInt != 26 && sdkInt != 27) {
                  activity.recreate();
                } else {
                  // On API 26 and 27 the relaunch is invoked on the token object with the activity
                  // object and fixed 0, false and null arguments.
                  invokeMethod.invoke(obj3, obj2, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                }
                return;
              } finally {
                RecreateHelper.handler.post(new PostAction(23, application, lifecycleCallbacks));
              }
            } catch (Throwable th2) {
              activity.recreate();
              return;
            }
          }
        }
        return;
    }
  }
}
