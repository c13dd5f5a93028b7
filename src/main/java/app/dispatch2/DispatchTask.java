/*
 * A single Runnable that carries many small deferred jobs. The int kind, fixed at construction,
 * selects in run() which private handler runs, and the three untyped slots first, second and owner
 * hold that handler's inputs, with a meaning that changes per kind. The handlers cover a fling
 * animation frame, delivery of a Callable's result through a Handler, camera flash, facing and
 * preview-buffer work, keyed timed tasks, lifecycle replay, and measurement work such as Install
 * Referrer campaigns, default event parameters in SQLite, events, user properties, app instance
 * ids, uploads and job completion. Each handler casts its slots without checks, so the constructor
 * or caller must fill them with the types that kind expects, or run() throws ClassCastException.
 */
package app.dispatch2;

import engine.FragmentUtil;
import engine.PhotoDictationAgreementViewModel;

import common.Preconditions;

import app.dispatch3.TaskRunner;

import app.media.settings.CameraFacing;
import app.media.settings.FlashMode;

import orchestrator.CameraState;
import orchestrator.DeferredTask;
import orchestrator.TaskQueue;

import callbacks.DeliveryCallback;

import listeners.Listener;

import binder.ProxyBase;

import connections.ConnectionTracker;

import holders.ListItemHolder;
import holders.UploadResult;

import referrer.ReferrerRequest;

import hu.teldalio.metereye.eon.CameraActivity;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.ServiceConnection;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.common.api.internal.C_2;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;
import com.google.android.gms.common.api.internal.SupportLifecycleState;
import com.google.android.gms.internal.measurement.I2;
import com.google.android.gms.internal.measurement.J0_2;
import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.v2_2;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.measurement.AppLogger;
import app.measurement.AppMetadata;
import app.measurement.BitSetConverter;
import app.measurement.CampaignTracker;
import app.measurement.ConditionalProperty;
import app.measurement.Constants;
import app.measurement.ContentViewState;
import app.measurement.EventFormatter;
import app.measurement.EventParcel;
import app.measurement.IMeasurementService;
import app.measurement.JobRunner;
import app.measurement.LogValue;
import app.measurement.MeasurementCore;
import app.measurement.MeasurementHolder;
import app.measurement.MeasurementRuntime;
import app.measurement.MeasurementServiceClient;
import app.measurement.MeasurementStore;
import app.measurement.MeasurementUtils;
import app.measurement.PreferenceStore;
import app.measurement.ServiceBridge;
import app.measurement.ServiceConnection2;
import app.measurement.ServiceLogger;
import app.measurement.UploadWorker;
import app.measurement.UserAttribute;

/**
 * Constructed on one thread and often run on another (a Handler, an executor, the animation loop),
 * so slot contents must be set before the task is posted.
 */
public final class DispatchTask implements Runnable {

    // Selects which of the tasks below run() performs.
    public final int kind;
    /**
     * Slot meanings depend on kind; the public, non-final slots let a caller fill them after the
     * no-argument constructor.
     */
    public Object first;
    public Object second;
    public Object owner;

    /**
     * Sets kind 1 (Callable delivery) and leaves all three slots null, so first, second and owner
     * must be assigned before run().
     */
    public DispatchTask() {
        this.kind = 1;
    }

    /**
     * The Parcelable argument lands in owner and the int becomes kind, so this form fits kinds
     * whose owner slot holds such a value, such as the JobParameters read by kind 19.
     */
    public DispatchTask(Object payload, Object target, Parcelable flags, int flagsInt) {
        this.kind = flagsInt;
        this.first = payload;
        this.second = target;
        this.owner = flags;
    }

    /**
     * Generic form: outer object in owner, the two payloads in first and second, with any
     * caller-chosen kind.
     */
    public DispatchTask(Object outer, Object listener, Object callback, int kind) {
        this.kind = kind;
        this.owner = outer;
        this.first = listener;
        this.second = callback;
    }

    /**
     * Kind 14 form: appId goes to first and origin to second, which storeSessionToken reads as the
     * new and previous values.
     */
    public DispatchTask(MeasurementHolder holder, String appId, String origin,
                        String callback, long time) {
        this.kind = 14;
        this.owner = holder;
        this.first = appId;
        this.second = origin;
    }

    /**
     * Kind 15 form: an empty pkg is rejected by Preconditions.checkNotEmpty before any slot is
     * set; url and details become first and second.
     */
    public DispatchTask(UploadWorker worker, String pkg, URL url,
                        CampaignTracker details) {
        this.kind = 15;
        this.owner = worker;
        Preconditions.checkNotEmpty(pkg);
        this.first = url;
        this.second = details;
    }

    // ========== Case 18: default event parameters to the service ==========
    private void sendDefaultParams() {
        // Owner is the service client; a null client means the service is not connected, so the
        // failure is only logged.
        MeasurementServiceClient host = (MeasurementServiceClient) this.owner;
        IMeasurementService service = host.client;
        if (service == null) {
            host.getLogger().error.log("Failed to send default event parameters to service");
            return;
        }
        try {
            // A RemoteException from the binder call is logged and swallowed, so a failed send
            // never escapes run().
            service.setDefaultEventParams((Bundle) this.first, (AppMetadata) this.second);
        } catch (RemoteException error) {
            host.getLogger().error.logWith(error, "Failed to send default event parameters to service");
        }
    }

    @Override
    public void run() {
        // Kinds 0 to 19 map to their handlers; any other value, negative ones included, falls to
        // the "_err" event handler.
        switch (kind) {
            case 0:
                handleScroll();
                break;
            case 1:
                handleTaskCompletion();
                break;
            case 2:
                startCameraThread();
                break;
            case 3:
                handleCameraInit();
                break;
            case 4:
                releaseCameraBuffer();
                break;
            case 5:
                invokeTimeout();
                break;
            case 6:
                notifyFragmentCreated();
                break;
            case 7:
                notifyFragmentStarted();
                break;
            case 8:
                handleInstallReferrer();
                break;
            case 9:
                storeEventParams();
                break;
            case 10:
                processConditionalUserProperty();
                break;
            case 11:
                processEventAction();
                break;
            case 12:
                logEventWithOrigin();
                break;
            case 13:
                processUserProperty();
                break;
            case 14:
                storeSessionToken();
                break;
            case 15:
                handleUploadRequest();
                break;
            case 16:
                sendAppInstanceId();
                break;
            case 17:
                dispatchAppInstanceIdTask();
                break;
            case 18:
                sendDefaultParams();
                break;
            case 19:
                finishJobRequest();
                break;
            default:
                handleJobMessage();
                break;
        }
    }

    // ========== Case 0: scroller animation frame ==========
    private void handleScroll() {
        // Owner is the behavior holding the scroller, first the parent layout and second the child
        // view.
        HeaderScrollBehavior behavior = (HeaderScrollBehavior) this.owner;
        View childView = (View) this.second;
        CoordinatorLayout parent = (CoordinatorLayout) this.first;
        // A null child or scroller returns without reposting, which ends the frame loop.
        if (childView == null || behavior.scroller == null) {
            return;
        }
        // While the scroller still has offset to compute, the current Y is applied with
        // Integer.MIN_VALUE and Integer.MAX_VALUE as bounds, so no clamp is set here.
        if (behavior.scroller.computeScrollOffset()) {
            behavior.applyScroll(parent, childView,
                    behavior.scroller.getCurrY(), Integer.MIN_VALUE, Integer.MAX_VALUE);
            // The same task instance is reposted for the next animation frame, so one DispatchTask
            // drives the whole fling until computeScrollOffset returns false.
            childView.postOnAnimation(this);
        } else {
            // Runs once, on the first frame after the scroller finishes.
            com.google.android.material.appbar.HeaderBehaviorAccess.onFlingFinished(behavior, parent, childView);
        }
    }

    // ========== Case 1: Callable result delivered on a Handler ==========
    @SuppressWarnings("unchecked")
    private void handleTaskCompletion() {
        // Any Exception from call() is swallowed and leaves result null, so the listener is always
        // notified, with null on failure.
        Object result = null;
        try {
            result = ((Callable<Object>) this.first).call();
        } catch (Exception ignored) {
        }
        // Delivery is wrapped in a TaskRunner and posted to the Handler in owner, so the callback
        // runs on that Handler's thread, not the one that ran call().
        TaskRunner runner = new TaskRunner(
                (DeliveryCallback) (Listener) this.second, result, 3, false);
        ((Handler) this.owner).post(runner);
    }

    // ========== Case 2: flash change on the camera thread ==========
    private void startCameraThread() {
        // Owner is the camera host, first the requested flash mode and second the photo output
        // mode restored afterwards.
        FragmentUtil host = (FragmentUtil) this.owner;
        CaptureRequest.Builder request = host.requestBuilder;
        FlashMode requested = (FlashMode) this.first;
        // applyFlash reports whether the request changed; that flag is used only outside the
        // PREVIEW state.
        boolean changed = host.applyFlash(request, requested);
        // In PREVIEW, photoOutput is set to OFF and one capture is sent with the flash applied,
        // then photoOutput is set back to second and the flash re-applied before the preview is
        // refreshed. The order matters: the single capture is built while photoOutput is OFF.
        if (host.claim.mode == CameraState.PREVIEW) {
            host.photoOutput = FlashMode.OFF;
            host.applyFlash(host.requestBuilder, requested);
            try {
                host.captureSession.capture(host.requestBuilder.build(), null, null);
            } catch (CameraAccessException e) {
                // CameraAccessException is rethrown as whatever FragmentUtil.cameraError builds,
                // so it escapes run().
                throw FragmentUtil.cameraError(e);
            }
            host.photoOutput = (FlashMode) this.second;
            host.applyFlash(host.requestBuilder, requested);
            host.updatePreview();
        } else if (changed) {
            host.updatePreview();
        }
    }

    // ========== Case 3: facing change ==========
    private void handleCameraInit() {
        PhotoDictationAgreementViewModel host = (PhotoDictationAgreementViewModel) this.owner;
        CameraFacing supported = (CameraFacing) this.first;
        CameraFacing fallback = (CameraFacing) this.second;
        // A supported facing in first reopens the camera; otherwise host.facing is set to the
        // fallback in second and nothing is reopened.
        boolean isSupported = host.isSupported(supported);
        if (isSupported) {
            host.reopen();
        } else {
            host.facing = fallback;
        }
    }

    // ========== Case 4: return a preview buffer to the camera ==========
    private void releaseCameraBuffer() {
        CameraActivity host = (CameraActivity) this.owner;
        Camera camera = (Camera) this.first;
        byte[] buffer = (byte[]) this.second;
        // The buffer goes back to the camera before processingFrame is cleared.
        camera.addCallbackBuffer(buffer);
        host.processingFrame = false;
    }

    // ========== Case 5: timed task ==========
    private void invokeTimeout() {
        // Owner is the queue, first the key and second the action to run.
        TaskQueue queue = (TaskQueue) this.owner;
        String key = (String) this.first;
        Runnable action = (Runnable) this.second;
        // The action is enqueued under its key wrapped in a DeferredTask, with true and 0 as the
        // other arguments.
        queue.enqueue(key, true, new DeferredTask(action, 0));
        // Under the queue lock, the key's entry is removed only while this very task instance is
        // still among the pending values, so a pending map that no longer holds it is left
        // untouched.
        synchronized (((TaskQueue) this.owner).lock) {
            if (((TaskQueue) this.owner).pending.containsValue(this)) {
                ((TaskQueue) this.owner).pending.remove((String) this.first);
            }
        }
    }

    // ========== Case 6 & 7: Lifecycle propagation ==========
    private void notifyFragmentCreated() {
        // Replays callbacks in order up to the level in host.b. For example, b == 3 gives
        // onCreate, onStart and onResume; b == 0 gives none.
        C_2 host = (C_2) this.owner;
        LifecycleCallback callback = (LifecycleCallback) this.first;
        String key = (String) this.second;
        if (host.b > 0) {
            // onCreate gets the bundle saved under key, or null when host.c is null or has no
            // entry for that key.
            Bundle saved = host.c != null ? host.c.getBundle(key) : null;
            callback.onCreate(saved);
        }
        if (host.b >= 2) callback.onStart();
        if (host.b >= 3) callback.onResume();
        if (host.b >= 4) callback.onStop();
        if (host.b >= 5) callback.onDestroy();
    }

    private void notifyFragmentStarted() {
        zzd host = (zzd) this.owner;
        LifecycleCallback callback = (LifecycleCallback) this.first;
        String key = (String) this.second;

        // Same replay as notifyFragmentCreated, with zzd's stage and saved state read through
        // SupportLifecycleState.
        if (SupportLifecycleState.zza(host) > 0) {
            Bundle saved = SupportLifecycleState.zzb(host) != null ? SupportLifecycleState.zzb(host).getBundle(key) : null;
            callback.onCreate(saved);
        }
        if (SupportLifecycleState.zza(host) >= 2) callback.onStart();
        if (SupportLifecycleState.zza(host) >= 3) callback.onResume();
        if (SupportLifecycleState.zza(host) >= 4) callback.onStop();
        if (SupportLifecycleState.zza(host) >= 5) callback.onDestroy();
    }

    // ========== Case 8: Install Referrer result ==========
    private void handleInstallReferrer() {
        // Owner is the referrer request; the measurement runtime is reached through
        // request.holder.value and must be initialized before use.
        ReferrerRequest request = (ReferrerRequest) this.owner;
        ListItemHolder manager = (ListItemHolder) request.holder;
        MeasurementRuntime measurement = (MeasurementRuntime) manager.value;
        MeasurementRuntime.requireInit(measurement.logger);
        measurement.logger.ensureInitialized();

        Bundle referrerResult;
        // First is the referrer service proxy; null is logged as "not initialized" and treated
        // like a failed query.
        v0_2 referrerService = (v0_2) this.first;
        AppLogger appLogger = measurement.appLogger;

        if (referrerService == null) {
            MeasurementRuntime.requireInit(appLogger);
            appLogger.warn.log("Attempting to use Install Referrer Service while it is not initialized");
            referrerResult = null;
        } else {
            Bundle bundle = new Bundle();
            // The request bundle carries only package_name, taken from the request.
            bundle.putString("package_name", (String) request.packageName);
            try {
                // A transaction with code 1 is sent through the proxy; the reply parcel is
                // recycled once the Bundle has been read from it.
                ProxyBase binder = (J0_2) referrerService;
                Parcel data = binder.obtainData();
                q_2.c(data, bundle);
                Parcel reply = binder.transact(data, 1);
                referrerResult = (Bundle) q_2.a(reply, Bundle.CREATOR);
                reply.recycle();
                if (referrerResult == null) {
                    MeasurementRuntime.requireInit(appLogger);
                    appLogger.error.log("Install Referrer Service returned a null response");
                    referrerResult = null;
                }
            } catch (Exception e) {
                MeasurementRuntime.requireInit(appLogger);
                appLogger.error.logWith(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                referrerResult = null;
            }
        }

        // The runtime is read again from the holder after the service call.
        measurement = (MeasurementRuntime) manager.value;
        MeasurementRuntime.requireInit(measurement.logger);
        measurement.logger.ensureInitialized();

        if (referrerResult != null) {
            // Seconds become milliseconds, e.g. 1500 becomes 1500000; a missing key gives 0, which
            // only logs a warning.
            long installBegin = referrerResult.getLong("install_begin_timestamp_seconds", 0L) * 1000;
            AppLogger logger = measurement.appLogger;
            if (installBegin == 0L) {
                MeasurementRuntime.requireInit(logger);
                logger.warn.log("Service response is missing Install Referrer install timestamp");
            } else {
                String referrerUrl = referrerResult.getString("install_referrer");
                if (referrerUrl == null || referrerUrl.isEmpty()) {
                    MeasurementRuntime.requireInit(logger);
                    logger.error.log("No referrer defined in Install Referrer response");
                } else {
                    MeasurementRuntime.requireInit(logger);
                    logger.info.logWith(referrerUrl, "InstallReferrer API result");

                    MeasurementUtils utils = measurement.utils;
                    MeasurementRuntime.requireNonNull(utils);
                    // A "?" is prepended so Uri.parse reads the referrer as a query string. For
                    // example, "utm_source=a&utm_medium=cpc" becomes
                    // "?utm_source=a&utm_medium=cpc". A null result means no campaign params were
                    // found.
                    Bundle extras = utils.parseCampaignParams(
                            Uri.parse(referrerUrl.length() != 0 ? "?".concat(referrerUrl) : new String("?")));

                    if (extras == null) {
                        MeasurementRuntime.requireInit(logger);
                        logger.error.log("No campaign params defined in Install Referrer result");
                    } else {
                        // The labeled block lets a missing click timestamp abandon logging with
                        // break, while the method still reaches the unbind step below.
                        campaign:
                        {
                            String medium = extras.getString("medium");
                            // Non-organic campaigns need a click timestamp.
                            if (medium != null && !"(not set)".equalsIgnoreCase(medium) &&
                                    !"organic".equalsIgnoreCase(medium)) {
                                long clickTime = referrerResult.getLong("referrer_click_timestamp_seconds", 0L) * 1000;
                                if (clickTime == 0L) {
                                    MeasurementRuntime.requireInit(logger);
                                    logger.error.log("Install Referrer is missing click timestamp for ad campaign");
                                    break campaign;
                                }
                                extras.putLong("click_timestamp", clickTime);
                            }
                            PreferenceStore prefs = measurement.store;
                            MeasurementRuntime.requireNonNull(prefs);
                            // A stored install timestamp equal to this one marks the campaign as
                            // already logged. The stored value changes only when the event is
                            // actually logged, so each install time is logged at most once.
                            if (installBegin == prefs.installTimestamp.get()) {
                                MeasurementRuntime.requireInit(logger);
                                logger.info.log("Install Referrer campaign has already been logged");
                            } else {
                                I2.b.zza();
                                // Logs when the Install Referrer flag is off or the runtime is
                                // enabled; otherwise nothing is stored, so a later run can still
                                // log the same campaign.
                                if (!measurement.config.isFlagEnabled(null, Constants.INSTALL_REFERRER_FLAG) ||
                                        measurement.isEnabled()) {
                                    MeasurementRuntime.requireNonNull(prefs);
                                    prefs.installTimestamp.set(installBegin);
                                    MeasurementRuntime.requireInit(logger);
                                    logger.info.logWith("referrer API", "Logging Install Referrer campaign from sdk with ");
                                    // The "_cis" marker records where the campaign came from;
                                    // processEventAction (kind 11) checks this same marker to
                                    // rename "_cmp" events.
                                    extras.putString("_cis", "referrer API");
                                    ServiceBridge bridge = measurement.bridge;
                                    MeasurementRuntime.requireReady(bridge);
                                    bridge.logEvent("auto", "_cmp", extras);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Second is the connection used to reach the service. It is unbound on every path that
        // reaches here, and skipped when null.
        ServiceConnection connection = (ServiceConnection) this.second;
        if (connection != null) {
            ConnectionTracker.getInstance().unbindService(measurement.context, connection);
        }
    }

    // ========== Case 9: store default event parameters ==========
    private void storeEventParams() {
        // Here first is the holder, second the app metadata and owner the parameter Bundle.
        MeasurementStore store = ((MeasurementHolder) this.first).core.getStore();
        String pkg = ((AppMetadata) this.second).packageName;
        store.ensureInitialized();
        store.checkNotOnMain();
        Preconditions.checkNotEmpty(pkg);
        Preconditions.checkNotEmpty("dep");
        TextUtils.isEmpty("");

        ContentViewState viewState;
        Bundle params = (Bundle) this.owner;

        // A null or empty Bundle still stores a row, holding zero parameters.
        if (params == null || params.isEmpty()) {
            viewState = new ContentViewState(new Bundle());
        } else {
            // Work happens on a copy, so removals and rewritten values never touch the caller's
            // Bundle.
            Bundle copy = new Bundle(params);
            Iterator<String> keys = copy.keySet().iterator();

            // Removal goes through the key-set iterator so entries can be dropped from the copy
            // mid-iteration without a ConcurrentModificationException.
            while (keys.hasNext()) {
                String key = keys.next();
                MeasurementRuntime measurement = (MeasurementRuntime) store.app;

                if (key == null) {
                    AppLogger logger = measurement.appLogger;
                    MeasurementRuntime.requireInit(logger);
                    logger.error.log("Param name can't be null");
                    keys.remove();
                } else {
                    MeasurementUtils utils = measurement.utils;
                    MeasurementRuntime.requireNonNull(utils);
                    // checkValue yields the value to keep or null. Null drops the key with a
                    // warning; otherwise putValue writes the checked value back under the same
                    // key.
                    Object value = utils.checkValue(copy.get(key), key);

                    if (value == null) {
                        AppLogger logger = measurement.appLogger;
                        MeasurementRuntime.requireInit(logger);
                        EventFormatter formatter = measurement.formatter;
                        MeasurementRuntime.requireNonNull(formatter);
                        String name = formatter.formatName(key);
                        logger.warn.logWith(name, "Param value can't be null");
                        keys.remove();
                    } else {
                        MeasurementUtils utils2 = measurement.utils;
                        MeasurementRuntime.requireNonNull(utils2);
                        utils2.putValue(copy, key, value);
                    }
                }
            }
            viewState = new ContentViewState(copy);
        }

        BitSetConverter converter = store.getConverter();
        T_2 eventParams = U_2.G();
        if (eventParams.c) { eventParams.e(); eventParams.c = false; }
        U_2.y(0L, (U_2) eventParams.b);

        BaseBundle bundle = viewState.params;
        // Each remaining parameter becomes one entry holding its name and its value, converted by
        // the store's converter.
        for (String key : bundle.keySet()) {
            W_2 param = com.google.android.gms.internal.measurement.X_2.K();
            param.k(key);
            converter.addValue(param, bundle.get(key));
            eventParams.k(param);
        }

        // The serialized bytes are what is saved; their length is logged with the app id.
        byte[] paramsBytes = ((U_2) eventParams.h()).b();
        AppLogger logger = store.getLogger();
        String dbKey = store.getDatabaseHelper().toDbKey(pkg);
        Integer byteLength = paramsBytes.length;
        logger.info.logWithArgs(dbKey, byteLength, "Saving default event parameters, appId, data size");

        ContentValues values = new ContentValues();
        values.put("app_id", pkg);
        values.put("parameters", paramsBytes);

        try {
            SQLiteDatabase db = store.getWritableDatabase();
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that conflicts on
            // a constraint is replaced rather than causing a failure.
            long inserted = db.insertWithOnConflict("default_event_params", null,
                    values, 5);
            // A -1 row id and a thrown SQLiteException are both only logged; the caller never sees
            // a failure.
            if (inserted == -1L) {
                store.getLogger().error.logWith(AppLogger.asLogValue(pkg),
                        "Failed to insert default event parameters (got -1). appId");
            }
        } catch (SQLiteException e) {
            AppLogger logger2 = store.getLogger();
            LogValue appIdLog = AppLogger.asLogValue(pkg);
            logger2.error.logWithArgs(appIdLog, e,
                    "Error storing default event parameters. appId");
        }
    }

    // ========== Case 10: conditional user property ==========
    private void processConditionalUserProperty() {
        // Owner is the holder, first the property and second the app metadata; the core is
        // initialized before either branch.
        MeasurementHolder holder = (MeasurementHolder) this.owner;
        holder.core.ensureInitialized();
        ConditionalProperty property = (ConditionalProperty) this.first;
        Object supplied = property.valueSupplier.get();
        MeasurementCore core = holder.core;
        AppMetadata metadata = (AppMetadata) this.second;

        // A null result from valueSupplier clears the conditional property; any other value sets
        // it.
        if (supplied == null) {
            core.clearConditional(property, metadata);
        } else {
            core.setConditional(property, metadata);
        }
    }

    // ========== Case 11: event, with referrer campaigns renamed ==========
    private void processEventAction() {
        MeasurementHolder holder = (MeasurementHolder) this.owner;
        EventParcel event = (EventParcel) this.first;
        String source = "_cmp";

        // Only "_cmp" events with a non-empty parameter set are examined.
        if (source.equals(event.name) && event.params != null &&
                event.params.params.size() != 0) {
            String campaignSrc = event.params.params.getString("_cis");
            // Campaigns marked as coming from the referrer broadcast or the referrer API are
            // logged under "_cmpx" instead, keeping params, origin and timestamp. All other events
            // pass through unchanged.
            if ("referrer broadcast".equals(campaignSrc) ||
                    "referrer API".equals(campaignSrc)) {
                AppLogger logger = holder.core.getLogger();
                String eventStr = event.toString();
                logger.verbose.logWith(eventStr, "Event has been filtered ");
                event = new EventParcel("_cmpx", event.params, event.origin, event.timestamp);
            }
        }

        holder.core.ensureInitialized();
        holder.core.logEventForApp(event, (AppMetadata) this.second);
    }

    // ========== Case 12: event with origin ==========
    private void logEventWithOrigin() {
        // First is the event and second its origin string, passed on as they are once the core is
        // initialized.
        MeasurementHolder holder = (MeasurementHolder) this.owner;
        holder.core.ensureInitialized();
        holder.core.logEventWithOrigin((EventParcel) this.first, (String) this.second);
    }

    // ========== Case 13: user property ==========
    private void processUserProperty() {
        MeasurementHolder holder = (MeasurementHolder) this.owner;
        holder.core.ensureInitialized();
        UserAttribute attribute = (UserAttribute) this.first;
        Object value = attribute.getValue();
        MeasurementCore core = holder.core;
        AppMetadata metadata = (AppMetadata) this.second;

        // A null value goes to setUserPropertyNull; any other value goes to setUserProperty.
        if (value == null) {
            core.setUserPropertyNull(attribute, metadata);
        } else {
            core.setUserProperty(attribute, metadata);
        }
    }

    // ========== Case 14: value stored on the connection ==========
    private void storeSessionToken() {
        // First is the new value and second the previous one expected on the connection; a null
        // new value writes the previous value instead.
        String newToken = (String) this.first;
        String previous = (String) this.second;

        if (newToken == null) {
            ServiceConnection2 connection = ((MeasurementHolder) this.owner).core.app.connection;
            MeasurementRuntime.requireReady(connection);
            connection.ensureInitialized();
            // A compare-and-set under the connection's monitor: the write happens only when the
            // current token is null or equals previous. E.g. current "a", previous "a", new "b"
            // gives "b"; current "c" leaves "c".
            synchronized (connection) {
                String current = connection.sessionToken;
                if (current != null && !current.equals(previous)) {
                    return;
                }
                connection.sessionToken = previous;
            }
        } else {
            ServiceConnection2 connection = ((MeasurementHolder) this.owner).core.app.connection;
            MeasurementRuntime.requireReady(connection);
            connection.ensureInitialized();
            synchronized (connection) {
                String current = connection.sessionToken;
                if (current != null && !current.equals(previous)) {
                    return;
                }
                connection.sessionToken = newToken;
            }
        }
    }

    // ========== Case 15: upload ==========
    private void handleUploadRequest() {
        // Owner is the upload worker and first the target URL; the runtime logger must be
        // initialized before beginUpload.
        UploadWorker host = (UploadWorker) this.owner;
        ServiceLogger logger = ((MeasurementRuntime) host.app).logger;
        MeasurementRuntime.requireInit(logger);
        logger.beginUpload();

        HttpURLConnection conn = null;
        Map<String, List<String>> headers = null;
        int responseCode = 0;
        byte[] data = null;
        IOException err = null;

        // Status, headers and body are read in that order; an IOException at any step is kept in
        // err, and values read before it stay set.
        try {
            conn = host.openConnection((URL) this.first);
            responseCode = conn.getResponseCode();
            headers = conn.getHeaderFields();
            data = UploadWorker.readResponse(conn);
        } catch (IOException e) {
            err = e;
        } finally {
            if (conn != null) conn.disconnect();
            host.zzp().execute(
                    new UploadResult(this, responseCode, err, data, headers));
        }
    }

    // ========== Case 16: app instance id to a callback ==========
    private void sendAppInstanceId() {
        // Second is the callback, owner the service client and first the app metadata.
        h4_2 callback = (h4_2) this.second;
        MeasurementServiceClient service = (MeasurementServiceClient) this.owner;
        AppMetadata metadata = (AppMetadata) this.first;
        String result = null;

        try {
            v2_2.a();
            // The id is fetched when the consent flag is off or analytics storage consent is
            // granted.
            boolean allowed = !((MeasurementRuntime) service.app).config
                    .isFlagEnabled(null, Constants.CONSENT_FLAG) ||
                    service.getSettings().getConsent().isAnalyticsGranted();

            if (allowed) {
                IMeasurementService client = service.client;
                if (client == null) {
                    service.getLogger().error.log("Failed to get app instance id");
                    // Returning here still runs the finally block, so the callback receives null.
                    return;
                }
                result = client.getAppInstanceId(metadata);
                if (result != null) {
                    // A non-null id is saved in both the preferences and the settings store;
                    // finishAppInstanceId runs after any completed query, even one that returned
                    // null.
                    service.getPrefs().setAppInstanceId(result);
                    service.getSettings().appInstanceIdStore.set(result);
                }
                service.finishAppInstanceId();
            } else {
                service.getLogger().debug.log(
                        "Analytics storage consent denied; will not get app instance id");
                // With consent denied, both stored ids are cleared to null.
                service.getPrefs().setAppInstanceId(null);
                service.getSettings().appInstanceIdStore.set(null);
            }
        } catch (RemoteException e) {
            service.getLogger().error.logWith(e, "Failed to get app instance id");
        } finally {
            // The callback is notified on every path, with null after a denial, a missing client
            // or a RemoteException.
            service.getCallbackDispatcher().notifyAppInstanceId(result, callback);
        }
    }

    // ========== Case 17: app instance id into a waiting reference ==========
    private void dispatchAppInstanceIdTask() {
        // First is the reference a waiting thread blocks on; its monitor is held for the whole
        // query, which notify() requires.
        AtomicReference ref = (AtomicReference) this.first;
        MeasurementServiceClient service = (MeasurementServiceClient) this.owner;
        AppMetadata metadata = (AppMetadata) this.second;

        synchronized (ref) {
            try {
                v2_2.a();
                boolean allowed = !((MeasurementRuntime) service.app).config
                        .isFlagEnabled(null, Constants.CONSENT_FLAG) ||
                        service.getSettings().getConsent().isAnalyticsGranted();

                if (allowed) {
                    IMeasurementService client = service.client;
                    if (client == null) {
                        service.getLogger().error.log("Failed to get app instance id");
                        // The early return leaves the reference unchanged, but the finally block
                        // still wakes the waiter.
                        return;
                    }
                    ref.set(client.getAppInstanceId(metadata));
                    String sid = (String) ref.get();
                    if (sid != null) {
                        service.getPrefs().setAppInstanceId(sid);
                        service.getSettings().appInstanceIdStore.set(sid);
                    }
                    service.finishAppInstanceId();
                } else {
                    service.getLogger().debug.log(
                            "Analytics storage consent denied; will not get app instance id");
                    service.getPrefs().setAppInstanceId(null);
                    service.getSettings().appInstanceIdStore.set(null);
                    // With consent denied, the reference is set to null so the waiter sees an
                    // explicit null.
                    ref.set(null);
                }
            } catch (RemoteException e) {
                service.getLogger().error.logWith(e, "Failed to get app instance id");
            } finally {
                // Wakes one thread waiting on the reference, on every path including a
                // RemoteException.
                ref.notify();
            }
        }
    }

    // ========== Case 19: job finished ==========
    private void finishJobRequest() {
        // First holds the job runner in its value, second the logger, and owner the JobParameters
        // handed back to finishJob.
        ListItemHolder holder = (ListItemHolder) this.first;
        ((AppLogger) this.second).info.log(
                "AppMeasurementJobService processed last upload request.");
        ((JobRunner) (Context) holder.value).finishJob((JobParameters) this.owner);
    }

    // ========== Other kinds: "_err" event ==========
    private void handleJobMessage() {
        // Default case: owner holds the core in its value, first is the origin string and second
        // the event parameters.
        ListItemHolder holder = (ListItemHolder) this.owner;
        MeasurementUtils utilsRef = ((MeasurementCore) holder.value).app.utils;
        MeasurementRuntime.requireNonNull(utilsRef);

        MeasurementCore core = (MeasurementCore) holder.value;
        long systemTime = System.currentTimeMillis();

        String source = (String) this.first;
        Bundle params = (Bundle) this.second;
        // Builds an "_err" event with origin "auto", timestamped with the current wall-clock time,
        // then logs it under the origin in first.
        EventParcel parcel = utilsRef.createEvent(source, "_err", params, "auto", systemTime, false, false);
        core.logEventWithOrigin(parcel, source);
    }
}
