/*
 * Runs one of many small deferred actions, chosen by an integer kind and carried out on two
 * untyped objects, a target and an argument, so that a single Runnable type can be posted to
 * handlers, executors, views or timers. The constructors only fix these three final fields, and
 * run() switches on kind and casts target and argument to the types that branch expects. The
 * creator must pair each kind with matching objects, or run() fails with a ClassCastException.
 * Branches include view settling, camera frame and picture delivery, camera parameter updates,
 * NV21 conversion, messenger connection and timeouts, crash-guarded SDK work, and connection and
 * sign-in results.
 */
package app.dispatch3;

import N4.l_2;

import O4.t_2;

import T1.C_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.Image;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.behavior.SwipeDismissAccess;

import binders.MessengerProxy;

import bitmaps.BitmapReadyCallback;

import callbacks.ValueConsumer;

import cameraengine.Camera1Controller;
import cameraengine.Camera2Controller;

import app.media.settings.FlashMode;
import app.media.settings.ImageFormat;
import app.media.settings.OnOffSwitch;

import camerasupport.BitmapDecoder;
import camerasupport.BitmapLoader;
import camerasupport.Logger;
import camerasupport.ViewState;

import com.facebook.o_2;
import com.facebook.r_2;
import com.google.android.gms.cloudmessaging.zzq;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.common.api.internal.y_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

import connection.ClientConnectionState;

import coroutines.Resumable;

import crashguard.CrashGuard;

import app.dictation3.ZenteToData;

import com.otaliastudios.cameraview.CameraViewAccess;

import eventforwarding.EventForwarder;

import events.LoggedEvent;

import gestures.GestureType;

import gmscommon.AccessorStub;
import gmscommon.AccountAccess;
import gmscommon.AccountAccessProxy;
import gmscommon.AccountResolution;

import app.support.TaggedHolder;

import hu.renvolio.android.domain.model.Dictation;
import hu.renvolio.android.ui.dictation.zenteto.cameradictation.CameraDictationFragment;
import hu.renvolio.android.ui.dictation.zenteto.cameradictation.cameradictationedit.CameraDictationEditFragment;
import hu.teldalio.metereye.eon.CameraActivity;

import util.DebugLogger;
import util.ImageUtils;

import indexing.IndexingScheduler;

import inputviews.InputViewProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;

import app.model.n5_2;

import listeners.CameraEventListener;

import markers.MarkerLayer;

import messaging.CapturedPicture;
import messaging.ConnectionRunnable;
import messaging.ItemSelectedHandler;
import messaging.PendingRequest;

import navigator.BackNavigator;

import results.ConnectionOutcome;

import sdkutils.Hashing;
import sdkutils.SdkGuard;

import signin.SignInOutcome;

import support.CoroutineHelpers;
import app.model.MainViewModelAccess;

import threads.HandlerThreads;

import typefaces.TypefaceReceiver;

import viewsupport.ViewCompatHelper;

/**
 * Holds no state beyond its three final fields, so the same instance can be reposted and behaves
 * the same each time, as case 0 relies on.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run(): 0 through 28 have their own cases, and any other value falls to
     * the sign-in result branch.
     */
    public final int kind;

    /**
     * The object a branch acts with, such as a view, frame, bitmap, settings value or result; each
     * branch casts it to the type it expects.
     */
    public final Object argument;
    /**
     * The object a branch acts on, such as a behavior, controller, activity or connection state;
     * some branches use it as a plain value, such as the toast text in case 16.
     */
    public final Object target;


    public TaskRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same fields as the first constructor with the parameters in a different order; the boolean
     * only tells the two signatures apart and is never read.
     */
    public TaskRunner(Object argument, Object target, int kind, boolean unused) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Always builds a kind 16 runner whose target is the literal "Failed", so running it shows
     * that text as a short toast on the given activity.
     */
    public TaskRunner(Activity activity) {
        this.kind = 16;
        this.argument = activity;
        this.target = "Failed";
    }

    /**
     * Kind 0 runner; the boolean only keeps this signature apart from the others and is not
     * stored.
     */
    public TaskRunner(SwipeDismissBehavior swipeDismissBehavior, View view, boolean unused) {
        this.kind = 0;
        this.target = swipeDismissBehavior;
        this.argument = view;
    }

    /**
     * Kind 7 runner; the gesture parameter is not stored, so run() only sees the view state and
     * the point.
     */
    public TaskRunner(ViewState viewState, PointF point, GestureType gesture) {
        this.kind = 7;
        this.target = viewState;
        this.argument = point;
    }

    @Override
    public final void run() {
        // Each case returns on its own, so no case falls through into the next one.
        switch (kind) {
            case 0:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;
                androidx.customview.widget.ViewDragHelper dragHelper = SwipeDismissAccess.viewDragHelper(swipeDismissBehavior);
                // continueSettling(true) returns true while the drag helper is still animating the
                // view. Reposting this same runner on the next animation frame drives the settle
                // step by step until it reports done, and then the chain stops.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    View view = (View) argument;
                    WeakHashMap weakHashMap = ViewCompatHelper.trackedViews;
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                View view2 = (View) argument;
                com.google.android.material.bottomsheet.BottomSheetAccess.findScrollingChild(bottomSheetBehavior, view2);
                return;
            case 2:
                // The receiver comes out of the holder's payload and may be null; in that case the
                // typeface is dropped without error.
                TypefaceReceiver typefaceReceiver = (TypefaceReceiver) ((TaggedHolder) argument).payload;
                if (typefaceReceiver != null) {
                    typefaceReceiver.applyTypeface((Typeface) target);
                    return;
                }
                return;
            case 3:
                ((ValueConsumer) argument).accept(target);
                return;
            case 4:
                // The fragment is reached through the decoder's callback owner, so the decoder
                // must have been created with that fragment as owner for this cast to hold.
                CameraDictationFragment cameraDictationFragment = (CameraDictationFragment) ((BitmapDecoder) target).callback.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraDictationFragment, "this$0");
                Bitmap bitmap = (Bitmap) argument;
                Dictation dictation = cameraDictationFragment.selectedDictation;
                // selectedDictation is a late-initialized property. Reading it before it is set
                // throws UninitializedPropertyAccessException instead of continuing with null.
                if (dictation == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedDictation");
                    throw null;
                }
                // The image is stored on the dictation before navigation, and it stays stored even
                // if no navigator is available below.
                dictation.setImage(bitmap);
                BackNavigator requireMainViewModel = MainViewModelAccess.requireMainViewModel(cameraDictationFragment);
                if (requireMainViewModel != null) {
                    CameraDictationEditFragment.Companion cameraDictationEditCompanion = CameraDictationEditFragment.Companion;
                    ZenteToData zenteToData = cameraDictationFragment.zenteToData;
                    if (zenteToData == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("zenteToData");
                        throw null;
                    }
                    Dictation dictation2 = cameraDictationFragment.selectedDictation;
                    if (dictation2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedDictation");
                        throw null;
                    }
                    cameraDictationEditCompanion.getClass();
                    // The edit screen receives both the photo dictation data and the selected
                    // dictation as serializable arguments under fixed keys, which that fragment
                    // must read back with the same keys.
                    CameraDictationEditFragment cameraDictationEditFragment = new CameraDictationEditFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PHOTO_DICTATION_DATA_KEY", zenteToData);
                    bundle.putSerializable("SELECTED_DICTATION_KEY", dictation2);
                    cameraDictationEditFragment.setArguments(bundle);
                    requireMainViewModel.navigate(cameraDictationEditFragment);
                    return;
                }
                return;
            case 5:
                ViewState viewState = (ViewState) target;
                Frame frame = (Frame) argument;
                ((Logger) viewState.logger).log(0, "dispatchFrame: executing. Passing", frame.getTime(), "to processors.");
                // Every registered frame processor gets the same frame in list order. Each call
                // has its own try block, so one processor that throws is logged and the rest still
                // run.
                Iterator it = CameraViewAccess.frameProcessors((CameraView) viewState.cameraView).iterator();
                while (it.hasNext()) {
                    FrameProcessor processor = (FrameProcessor) it.next();
                    try {
                        processor.process(frame);
                    } catch (Exception e) {
                        ((Logger) viewState.logger).log(2, "Frame processor crashed:", e);
                    }
                }
                // The frame is released only after all processors return, so a processor must not
                // keep the frame or its data for later use.
                frame.release();
                return;
            case 6:
                CapturedPicture capturedPicture = (CapturedPicture) argument;
                capturedPicture.getClass();
                // Rotation, bytes and format are read once and shared by the decoders built for
                // every listener.
                int rotation = capturedPicture.rotation;
                byte[] pictureData = (byte[]) capturedPicture.data;
                ImageFormat imageFormat = (ImageFormat) capturedPicture.format;
                // Each listener gets its own callback and its own decoder task, so with three
                // listeners the same bytes are decoded three times.
                Iterator it2 = CameraViewAccess.listeners((CameraView) ((ViewState) target).cameraView).iterator();
                while (it2.hasNext()) {
                    CameraEventListener cameraEventListener = (CameraEventListener) it2.next();
                    cameraEventListener.getClass();
                    BitmapReadyCallback bitmapReadyCallback = new BitmapReadyCallback(cameraEventListener.owner, 8);
                    ImageFormat imageFormat2 = ImageFormat.JPEG;
                    if (imageFormat == imageFormat2) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        Logger logger = BitmapLoader.LOG;
                        // new Handler() binds to the Looper of the thread running this branch, so
                        // results come back on that thread; a thread without a Looper makes this
                        // constructor throw. The decode itself runs on the named fallback thread.
                        BitmapDecoder bitmapDecoder = new BitmapDecoder(pictureData, options, rotation, new Handler(), bitmapReadyCallback);
                        HandlerThreads.get("FallbackCameraThread").handler.post(bitmapDecoder);
                    } else if (imageFormat == ImageFormat.DNG) {
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        Logger logger = BitmapLoader.LOG;
                        BitmapDecoder bitmapDecoder = new BitmapDecoder(pictureData, options2, rotation, new Handler(), bitmapReadyCallback);
                        HandlerThreads.get("FallbackCameraThread").handler.post(bitmapDecoder);
                    } else {
                        // Thrown only while looping over listeners, so with no listeners an
                        // unsupported format passes silently; with listeners it stops at the first
                        // one.
                        throw new UnsupportedOperationException("PictureResult.toBitmap() does not support this picture format: " + imageFormat);
                    }
                }
                return;
            case 7:
                ViewState viewState2 = (ViewState) target;
                MarkerLayer markerLayer = (MarkerLayer) CameraViewAccess.markerLayout((CameraView) viewState2.cameraView);
                PointF[] pointFArr = {(PointF) argument};
                // Only the marker stored under key 1 is moved; if there is none, the marker step
                // is skipped and the listener loop still runs.
                View view3 = (View) markerLayer.markers.get(1);
                if (view3 != null) {
                    view3.clearAnimation();
                    float pointX = pointFArr[0].x;
                    int width = view3.getWidth();
                    float pointY = pointFArr[0].y;
                    int height = view3.getHeight();
                    // Centers the marker on the point. Example: point (300, 200) with a 100 by 60
                    // view gives width / 2 = 50 and height / 2 = 30, so the translation is (250,
                    // 170). The halves use integer division, so a 101 pixel width also gives 50,
                    // and the int casts drop any fraction of the point.
                    float left = pointX - (width / 2);
                    float top = pointY - (height / 2);
                    view3.setTranslationX((int) left);
                    view3.setTranslationY((int) top);
                }
                CameraView cameraView = (CameraView) viewState2.cameraView;
                cameraView.getClass();
                Iterator it3 = CameraViewAccess.listeners(cameraView).iterator();
                while (it3.hasNext()) {
                    CameraEventListener cameraEventListener2 = (CameraEventListener) it3.next();
                    cameraEventListener2.getClass();
                }
                return;
            case 8:
                Camera1Controller camera1Controller = (Camera1Controller) target;
                // Camera1 settings are changed on a copy from getParameters() and only take effect
                // through setParameters(). Writing them back only when applyFlash reports true
                // skips the call when nothing changed. Cases 9 and 10 follow the same pattern for
                // white balance and the on/off switch.
                Camera.Parameters parameters = camera1Controller.camera.getParameters();
                if (camera1Controller.applyFlash(parameters, (FlashMode) argument)) {
                    camera1Controller.camera.setParameters(parameters);
                    return;
                }
                return;
            case 9:
                Camera1Controller camera1Controller2 = (Camera1Controller) target;
                Camera.Parameters parameters2 = camera1Controller2.camera.getParameters();
                if (camera1Controller2.applyWhiteBalance(parameters2, (l_2) argument)) {
                    camera1Controller2.camera.setParameters(parameters2);
                    return;
                }
                return;
            case 10:
                Camera1Controller camera1Controller3 = (Camera1Controller) target;
                Camera.Parameters parameters3 = camera1Controller3.camera.getParameters();
                if (camera1Controller3.applySwitch(parameters3, (OnOffSwitch) argument)) {
                    camera1Controller3.camera.setParameters(parameters3);
                    return;
                }
                return;
            case 11:
                Camera2Controller camera2Controller = (Camera2Controller) target;
                // For Camera2 the value is applied to the shared request builder, and
                // applyRequest() runs only when the apply step reports a change. Case 12 repeats
                // this for the on/off switch.
                if (camera2Controller.applyWhiteBalance(camera2Controller.requestBuilder, (l_2) argument)) {
                    camera2Controller.applyRequest();
                    return;
                }
                return;
            case 12:
                Camera2Controller camera2Controller2 = (Camera2Controller) target;
                if (camera2Controller2.applySwitch(camera2Controller2.requestBuilder, (OnOffSwitch) argument)) {
                    camera2Controller2.applyRequest();
                    return;
                }
                return;
            case 13:
                Throwable throwable = (Throwable) argument;
                boolean isCameraException = throwable instanceof CameraException;
                t_2 cameraEngine = (t_2) target;
                if (isCameraException) {
                    CameraException cameraException = (CameraException) throwable;
                    int reason = cameraException.getReason();
                    // CameraException reasons 1, 2 and 3 call the engine's f with false before the
                    // error is passed on; other reasons are only dispatched. Either way the
                    // exception reaches dispatchError and is not rethrown.
                    if (reason == 1 || reason == 2 || reason == 3) {
                        t_2.S.log(3, "EXCEPTION:", "Got CameraException. Since it is unrecoverable, executing destroy(false).");
                        cameraEngine.f(0, false);
                    }
                    t_2.S.log(3, "EXCEPTION:", "Got CameraException. Dispatching to callback.");
                    cameraEngine.c.dispatchError(cameraException);
                    return;
                }
                // Any throwable that is not a CameraException first calls f with true and is then
                // rethrown. A RuntimeException keeps its own type, and a checked throwable is
                // wrapped in a new RuntimeException, so the thread running this task sees the
                // failure.
                t_2.S.log(3, "EXCEPTION:", "Unexpected error! Executing destroy(true).");
                cameraEngine.f(0, true);
                t_2.S.log(3, "EXCEPTION:", "Unexpected error! Throwing.");
                if (throwable instanceof RuntimeException) {
                    throw ((RuntimeException) throwable);
                }
                throw new RuntimeException(throwable);
            case 14:
                CameraActivity cameraActivity = (CameraActivity) target;
                int frameWidth = cameraActivity.previewWidth;
                int frameHeight = cameraActivity.previewHeight;
                int[] rgbPixels = cameraActivity.rgbBytes;
                DebugLogger debugLogger = ImageUtils.LOGGER;
                // frameSize is the length of the luma plane, and the chroma data starts right
                // after it. For a 4 by 2 frame, frameSize is 8 and both rows begin their chroma
                // reads at index 8.
                int frameSize = frameWidth * frameHeight;
                int pixelIndex = 0;
                // Converts the NV21 frame: a full luma plane followed by interleaved V/U pairs per two rows.
                for (int row = 0; row < frameHeight; row++) {
                    // row >> 1 makes each pair of rows share one chroma row of frameWidth bytes.
                    // Rows 0 and 1 read the same V/U pairs, and rows 2 and 3 read the next set.
                    int chromaIndex = ((row >> 1) * frameWidth) + frameSize;
                    int u = 0;
                    int v = 0;
                    for (int column = 0; column < frameWidth; column++) {
                        // The input must hold at least frameWidth * frameHeight luma bytes plus
                        // the interleaved chroma rows, and rgbPixels at least frameWidth *
                        // frameHeight entries; pixelIndex walks both in step, one per pixel.
                        byte[] yuvBytes = (byte[]) argument;
                        int luma = yuvBytes[pixelIndex] & 255;
                        // A new V/U pair is read only on even columns, and the odd column after it
                        // reuses the same pair. Example with width 4: columns 0 and 1 use bytes 8
                        // and 9, columns 2 and 3 use bytes 10 and 11.
                        if ((column & 1) == 0) {
                            int nextIndex = chromaIndex + 1;
                            v = yuvBytes[chromaIndex] & 255;
                            chromaIndex += 2;
                            u = yuvBytes[nextIndex] & 255;
                        }
                        // The result goes into the activity's own rgbBytes array in place, so the
                        // caller reads the converted pixels from that array after this runs.
                        rgbPixels[pixelIndex] = ImageUtils.yuvToRgb(luma, u, v);
                        pixelIndex++;
                    }
                }
                return;
            case 15:
                ((Image) argument).close();
                ((CameraActivity) target).processingFrame = false;
                return;
            case 16:
                // Duration 0 is Toast.LENGTH_SHORT; the target string is the message text.
                Toast.makeText((Activity) argument, (String) target, 0).show();
                return;
            case 17:
                ItemSelectedHandler itemSelectedHandler2 = (ItemSelectedHandler) argument;
                IBinder iBinder = (IBinder) target;
                // Binding, state change and the follow-up task all happen under the handler's
                // monitor, so other code synchronized on the same handler sees either none or all
                // of these changes.
                synchronized (itemSelectedHandler2) {
                    if (iBinder == null) {
                        // A null binder fails the handler with a fixed message, and no messenger
                        // is created.
                        itemSelectedHandler2.fail(0, "Null service connection");
                    } else {
                        try {
                            // Lets the RemoteException handler below compile.
                            if (false) {
                                throw (RemoteException) null;
                            }
                            itemSelectedHandler2.messenger = new MessengerProxy(iBinder);
                        } catch (RemoteException e) {
                            itemSelectedHandler2.fail(0, e.getMessage());
                            return;
                        }
                        // State 2 is set only after the messenger exists. The ConnectionRunnable
                        // with mode 1 then runs on the client's executor, outside this lock.
                        itemSelectedHandler2.state = 2;
                        ((ScheduledExecutorService) itemSelectedHandler2.client.executor).execute(new ConnectionRunnable(itemSelectedHandler2, 1));
                    }
                }
                return;
            case 18:
                ItemSelectedHandler itemSelectedHandler3 = (ItemSelectedHandler) argument;
                int requestId = ((PendingRequest) target).requestId;
                synchronized (itemSelectedHandler3) {
                    // A request only times out if it is still in the pending map. If a response
                    // already removed it, this lookup returns null and the timeout does nothing.
                    PendingRequest pendingRequest = (PendingRequest) itemSelectedHandler3.pendingRequests.get(requestId);
                    if (pendingRequest != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        // The entry is removed before the request is failed, so a late response
                        // cannot find it and complete it a second time; checkIdle then runs after
                        // the map has shrunk.
                        itemSelectedHandler3.pendingRequests.remove(requestId);
                        pendingRequest.fail(new zzq("Timed out waiting for response", null));
                        itemSelectedHandler3.checkIdle();
                    }
                }
                return;
            case 19:
                Set blocked = CrashGuard.blocked;
                // CrashGuard.blocked holds runners and classes that must not run. Both this runner
                // and InputViewProcessor are checked, and any throwable is reported against
                // whichever one raised it instead of being thrown.
                if (!blocked.contains(this)) {
                    try {
                        View view4 = (View) argument;
                        // Only EditText views reach the processor; every other view is ignored.
                        if (view4 instanceof EditText) {
                            InputViewProcessor inputViewProcessor = (InputViewProcessor) target;
                            if (!blocked.contains(InputViewProcessor.class)) {
                                try {
                                    inputViewProcessor.process(view4);
                                    return;
                                } catch (Throwable th) {
                                    CrashGuard.report(th, InputViewProcessor.class);
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        CrashGuard.report(th, this);
                        return;
                    }
                }
                return;
            case 20:
                IndexingScheduler indexingScheduler = (IndexingScheduler) target;
                Set set = CrashGuard.blocked;
                if (!set.contains(this)) {
                    try {
                        try {
                            // Any running timer is cancelled first, because a cancelled
                            // java.util.Timer cannot schedule again, so a fresh Timer is built
                            // below.
                            if (IndexingScheduler.timerOf(indexingScheduler) != null) {
                                IndexingScheduler.timerOf(indexingScheduler).cancel();
                            }
                            if (!set.contains(IndexingScheduler.class)) {
                                try {
                                    // Clearing lastHash means the first payload after rescheduling
                                    // is never treated as a duplicate of an earlier one in case
                                    // 21.
                                    indexingScheduler.lastHash = null;
                                } catch (Throwable th) {
                                    CrashGuard.report(th, IndexingScheduler.class);
                                }
                            }
                            Timer timer = new Timer();
                            if (!CrashGuard.blocked.contains(IndexingScheduler.class)) {
                                try {
                                    indexingScheduler.timer = timer;
                                } catch (Throwable th) {
                                    CrashGuard.report(th, IndexingScheduler.class);
                                }
                            }
                            // The task starts at once and then repeats every 1000 ms on the new
                            // timer's own thread. Exceptions while scheduling are logged, and
                            // other throwables are reported to CrashGuard.
                            IndexingScheduler.timerOf(indexingScheduler).scheduleAtFixedRate((TimerTask) argument, 0L, 1000L);
                        } catch (Exception e) {
                            Log.e(IndexingScheduler.tag(), "Error scheduling indexing job", e);
                        }
                    } catch (Throwable th) {
                        CrashGuard.report(th, this);
                    }
                }
                return;
            case 21:
                Set set2 = CrashGuard.blocked;
                if (set2.contains(this)) {
                    return;
                }
                try {
                    // The payload is hashed as MD5 over getBytes() in the platform default
                    // charset. The same text gives the same hash, which lets an unchanged payload
                    // be skipped.
                    String hash = Hashing.digest("MD5", ((String) argument).getBytes());
                    Date date = com.facebook.a_2.m;
                    com.facebook.a_2 accessToken = (com.facebook.a_2) com.facebook.e_2.k().d;
                    // A null hash skips the duplicate check, so the payload is always sent.
                    if (hash != null) {
                        IndexingScheduler indexingScheduler2 = (IndexingScheduler) target;
                        String lastHash = null;
                        // If IndexingScheduler is blocked, lastHash stays null and the payload is
                        // sent even when it has not changed.
                        if (!set2.contains(IndexingScheduler.class)) {
                            try {
                                lastHash = (String) indexingScheduler2.lastHash;
                            } catch (Throwable th) {
                                CrashGuard.report(th, IndexingScheduler.class);
                            }
                        }
                        // An unchanged payload stops here and sends nothing. Example: sending the
                        // same text twice in a row sends it only the first time, unless case 20
                        // has cleared lastHash in between.
                        if (hash.equals(lastHash)) {
                            return;
                        }
                    }
                    String payload = (String) argument;
                    HashSet hashSet = com.facebook.j_2.a;
                    // The SDK is initialized before its static value is read and passed into the
                    // request.
                    SdkGuard.ensureInitialized();
                    o_2 request = IndexingScheduler.buildRequest(payload, accessToken, com.facebook.j_2.c);
                    ((IndexingScheduler) target).send(request, hash);
                    return;
                } catch (Throwable th) {
                    CrashGuard.report(th, this);
                    return;
                }
            case 22:
                ((OnCompleteListener) argument).onComplete((Task) target);
                return;
            case 23:
                Set set3 = CrashGuard.blocked;
                if (set3.contains(this)) {
                    return;
                }
                try {
                    String identifier = (String) argument;
                    // The single event is wrapped in a fixed-size list because forward takes a
                    // list, and it is forwarded with mode 2.
                    List list = Arrays.asList(new LoggedEvent[]{(LoggedEvent) target});
                    if (!set3.contains(EventForwarder.class)) {
                        try {
                            EventForwarder.forward(2, identifier, list);
                            return;
                        } catch (Throwable th) {
                            CrashGuard.report(th, EventForwarder.class);
                            return;
                        }
                    }
                    return;
                } catch (Throwable th) {
                    CrashGuard.report(th, this);
                    return;
                }
            case 24:
                // The exception is passed to n5_2.a, and its result resumes the intercepted
                // continuation.
                CoroutineHelpers.intercept((Resumable) argument).resumeWith(n5_2.a((Exception) target));
                return;
            case 25:
                // Like the other guarded cases, this does nothing when this runner is blocked and
                // reports any throwable to CrashGuard instead of throwing it.
                if (CrashGuard.blocked.contains(this)) {
                    return;
                }
                try {
                    com.facebook.j_2.i((Context) argument, (String) target);
                    return;
                } catch (Throwable th) {
                    CrashGuard.report(th, this);
                    return;
                }
            case 26:
                com.facebook.q_2 batch = (com.facebook.q_2) target;
                if (CrashGuard.blocked.contains(this)) {
                    return;
                }
                try {
                    // Every pair is handled first, each first element called with its second, and
                    // only then does each batch callback run, so the callbacks see all pairs
                    // already handled.
                    for (Pair pair : (ArrayList<Pair>) argument) {
                        ((com.facebook.l_2) pair.first).a((r_2) pair.second);
                    }
                    for (com.facebook.d_2 batchCallback : (ArrayList<com.facebook.d_2>) batch.c) {
                        batchCallback.a();
                    }
                    return;
                } catch (Throwable th) {
                    CrashGuard.report(th, this);
                    return;
                }
            case 27:
                ClientConnectionState connectionState = (ClientConnectionState) target;
                // Results are looked up by API key, and a result for a key with no entry is
                // ignored.
                p_2 apiEntry = (p_2) ((com.google.android.gms.common.api.internal.d_2) connectionState.manager).k
                        .get((com.google.android.gms.common.api.internal.a_2) connectionState.apiKey);
                if (apiEntry != null) {
                    ConnectionOutcome connectionOutcome = (ConnectionOutcome) argument;
                    // Error code 0 marks the connection state ready. Any other code is passed
                    // unchanged to the entry's p.
                    if (connectionOutcome.errorCode == 0) {
                        connectionState.ready = true;
                        com.google.android.gms.common.api.c_2 client = (com.google.android.gms.common.api.c_2) connectionState.client;
                        // When m() returns true, this branch connects only if the sign-in branch
                        // has already stored an accessor. Otherwise the default branch connects
                        // later, because it checks ready after storing its accessor and scopes, so
                        // whichever result arrives second starts the connection.
                        if (client.m()) {
                            if (connectionState.ready) {
                                AccountAccess accountAccess = (AccountAccess) connectionState.accountAccessor;
                                if (accountAccess != null) {
                                    client.j(accountAccess, (Set) connectionState.scopes);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        // When m() is false, the client is called at once with no accessor and its
                        // own b() set.
                        try {
                            client.j(null, client.b());
                            return;
                        } catch (SecurityException e) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                            client.e("Failed to get service from broker.");
                            apiEntry.p(new ConnectionOutcome(10), null);
                            return;
                        }
                    }
                    apiEntry.p(connectionOutcome, null);
                    return;
                }
                return;
            case 28:
                androidx.emoji2.text.f_2 completion = (androidx.emoji2.text.f_2) argument;
                com.google.android.gms.common.api.internal.i_2 listenerHolder = (com.google.android.gms.common.api.internal.i_2) target;
                Object value = completion.b;
                // A null value skips the listener entirely. A RuntimeException from the listener
                // is rethrown unchanged, so the caller of run() sees it.
                if (value == null) {
                    listenerHolder.getClass();
                    return;
                } else {
                    try {
                        listenerHolder.j(value);
                    } catch (RuntimeException e) {
                        listenerHolder.getClass();
                        throw e;
                    }
                    return;
                }
            default:
                SignInOutcome signInOutcome = (SignInOutcome) argument;
                ConnectionOutcome outcome = signInOutcome.result;
                y_2 coordinator = (y_2) target;
                // Only a successful sign-in goes on to check the account resolution, which is
                // first passed to C_2.i; a failed sign-in reports its outcome on the connection
                // state right away.
                if (outcome.errorCode == 0) {
                    AccountResolution resolution = signInOutcome.resolution;
                    C_2.i(resolution);
                    ConnectionOutcome resolveResult = resolution.result;
                    // Sign-in can succeed while resolving the account fails. That case is logged
                    // as a wtf with a fresh stack trace, reported as a failure, and ends with
                    // i.l() just like the other paths.
                    if (resolveResult.errorCode != 0) {
                        String description = String.valueOf(resolveResult);
                        Exception trace = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description),
                                trace);
                        coordinator.j.reportFailure(resolveResult);
                        coordinator.i.l();
                        return;
                    }
                    ClientConnectionState connectionState2 = coordinator.j;
                    IBinder accountBinder = resolution.accountBinder;
                    AccountAccess accountAccess = null;
                    // A binder in the same process is used directly through its local interface;
                    // otherwise it is wrapped in a proxy for the accessor interface. A null binder
                    // leaves the accessor null, which leads to the failure branch below.
                    if (accountBinder != null) {
                        int marker = AccessorStub.marker;
                        IInterface localInterface = accountBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accountAccess = localInterface instanceof AccountAccess ? (AccountAccess) localInterface
                                : new AccountAccessProxy(accountBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                    }
                    connectionState2.getClass();
                    Set scopes;
                    // Both the accessor and the coordinator's scopes must be present. They are
                    // stored on the connection state so case 27 can use them if the connection is
                    // not ready yet; if it is ready, the client is called right away.
                    if (accountAccess != null && (scopes = coordinator.g) != null) {
                        connectionState2.accountAccessor = accountAccess;
                        connectionState2.scopes = scopes;
                        if (connectionState2.ready) {
                            ((com.google.android.gms.common.api.c_2) connectionState2.client).j(accountAccess, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        // A missing accessor or missing scopes is reported as a failure outcome
                        // with code 4.
                        connectionState2.reportFailure(new ConnectionOutcome(4));
                    }
                } else {
                    coordinator.j.reportFailure(outcome);
                }
                // Every path through this branch that returns normally calls i.l() exactly once,
                // including the resolve-failure path above, which calls it before returning early.
                coordinator.i.l();
                return;
        }
    }
}
