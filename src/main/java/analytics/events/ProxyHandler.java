/*
 * Adapts one object, held in target, to several callback interfaces: analytics error logging,
 * breadcrumb recording, upload completion, barcode result access, window-inset handling and task
 * continuation. Each interface method casts target to the one type it expects, so an instance
 * works only through the interface that matches the object it holds; any other call fails with
 * ClassCastException. The constructor fixes kind, and in the shown methods kind only steers then()
 * and whether the int constructor seeds target with an empty HashSet. registerReceiver replaces
 * target, and recordBreadcrumb does nothing until that call supplies a non-null holder.
 */
package analytics.events;

import insets.Callback;
import insets.ViewRegistry;
import insets.WindowInsetsCompat;
import insets.WindowInsetsImpl;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import handlers.ErrorClickHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import support.ClassLoaderHolder;

import app.model.BarcodeData;

import breadcrumbs.BreadcrumbReceiver;

import crash.BreadcrumbWriteTask;
import crash.CrashReporter;

import org.json.JSONException;
import org.json.JSONObject;

import app.measurement.ImmutableListBase;
import app.measurement.BitSetConverter;
import app.measurement.PreferenceStore;
import app.measurement.ItemSelectedHandler;
import app.measurement.EventSink;
import app.measurement.UploadCallback;
import app.measurement.UploadManager;
import app.measurement.EventLogger;

import layout.ChildLayoutParams;

import scan.ScanResultSource;

import app.measurement.V_2;

public final class ProxyHandler implements LoadingViewState, BreadcrumbReceiver, Continuation, ScanResultSource, EventSink, UploadCallback, Callback {
    /**
     * Fixed at construction; then() takes the Callable path only for 1 and treats target as an
     * ErrorClickHandler for every other value.
     */
    public final int kind;
    /**
     * Not final because registerReceiver swaps in a ClassLoaderHolder later; its runtime type must
     * match whichever interface method is called.
     */
    public Object target;

    /**
     * Fixes kind at 7 and keeps the UploadManager for onUploadComplete; the String argument is not
     * stored.
     */
    public ProxyHandler(UploadManager target, String d) {
        this.kind = 7;
        this.target = target;
    }

    public ProxyHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * With kind 5, target starts as an empty HashSet; for any other kind it stays null until
     * something assigns it.
     */
    public ProxyHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.target = new HashSet();
            default:
        }
    }

    /**
     * Copies every bundle entry into a nested parameters object, so a bundle holding value=5 with
     * eventName purchase gives a string like {"name":"purchase","parameters":{"value":5}}.
     * JSONObject.put throws JSONException for values it rejects, such as a NaN double, and the
     * caller must handle that exception.
     */
    public static String buildEventJson(Bundle bundle, String eventName) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject parameters = new JSONObject();
        Iterator iterator = bundle.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            parameters.put((String)key, bundle.get((String)key));
        }
        jsonObject.put("name", eventName);
        jsonObject.put("parameters", parameters);
        return jsonObject.toString();
    }

    @Override  // insets.Callback
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.target;
        // Nothing runs when the insets equal the value assigned on the next line at an earlier
        // call, so repeated dispatches of the same insets cause no relayout.
        if(!Objects.equals(coordinatorLayout.n, windowInsetsCompat)) {
            coordinatorLayout.n = windowInsetsCompat;
            int insetTop = windowInsetsCompat.getSystemWindowInsetTop();
            boolean hasTopInset = insetTop > 0;
            coordinatorLayout.o = hasTopInset;
            // The layout skips its own drawing only when there is no top inset and no background;
            // a positive top inset alone keeps drawing on.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            WindowInsetsImpl impl = windowInsetsCompat.mImpl;
            if(!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for(int i = 0; i < childCount; ++i) {
                    View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewRegistry.views;
                    if(child.getFitsSystemWindows() && ((ChildLayoutParams)child.getLayoutParams()).behavior != null) {
                        if(impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // Runs for every change of insets, consumed or not, so the layout is measured again
            // against the new values.
            coordinatorLayout.requestLayout();
        }
        return windowInsetsCompat;
    }

    @Override
    public void logAnalyticsEvent(Bundle bundle, String origin) {
        EventLogger eventLogger = (EventLogger)this.target;
        // Only a null or empty origin is accepted; any other origin throws IllegalStateException
        // once the requireNonNull check on the host passes.
        if(!TextUtils.isEmpty(origin)) {
            Objects.requireNonNull((V_2)eventLogger.host);
            throw new IllegalStateException("Unexpected call on client side");
        }
        eventLogger.logInternal("auto", "_err", bundle);
    }

    @Override
    public void registerReceiver(ClassLoaderHolder classLoaderHolder) {
        this.target = classLoaderHolder;
        // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for the
        // tag.
        if(Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * On 200 or 204 with no error, deletes the uploaded queue rows and may start the next upload;
     * otherwise records failure times and raises retry counts. The finally block clears
     * uploadInProgress and calls onUploadFinished on every path, thrown exceptions included.
     */
    @Override
    public void onUploadComplete(String source, int responseCode, IOException error, byte[] response, Map headers) {
        UploadManager manager = (UploadManager)this.target;
        manager.checkOnWorker();
        manager.checkReady();
        try {
            // A null body becomes an empty array, so the success log reports size 0 instead of
            // failing on response.length.
            if(response == null) {
                response = new byte[0];
            }
            // The batch ids are taken and the field is cleared before either branch runs, so the
            // field is already null even if a branch throws.
            ArrayList uploadIds = manager.pendingUploadIds;
            manager.pendingUploadIds = null;
            V_2 service = manager.service;
            if((responseCode == 200 || responseCode == 204) && error == null) {
                try {
                    PreferenceStore preferences = service.preferences;
                    V_2.requireInitialized(preferences);
                    service.clock.getClass();
                    // Preference timestamps use wall-clock time, while uploadDisabledAt below uses
                    // elapsedRealtime; the two clocks cannot be compared.
                    preferences.lastUploadTime.set(System.currentTimeMillis());
                    V_2.requireInitialized(preferences);
                    preferences.lastFailureTime.set(0L);
                    manager.updateSchedule();
                    ImmutableListBase logger = service.logger;
                    V_2.requireLogger(logger);
                    logger.verbose.logPair(responseCode, response.length, "Successful upload. Got network response. code, size");
                    // All deletions share one transaction: setTransactionSuccessful is reached
                    // only when the loop finishes, and endTransaction runs in finally either way.
                    manager.getStore().beginTransaction();
                    try {
                        for(Object id: uploadIds) {
                            try {
                                ItemSelectedHandler store = manager.getStore();
                                long rowId = (Long)id;
                                store.assertOnWorker();
                                store.assertInitialized();
                                SQLiteDatabase database = store.getDatabase();
                                String[] args = {String.valueOf(rowId)};
                                try {
                                    // Each id must delete exactly one queue row; any other count
                                    // is turned into SQLiteException, so a missing row is handled
                                    // like a database error.
                                    if(database.delete("queue", "rowid=?", args) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                }
                                catch(SQLiteException deleteException) {
                                    store.getLogger().error.log(deleteException, "Failed to delete a bundle in a queue table");
                                    throw deleteException;
                                }
                            }
                            catch(SQLiteException sqliteException) {
                                ArrayList retriedIds = manager.retriedUploadIds;
                                // The failure is tolerated only for ids listed in
                                // retriedUploadIds; for any other id the exception leaves the loop
                                // and reaches the outer catch.
                                if(retriedIds == null || !retriedIds.contains(id)) {
                                    throw sqliteException;
                                }
                            }
                        }
                        manager.getStore().setTransactionSuccessful();
                    }
                    finally {
                        manager.getStore().endTransaction();
                    }
                    manager.retriedUploadIds = null;
                    BitSetConverter network = manager.network;
                    UploadManager.checkComponent(network);
                    // If the network is connected and more bundles wait, uploading continues at
                    // once; otherwise nextUploadAt becomes -1 and the schedule is recomputed.
                    if(network.isNetworkConnected() && manager.hasQueuedBundles()) {
                        manager.uploadQueued();
                    }
                    else {
                        manager.nextUploadAt = -1L;
                        manager.updateSchedule();
                    }
                    manager.uploadDisabledAt = 0L;
                }
                catch(SQLiteException databaseException) {
                    ImmutableListBase errorLogger = service.logger;
                    V_2.requireLogger(errorLogger);
                    errorLogger.error.log(databaseException, "Database error while trying to delete uploaded bundles");
                    service.clock.getClass();
                    // A database error during cleanup stamps uploadDisabledAt with the current
                    // elapsed realtime instead of propagating.
                    manager.uploadDisabledAt = SystemClock.elapsedRealtime();
                    ImmutableListBase verboseLogger = service.logger;
                    V_2.requireLogger(verboseLogger);
                    verboseLogger.verbose.log(manager.uploadDisabledAt, "Disable upload, time");
                }
            }
            else {
                ImmutableListBase logger = service.logger;
                V_2.requireLogger(logger);
                logger.verbose.logPair(responseCode, error, "Network upload failed. Will retry later. code, error");
                PreferenceStore preferences = service.preferences;
                V_2.requireInitialized(preferences);
                service.clock.getClass();
                preferences.lastFailureTime.set(System.currentTimeMillis());
                // Status 503 and 429 also set lastBackoffTime, in addition to the lastFailureTime
                // that every failure records.
                if(responseCode == 503 || responseCode == 429) {
                    preferences.lastBackoffTime.set(System.currentTimeMillis());
                }
                manager.getStore().incrementRetryCounts(uploadIds);
                manager.updateSchedule();
            }
        }
        finally {
            manager.uploadInProgress = false;
            manager.onUploadFinished();
        }
    }

    /**
     * Serializes the event with buildEventJson, prefixes it with $A$: and submits a
     * BreadcrumbWriteTask to the crash reporter's worker, stamped with the milliseconds since the
     * reporter's startTime. A JSON failure only logs a warning.
     */
    @Override
    public void recordBreadcrumb(Bundle bundle, String s) {
        ClassLoaderHolder holder = (ClassLoaderHolder)this.target;
        if(holder == null) {
            return;
        }
        try {
            String message = "$A$:" + ProxyHandler.buildEventJson(bundle, s);
            CrashReporter reporter = (CrashReporter)holder.reporter;
            reporter.getClass();
            reporter.controller.worker.submit(new BreadcrumbWriteTask(reporter.controller, System.currentTimeMillis() - reporter.startTime, message));
        }
        catch(JSONException unused_ex) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
        }
    }

    /**
     * Returns the smallest Rect holding every corner point; for example, corners (1,2), (5,0) and
     * (3,7) give left 1, top 0, right 5 and bottom 7. Null corners give null.
     */
    @Override
    public Rect getBoundingBox() {
        Point[] cornerPoints = ((BarcodeData)this.target).cornerPoints;
        if(cornerPoints != null) {
            // Minimums start at Integer.MAX_VALUE and maximums at Integer.MIN_VALUE, so the first
            // point sets all four bounds; an empty array leaves these starting values in the
            // returned Rect.
            int minY = 0x7FFFFFFF;
            int maxX = 0x80000000;
            int minX = 0x7FFFFFFF;
            int maxY = 0x80000000;
            for(int i = 0; i < cornerPoints.length; ++i) {
                Point point = cornerPoints[i];
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                minY = Math.min(minY, point.y);
                maxY = Math.max(maxY, point.y);
            }
            return new Rect(minX, minY, maxX, maxY);
        }
        return null;
    }

    @Override
    public String getText() {
        return ((BarcodeData)this.target).text;
    }

    @Override
    public int getFormat() {
        return ((BarcodeData)this.target).format;
    }

    /**
     * Returns the BarcodeData's own array rather than a copy, so changes to it also show in
     * getBoundingBox.
     */
    @Override
    public Point[] getCornerPoints() {
        return ((BarcodeData)this.target).cornerPoints;
    }

    @Override
    public int getValueType() {
        return ((BarcodeData)this.target).valueType;
    }

    /**
     * For kind 1 the task is ignored, and the Callable's result, or its exception, passes straight
     * out. Every other kind completes the handler's completionSource with the task's result or
     * exception and returns null.
     */
    @Override  // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        switch(this.kind) {
            case 1: {
                return ((Callable)this.target).call();
            }
            default: {
                boolean successful = task.isSuccessful();
                ErrorClickHandler handler = (ErrorClickHandler)this.target;
                if(successful) {
                    handler.completionSource.setResult(task.getResult());
                }
                else {
                    handler.completionSource.setException(task.getException());
                }
                return null;
            }
        }
    }
}
