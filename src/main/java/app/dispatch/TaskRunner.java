/*
 * Performs one short deferred action chosen by tag, with target as the receiver and payload as the
 * argument. Tags 0 to 8 have their own cases, and any other tag runs a Callable into a future.
 * Several branches turn a synchronous call into an asynchronous result by completing a
 * TaskCompletionSource or future with the value or the thrown exception. The others finish a job,
 * schedule a profile install, run a runnable under a guard, fill a one-shot provider or collector,
 * or set up the thread before running a runnable.
 */
package app.dispatch;

import deferred.Sink;
import messaging.Logger;
import messaging.ResultSupplier;
import fontprovider.FontCallback;
import startup.HandlerFactory;
import startup.InstallTask;
import guard.Guard;
import components.DeferredProvider;
import components.ListCollector;
import inject.Promise;
import executors.ThreadConfig;
import executors.FutureState;
import futures.FutureStateHelper;
import holders.ListItemHolder;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Random;
import java.util.concurrent.Callable;

/** Runs one of several small deferred actions, selected by {@code tag}. */
public final class TaskRunner implements Runnable {
  public final int tag;
  public final Object payload;
  public final Object target;

  /**
   * Arguments are tag, target, payload; run() reads target as obj2 and payload as obj.
   */
  public TaskRunner(int i, Object obj, Object obj2) {
    this.tag = i;
    this.target = obj;
    this.payload = obj2;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int i = this.tag;
    Object obj = this.payload;
    Object obj2 = this.target;
    switch (i) {
      case 0:
        ((FontCallback) obj2).onFontLoaded((Typeface) obj);
        return;
      case 1:
        int jobState = JobInfoSchedulerService.a;
        ((JobInfoSchedulerService) obj2).jobFinished((JobParameters) obj, false);
        return;
      case 2:
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
        Logger logger = FirebaseMessaging.l;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj2;
        firebaseMessaging.getClass();
        try {
          // In this and the next case, an Exception completes the task exceptionally, while an
          // Error propagates out of run().
          taskCompletionSource.setResult(firebaseMessaging.a());
          return;
        } catch (Exception e) {
          taskCompletionSource.setException(e);
          return;
        }
      case 3:
        TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) obj;
        ResultSupplier resultSupplier = (ResultSupplier) obj2;
        resultSupplier.getClass();
        try {
          taskCompletionSource2.setResult(resultSupplier.get());
          return;
        } catch (Exception e2) {
          taskCompletionSource2.setException(e2);
          return;
        }
      case 4:
        ((ProfileInstallerInitializer) obj2).getClass();
        Handler handler = Build.VERSION.SDK_INT >= 28
            ? HandlerFactory.createAsync(Looper.getMainLooper())
            : new Handler(Looper.getMainLooper());
        // Start the install task after a randomized delay of 5 to 6 seconds.
        int nextInt = new Random().nextInt(Math.max(1000, 1));
        // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the delay is 5000 to 5999 ms.
        handler.postDelayed(new InstallTask((Context) obj, 0), 5000 + nextInt);
        return;
      case 5:
        Runnable runnable = (Runnable) obj;
        Guard guard = (Guard) obj2;
        guard.getClass();
        try {
          runnable.run();
          return;
        } finally {
          // The guard is released even when the runnable throws.
          guard.release();
        }
      case 6:
        DeferredProvider deferredProvider = (DeferredProvider) obj2;
        Promise promise = (Promise) obj;
        // Only the first call succeeds: under the provider's lock it takes and clears the listener
        // and swaps UNSET for the promise. A later call finds value no longer UNSET and throws,
        // and getClass() throws NullPointerException if no listener was set.
        if (deferredProvider.value == DeferredProvider.UNSET) {
          Sink sink;
          synchronized (deferredProvider) {
            sink = deferredProvider.listener;
            deferredProvider.listener = null;
            deferredProvider.value = promise;
          }
          sink.getClass();
          return;
        }
        throw new IllegalStateException("provide() can be called only once.");
      case 7:
        ListCollector listCollector = (ListCollector) obj2;
        Promise promise2 = (Promise) obj;
        synchronized (listCollector) {
          // While resolved is null, promises are queued in pending; after that, each one is
          // resolved at once with get().
          if (listCollector.resolved == null) {
            listCollector.pending.add(promise2);
          } else {
            listCollector.resolved.add(promise2.get());
          }
        }
        return;
      case 8:
        ThreadConfig threadConfig = (ThreadConfig) obj2;
        // The priority and StrictMode policy apply to the running thread before the wrapped
        // runnable runs, and they are not reset afterwards.
        android.os.Process.setThreadPriority(threadConfig.priority);
        StrictMode.ThreadPolicy threadPolicy = threadConfig.policy;
        if (threadPolicy != null) {
          StrictMode.setThreadPolicy(threadPolicy);
        }
        ((Runnable) obj).run();
        return;
      default:
        Callable callable = (Callable) obj2;
        ListItemHolder holder = (ListItemHolder) obj;
        try {
          Object result = callable.call();
          FutureState futureState = (FutureState) holder.value;
          futureState.getClass();
          // A null result is stored as FutureStateHelper.NULL, since null in the slot marks an
          // unset future. The compare-and-set succeeds only from null, so a future that already
          // holds a value is left untouched and complete() is skipped.
          Object value = result == null ? FutureStateHelper.NULL : result;
          if (FutureStateHelper.ATOMIC_HELPER.compareAndSetValue(futureState, null, value)) {
            FutureStateHelper.complete(futureState);
          }
        } catch (Exception e3) {
          holder.fail(e3);
        }
        return;
    }
  }
}
