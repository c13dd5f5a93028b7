/*
 * Bundles many unrelated callbacks and helpers into one class. Each instance keeps a kind number
 * and a payload object, and each method casts payload to the type it needs, so calling a method
 * whose cast does not fit the payload throws ClassCastException. The constructors pair kinds with
 * payloads: a notification Bundle (12), an ARGB_8888 Bitmap (10), a map of event stores (11), a
 * pool deque (6), a thread pool (4), and an 8-byte buffer by default. The notification readers all
 * go through getString and getJsonArray, which return null rather than throwing on absent or
 * malformed data. onResponse, onFailure, onMenuClosed, onSubMenuSelected, S and clone branch on
 * kind to choose between two payload types.
 */
package app.support;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import apicall.ApiResponse;
import apicall.HttpCall;
import apicall.InvocationInfo;
import apicall.ResponseListener;

import async.TaggedContinuation;

import callback.holder.SourceHolder;
import com.google.mlkit.vision.barcode.common.Barcode;

import binder.BaseProxy;

import checks.NullChecks;

import collections.CollectionOpsKt;

import com.facebook.j_2;
import com.google.android.gms.common.api.internal.i_2;
import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.iid.FirebaseInstanceId;

import common.ArgumentChecks;
import common.ServiceClient;

import core.Callback;
import core.ViewHelpers;
import core.ViewInsets;

import coroutines.CancellableResumer;
import coroutines.ProducerChannel;

import crypto.KeyStoreProvider;
import crypto.SessionHandler;

import delegate.ToolbarWrapper;

import enums.ChoiceIndex;

import events.AppEventRecord;
import events.EventKey;
import events.EventStore;
import events.PendingEvents;

import fetch.ContentUriFetcher;
import fetch.UriFetcher;

import app.geometry.IndexedRect;
import app.geometry.RectItemMapper;

import guard.InstanceGuard;

import httpclient.DependencyBuilder;

import hu.teldalio.metereye.eon.DetectorActivity;

import imagesource.PixelSource;

import instanceid.IdStore;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.NoSuchPaddingException;

import kotlin.KotlinNullPointerException;

import loader.DelegateImpl;
import loader.Interceptor;
import loader.Presenter;
import loader.Provider;
import loader.Request;

import app.backend.api.RequestBundle;

import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuHost;
import menu.MenuItemData;
import menu.MenuModel;
import menu.SubMenuModel;

import image.options.DigestUpdater;

import org.json.JSONArray;
import org.json.JSONException;

import parcel.ParcelWriter;

import pool.PoolEntry;

import recycler.DiffRequest;
import recycler.ItemDiffCallback;
import recycler.ItemLayoutParams;
import recycler.ListDifferHost;
import recycler.ListLayoutManager;
import recycler.ScrollListener;

import remote.ApiClient;
import remote.ApiFacade;
import remote.ApiRequest;
import remote.ApiServiceClient;
import remote.ResultCallback;

import retrofit2.HttpException;

import runner.DeferredRunnable;

import sdkutil.LocalBroadcaster;
import sdkutil.SdkValidation;

import app.model.Assertions;
import app.model.ProcessNames;
import shared.ResultFactory;

import tensor.TensorData;

import threads.WorkerThreadFactory;

import util.CharTable;

import widget.ListenerRegistry;
import widget.PopupMenuHelper;

/**
 * Multi-purpose holder whose behaviour is selected by {@code kind}; {@code payload} holds the wrapped object.
 */
public final class TaggedHolder implements Interceptor, Presenter, Callback, DigestUpdater, OnCompleteListener, OnSuccessListener, PixelSource, k_2, SessionHandler, ResponseListener, androidx.lifecycle.D_2, com.google.gson.internal.k_2, ScrollListener, MenuCallback, i_2, ListenerRegistry {
    /**
     * Static slot holding a shared holder; nothing in this class reads or writes it.
     */
    public static TaggedHolder instance;
    /**
     * Chooses the behaviour of the kind-branching methods. It is fixed at construction, so a
     * holder never switches roles.
     */
    public final int kind;
    /**
     * Untyped state whose real type depends on the constructor used. It stays null after the (int,
     * boolean) constructor until a caller assigns it.
     */
    public Object payload;

    /**
     * The flag is ignored and payload stays null, so callers must set payload before calling any
     * method that casts it.
     */
    public TaggedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Only the request is kept, under kind 13, for later use by i, which writes it into a parcel;
     * the facade argument is not stored.
     */
    public TaggedHolder(ApiFacade facade, ApiRequest request) {
        this.kind = 13;
        this.payload = request;
    }

    /**
     * General constructor: the caller picks both the kind and the payload. transformRects uses it
     * with kind 15 for a list of rectangles.
     */
    public TaggedHolder(Object raw, int idx) {
        this.kind = idx;
        this.payload = raw;
    }

    /**
     * Accepts only ARGB_8888 bitmaps, so toTensorBuffer can assume four bytes per pixel with alpha
     * in the top byte; null or other configs fail here, before any pixel is read.
     */
    public TaggedHolder(Bitmap bitmap) {
        this.kind = 10;
        Assertions.checkNotNull(bitmap, "Cannot load null bitmap.");
        Assertions.checkArgument("Only supports loading ARGB_8888 bitmaps.", bitmap.getConfig().equals(Bitmap.Config.ARGB_8888));
        this.payload = bitmap;
    }

    /**
     * Keeps a shallow copy, so later changes to the caller's bundle do not affect the notification
     * values read through getString.
     */
    public TaggedHolder(Bundle bundle) {
        this.kind = 12;
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        this.payload = new Bundle(bundle);
    }

    /**
     * Builds the payload that matches the kind: kind 6 an empty pool deque, kind 11 a map of event
     * stores, kind 20 shared preferences, and any other kind an 8-byte buffer used by update.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6: {
                char[] chars = CharTable.chars;
                this.payload = new ArrayDeque<>(0);
                return;
            }
            case 11:
                this.payload = new HashMap<>();
                return;
            case 20: {
                HashSet hashSet = j_2.a;
                // The SDK must be initialised before the preferences are opened from j_2.h.
                SdkValidation.ensureInitialized();
                this.payload = j_2.h.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
                return;
            }
            default:
                // Eight bytes fit exactly one long, which is all update ever writes into this
                // buffer.
                this.payload = ByteBuffer.allocate(8);
                return;
        }
    }

    /**
     * Zero core threads, an unbounded maximum and a SynchronousQueue mean every task either reuses
     * an idle worker or starts a new one, and workers idle for 60 seconds exit.
     */
    public TaggedHolder(WorkerThreadFactory threadFactory) {
        this.kind = 4;
        this.payload = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * A message counts as a notification when either the current "gcm.n.e" key or its legacy
     * "gcm.notification.e" form holds exactly "1"; any other value, or a missing key, gives false.
     */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Used only to shorten keys in log messages: "gcm.n.title" becomes "title", and keys without
     * the six-character prefix are returned unchanged.
     */
    public static String stripPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * Reads key + "_loc_args" as a JSON array and turns each element into a string with optString.
     * Returns null when the array is absent, empty or malformed, and callers treat that null as
     * "format without arguments".
     */
    public Object[] getLocalizationArgs(String key) {
        JSONArray args = getJsonArray(key.concat("_loc_args"));
        if (args == null) {
            return null;
        }
        int length = args.length();
        String[] result = new String[length];
        for (int i = 0; i < length; i++) {
            result[i] = args.optString(i);
        }
        return result;
    }

    @Override
    public Provider createDelegate(Request callId) {
        // The request is ignored; every delegate wraps this same holder.
        return new DelegateImpl(this);
    }

    /**
     * Looks up the sibling key that names a string resource, e.g. "gcm.n.title" becomes
     * "gcm.n.title_loc_key".
     */
    public String getLocalizationKey(String key) {
        return getString(key.concat("_loc_key"));
    }

    /**
     * Parses the "gcm.n.event_time" value as a long. An empty value returns null quietly, while an
     * unparsable one such as "12a" logs a warning and also returns null.
     */
    public Long getRemoteId() {
        String eventTimeString = getString("gcm.n.event_time");
        if (TextUtils.isEmpty(eventTimeString)) {
            return null;
        }
        try {
            return Long.parseLong(eventTimeString);
        } catch (NumberFormatException ex) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix("gcm.n.event_time") + "(" + eventTimeString + ") into a long");
            return null;
        }
    }

    @Override
    public View getViewAt(int position) {
        // Delegates to the layout manager payload, so this holder must have been built around a
        // ListLayoutManager.
        return ((ListLayoutManager) this.payload).childAt(position);
    }

    /**
     * Resolves a display string in three steps: the literal value under defaultValue; failing
     * that, a string resource in package key named by defaultValue + "_loc_key"; and if that
     * resource exists, format it with the "_loc_args" values. For defaultValue "gcm.n.body" with
     * no literal text, loc key "greet" and args ["3"], the result is getString(id, "3"). A missing
     * resource (id 0) or a format string needing more arguments than supplied gives null.
     */
    public String atomicGetBoolean(Resources metadata, String key, String defaultValue) {
        String fragments = getString(defaultValue);
        if (!TextUtils.isEmpty(fragments)) {
            return fragments;
        } else {
            String borrowSpaceForAddressSerialization = getLocalizationKey(defaultValue);
            if (TextUtils.isEmpty(borrowSpaceForAddressSerialization)) {
                return null;
            } else {
                int id = metadata.getIdentifier(borrowSpaceForAddressSerialization, "string", key);
                if (id == 0) {
                    Log.w("NotificationParams", stripPrefix(defaultValue.concat("_loc_key")) + " resource not found: " + defaultValue + " Default value will be used.");
                    return null;
                } else {
                    Object[] subscribers = getLocalizationArgs(defaultValue);
                    if (subscribers == null) {
                        return metadata.getString(id);
                    } else {
                        // Resources.getString with arguments throws MissingFormatArgumentException
                        // when the format has more placeholders than args; that case falls back to
                        // null instead of crashing.
                        try {
                            return metadata.getString(id, subscribers);
                        } catch (MissingFormatArgumentException exception) {
                            Log.w("NotificationParams", "Missing format argument for " + stripPrefix(defaultValue) + ": " + Arrays.toString(subscribers) + " Default value will be used.", exception);
                            return null;
                        }
                    }
                }
            }
        }
    }

    /**
     * Shares this holder's monitor with mergeDataMap and getTotalSize, so lookups and inserts into
     * the HashMap payload never interleave. On a miss it builds a store with empty event lists,
     * the local broadcaster and the process name of the SDK context.
     */
    public synchronized EventStore getOrCreateStore(EventKey key) {
        EventStore store = (EventStore) ((HashMap) this.payload).get(key);
        if (store == null) {
            HashSet hashSet = j_2.a;
            // The SDK context is needed to build a new store, so initialisation is checked only on
            // the miss path.
            SdkValidation.ensureInitialized();
            Context context = j_2.h;
            LocalBroadcaster localBroadcastManager = LocalBroadcaster.getInstance(context);
            String packageName = ProcessNames.forContext(context);
            store = new EventStore();
            store.events = new ArrayList();
            store.inFlightEvents = new ArrayList();
            store.broadcaster = localBroadcastManager;
            store.packageName = packageName;
        }

        ((HashMap) this.payload).put(key, store);
        return store;
    }

    public String getString(String key) {
        Bundle bundle = (Bundle) this.payload;
        // Falls back to the legacy "gcm.notification." key only when the "gcm.n." key is absent
        // and the legacy key is present. For example, "gcm.n.icon" is read from
        // "gcm.notification.icon" if only the latter exists; otherwise the original key is read
        // and may yield null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String oldKey;
            if (!key.startsWith("gcm.n.")) {
                oldKey = key;
            } else {
                oldKey = key.replace("gcm.n.", "gcm.notification.");
            }

            if (bundle.containsKey(oldKey)) {
                key = oldKey;
            }
        }

        return bundle.getString(key);
    }

    @Override
    public int getItemCount() {
        // Counts the layout manager's attached children, not adapter items.
        return ((ListLayoutManager) this.payload).childCount();
    }

    /**
     * Vibration pattern from "gcm.n.vibrate_timings": at least two entries are required, so
     * ["100"] is rejected while ["0","250"] gives {0, 250}. optLong turns non-numeric entries into
     * 0 rather than failing.
     */
    public long[] getTimings() {
        JSONArray vibrateTimings = getJsonArray("gcm.n.vibrate_timings");
        if (vibrateTimings == null) {
            return null;
        } else {
            try {
                // A one-element array is thrown as a JSONException so it shares the catch below,
                // which logs the problem and returns null.
                if (vibrateTimings.length() <= 1) {
                    throw new JSONException("vibrateTimings have invalid length");
                } else {
                    int len = vibrateTimings.length();
                    long[] result = new long[len];

                    for (int i = 0; i < len; ++i) {
                        result[i] = vibrateTimings.optLong(i);
                    }

                    return result;
                }
            } catch (JSONException | NumberFormatException exception) {
                Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + vibrateTimings + ". Skipping setting vibrateTimings.");
                return null;
            }
        }
    }

    @Override
    public int getBottomWithMargin(View view) {
        ItemLayoutParams wrapper = (ItemLayoutParams) view.getLayoutParams();
        ((ListLayoutManager) this.payload).getClass();
        ItemLayoutParams rect = (ItemLayoutParams) view.getLayoutParams();
        // Outer bottom edge including the item decoration and the bottom margin: bottom 300, inset
        // 8 and margin 4 give 312.
        return view.getBottom() + rect.decorInsets.bottom + wrapper.bottomMargin;
    }

    /**
     * Returns a copy holding only the analytics keys (those starting "google.c.a.") plus "from".
     * The loop reads keys from the original and removes them from the copy, so the key set being
     * iterated is never modified.
     */
    public Bundle getRefs() {
        Bundle raw = (Bundle) this.payload;
        Bundle result = new Bundle(raw);
        Iterator iterator = raw.keySet().iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                result.remove(key);
            }
        }

        return result;
    }

    /**
     * Clears both references before pooling so a recycled entry does not keep the old key and
     * value alive. Synchronized because the deque payload is not thread-safe.
     */
    public synchronized void recycle(PoolEntry instance) {
        instance.key = null;
        instance.value = null;
        ((ArrayDeque) this.payload).offer(instance);
    }

    @Override
    public ViewInsets onApplyWindowInsets(View v, ViewInsets insets) {
        CollapsingToolbarLayout collapser = (CollapsingToolbarLayout) this.payload;
        WeakHashMap viewMap = ViewHelpers.viewMap;
        ViewInsets savedInset = null;
        // Insets are remembered only when the toolbar layout fits system windows; otherwise null
        // is stored, so switching that flag off clears earlier insets.
        if (collapser.getFitsSystemWindows()) {
            savedInset = insets;
        }

        // A layout pass is requested only when the stored insets actually change, which avoids
        // relayout on repeated identical dispatches.
        if (!Objects.equals(com.google.android.material.appbar.CollapsingToolbarAccess.lastInsets(collapser), savedInset)) {
            com.google.android.material.appbar.CollapsingToolbarAccess.setLastInsets(collapser, savedInset);
            collapser.requestLayout();
        }

        // The insets are consumed so views further down the tree do not apply them again.
        return insets.impl.consume();
    }

    /**
     * Before removing the child at index, ends any running item animation for its holder and
     * clears view animations, so an animation does not keep drawing a detached view. The removal
     * still runs when no child is found at index.
     */
    public void removeItemAt(int index) {
        RecyclerView rv = (RecyclerView) this.payload;
        View child = rv.getChildAt(index);
        if (child != null) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
            RecyclerView.ItemAnimator adapter = rv.getItemAnimator();
            if (adapter != null && holder != null) {
                adapter.endAnimation(holder);
            }

            child.clearAnimation();
        }

        rv.removeViewAt(index);
    }

    /**
     * Maps each rectangle through inverseTransformer by sending its four corners through mapPoint
     * and taking their bounding box, so rotated results stay axis-aligned. With a mapping that
     * doubles coordinates, (1,1,3,2) becomes (2,2,6,4). Each result keeps its index and is wrapped
     * in a new kind-15 holder; the payload list is not modified.
     */
    public TaggedHolder transformRects(RectItemMapper inverseTransformer) {
        ArrayList transformed = new ArrayList();

        for (IndexedRect rect : (List<IndexedRect>) this.payload) {
            // bounding box of the four mapped corners
            RectF mappedBounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -3.4028235E38F, -3.4028235E38F);
            // The start box runs from +max to -max, so the first included corner replaces all four
            // edges.
            PointF point = new PointF();
            RectF bounds = rect.bounds;
            point.set(bounds.left, bounds.top);
            PointF mapped = inverseTransformer.mapPoint(point);
            IndexedRect.include(mappedBounds, mapped);
            // The point returned by mapPoint is reused and overwritten with the next corner before
            // it is mapped again.
            mapped.set(bounds.right, bounds.top);
            mapped = inverseTransformer.mapPoint(mapped);
            IndexedRect.include(mappedBounds, mapped);
            mapped.set(bounds.right, bounds.bottom);
            mapped = inverseTransformer.mapPoint(mapped);
            IndexedRect.include(mappedBounds, mapped);
            mapped.set(bounds.left, bounds.bottom);
            IndexedRect.include(mappedBounds, inverseTransformer.mapPoint(mapped));
            transformed.add(new IndexedRect(mappedBounds, rect.index));
        }

        return new TaggedHolder(transformed, 15);
    }

    @Override
    public void S(Object newValue) {
        // Kind 18 forwards only non-null events; a null emission is dropped.
        if (this.kind == 18) {
            co.zsmb.rainbowcake.base.OneShotEvent conferenceCallback = (co.zsmb.rainbowcake.base.OneShotEvent) newValue;
            if (conferenceCallback != null) {
                ((co.zsmb.rainbowcake.base.g) this.payload).x(conferenceCallback);
            }
        } else {
            MutableLiveData liveData = (MutableLiveData) this.payload;
            // Writes the LiveData only when the value really changes, so observers are not
            // notified again with an equal value.
            if (!NullChecks.areEqual(newValue, liveData.getValue())) {
                liveData.setValue(newValue);
            }
        }

    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long longValue = (Long) value;
        messageDigest.update(keyBytes);
        // The buffer is shared by every call on this holder, so resetting its position, writing
        // and reading the array must happen as one locked step; otherwise two threads could hash
        // each other's value.
        synchronized ((ByteBuffer) this.payload) {
            ((Buffer) (ByteBuffer) this.payload).position(0);
            messageDigest.update(((ByteBuffer) this.payload).putLong(longValue).array());
        }
    }

    @Override
    public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        // Kind 25 hands the close to the toolbar wrapper. Other kinds assume a popup helper
        // payload.
        if (this.kind == 25) {
            ((ToolbarWrapper) this.payload).closeMenu(menu);
        } else {
            // Closing a submenu also closes its parent's root menu, so the whole cascade
            // disappears together.
            if (menu instanceof SubMenuModel) {
                ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
            }

            MenuCallback menuPresenter = ((PopupMenuHelper) this.payload).callback;
            if (menuPresenter != null) {
                menuPresenter.onMenuClosed(menu, allMenusAreClosing);
            }

        }
    }

    /**
     * Converts the bitmap to an h×w×3 tensor of RGB values, dropping alpha. Pixel 0xFF336699
     * becomes 51, 102 and 153. Type case 0 loads floats through load; case 2 packs one byte per
     * channel and validates the sizes itself. Any other type throws.
     */
    @Override
    public TensorData toTensorBuffer(int dataType) {
        TensorData tensorBuffer = TensorData.create(dataType);
        int[] shape = new int[]{0, 0, 3};
        Bitmap bitmap = (Bitmap) this.payload;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] intValues = new int[w * h];
        shape[0] = h;
        shape[1] = w;
        bitmap.getPixels(intValues, 0, w, 0, 0, w, h);
        switch (ChoiceIndex.ordinal(tensorBuffer.getDataType())) {
            case 0: {
                float[] values = new float[intValues.length * 3];
                int index = 0;

                for (int j = 0; j < intValues.length; ++j) {
                    int pixel = intValues[j];
                    values[index++] = (float) (pixel >> 16 & 255);
                    values[index++] = (float) (pixel >> 8 & 255);
                    values[index++] = (float) (pixel & 255);
                }

                tensorBuffer.load(values, shape);
                return tensorBuffer;
            }
            case 2: {
                byte[] bytes = new byte[intValues.length * 3];
                int index = 0;

                for (int j = 0; j < intValues.length; ++j) {
                    int pixel = intValues[j];
                    bytes[index++] = (byte) (pixel >> 16 & 255);
                    bytes[index++] = (byte) (pixel >> 8 & 255);
                    bytes[index++] = (byte) (pixel & 255);
                }

                ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
                byteBuffer.order(ByteOrder.nativeOrder());
                // The flag first records whether every dimension is non-negative and is then
                // reused for the byte-count check below.
                boolean flatSize = true;

                for (int d : shape) {
                    if (d < 0) {
                        flatSize = false;
                        break;
                    }
                }

                Assertions.checkArgument("Values in TensorBuffer shape should be non-negative.", flatSize);
                int flatSize2 = TensorData.computeFlatSize(shape);
                // The byte count must equal type size times element count: a 2×2 bitmap gives 12
                // bytes, which matches only when the type size is 1.
                flatSize = byteBuffer.limit() == tensorBuffer.getTypeSize() * flatSize2;
                Assertions.checkArgument("The size of byte buffer and the shape do not match. Expected: " + tensorBuffer.getTypeSize() * flatSize2 + " Actual: " + byteBuffer.limit(), flatSize);
                // A tensor with a fixed shape accepts only exactly that shape; a dynamic one takes
                // whatever shape the bitmap has.
                if (!tensorBuffer.dynamic && !Arrays.equals(shape, tensorBuffer.shape)) {
                    throw new IllegalArgumentException();
                } else {
                    tensorBuffer.shape = (int[]) shape.clone();
                    tensorBuffer.flatSize = flatSize2;
                    ((Buffer) byteBuffer).rewind();
                    tensorBuffer.buffer = byteBuffer;
                    return tensorBuffer;
                }
            }
            default:
                throw new IllegalStateException("The type of TensorBuffer, " + tensorBuffer.buffer + ", is unsupported.");
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // For bitmap holders, the copy keeps the config and mutability and passes again through
        // the ARGB_8888 check in the constructor, so the clone owns separate pixels.
        if (this.kind == 10) {
            Bitmap bitmap = (Bitmap) this.payload;
            return new TaggedHolder(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()));
        } else {
            return super.clone();
        }
    }

    @Override
    public UriFetcher open(Uri uri) {
        // Each call makes a new fetcher over the content resolver payload for the given uri.
        return new ContentUriFetcher((ContentResolver) this.payload, uri, 0);
    }

    @Override
    public int getChannelCount() {
        Bitmap.Config config = ((Bitmap) this.payload).getConfig();
        switch (config) {
            case ARGB_8888:
                return 1;
            case ALPHA_8:
                return 2;
            default:
                throw new IllegalArgumentException("Bitmap configuration: " + config + ", is not supported yet.");
        }
    }

    @Override
    public void onResponse(HttpCall call, ApiResponse response) {
        if (this.kind == 16) {
            if (response.raw.isSuccessful()) {
                ((CompletableFuture) this.payload).complete(response.body);
            } else {
                ((CompletableFuture) this.payload).completeExceptionally(new HttpException((retrofit2.Response<?>) (Object) response));
            }
        } else {
            NullChecks.checkParameterNotNull(call, "call");
            Object result;
            if (response.raw.isSuccessful()) {
                Object body = response.body;
                // A successful response with no body breaks the declared non-null return type, so
                // the failure message names the API method, found through the InvocationInfo tag
                // on the request, e.g. "Response from Api.load was null but response body type was
                // declared as non-null".
                if (body == null) {
                    DependencyBuilder builder = call.request();
                    builder.getClass();
                    Object invocationInfo = InvocationInfo.class.cast(((Map) builder.tags).get(InvocationInfo.class));
                    // A request without the invocation tag cannot be described, so this raises a
                    // null-pointer error instead of resuming.
                    if (invocationInfo == null) {
                        NullChecks.throwNpe();
                        throw null;
                    }

                    Method method = ((InvocationInfo) invocationInfo).method;
                    NullChecks.checkValueNotNull(method, "method");
                    Class declaringClass = method.getDeclaringClass();
                    NullChecks.checkValueNotNull(declaringClass, "method.declaringClass");
                    String methodDesc = declaringClass.getName() + "." + method.getName();
                    StringBuilder sb = new StringBuilder();
                    sb.append("Response from ").append(methodDesc);
                    sb.append(" was null ");
                    sb.append("but response body type was declared as non-null");
                    NullPointerException findListeners = new KotlinNullPointerException(sb.toString());
                    result = ResultFactory.failure(findListeners);
                    ((CancellableResumer) this.payload).resumeWith(result);
                } else {
                    result = body;
                    ((CancellableResumer) this.payload).resumeWith(result);
                }
            } else {
                result = ResultFactory.failure(new HttpException((retrofit2.Response<?>) (Object) response));
                ((CancellableResumer) this.payload).resumeWith(result);
            }
        }
    }

    @Override
    public boolean onSubMenuSelected(MenuModel subMenu) {
        // Kind 25 tells the window callback a menu opened and always reports the submenu as
        // handled.
        if (this.kind == 25) {
            Window.Callback cb = ((ToolbarWrapper) this.payload).window.getCallback();
            if (cb != null) {
                cb.onMenuOpened(108, subMenu);
            }

            return true;
        } else if (subMenu == ((PopupMenuHelper) this.payload).menu) {
            return false;
        } else {
            ((PopupMenuHelper) this.payload).openSubMenuId = ((SubMenuModel) subMenu).item.id;
            MenuCallback cb = ((PopupMenuHelper) this.payload).callback;
            return cb != null && cb.onSubMenuSelected(subMenu);
        }
    }

    @Override
    public void removeCallbacks(MenuModel finalMenu, MenuItemData itemImpl) {
        ((MenuHost) this.payload).handler.removeCallbacksAndMessages(finalMenu);
    }

    @Override
    public void i(Object apiClient, Object taskSource) {
        ServiceClient apiResult = (ApiServiceClient) apiClient;
        TaskCompletionSource task = (TaskCompletionSource) taskSource;
        ResultCallback callback = new ResultCallback(0, task);
        BaseProxy proxy = (ApiClient) apiResult.getService();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(proxy.descriptor);
        ParcelWriter.writeBinder(parcel, callback);
        ParcelWriter.writeParcelable(parcel, (ApiRequest) this.payload);
        proxy.transact(parcel, 1);
    }

    @Override
    public void j(Object locationSource) {
        RequestBundle requestCallback = (RequestBundle) locationSource;
        if (this.payload != null) {
            List locationList = ((LocationResult) this.payload).a;
            NullChecks.checkExpressionNotNull(locationList, "locationResult.locations");
            Location freshLocation = (Location) CollectionOpsKt.pickOrNull(locationList);
            if (freshLocation != null) {
                com.google.android.gms.common.api.f_2 locationClient = requestCallback.client;
                locationClient.getClass();
                String clsName = RequestBundle.class.getSimpleName();
                // The listener key is the simple class name, which must be non-empty.
                ArgumentChecks.requireNotEmpty(clsName, "Listener type must not be empty");
                locationClient.b(new com.google.android.gms.common.api.internal.h_2(requestCallback, clsName), 0).continueWith(new TaggedContinuation(9));
                ((ProducerChannel) requestCallback.responseHandler).offer(freshLocation);
            }
        }
    }

    @Override
    public void scheduleItemSelection(MenuModel finalMenu, MenuItemData itemImpl) {
        MenuHost menuHost = (MenuHost) this.payload;
        // A null token removes every pending callback and message, not just those for one menu.
        menuHost.handler.removeCallbacksAndMessages((Object) null);
        List<MenuEntry> menuItems = menuHost.showingMenus;
        int menuIndex = -1;

        for (int i = 0; i < menuItems.size(); ++i) {
            if (finalMenu == ((MenuEntry) menuItems.get(i)).menu) {
                menuIndex = i;
                break;
            }
        }

        if (menuIndex != -1) {
            MenuEntry entry;
            if (menuIndex + 1 < menuHost.showingMenus.size()) {
                entry = (MenuEntry) menuHost.showingMenus.get(menuIndex + 1);
            } else {
                entry = null;
            }

            Handler mainQueue = menuHost.handler;
            DeferredRunnable runnable = new DeferredRunnable(this, entry, itemImpl, finalMenu, 3);
            long closeTime = SystemClock.uptimeMillis() + 200L;
            mainQueue.postAtTime((Runnable) runnable, (Object) finalMenu, closeTime);
        }
    }

    /**
     * Appends each event list from newData to the store for its key, creating stores as needed. A
     * null or guard-flagged source, or one whose map access throws, is skipped without error; keys
     * whose list cannot be read are skipped one by one.
     */
    public synchronized void mergeDataMap(PendingEvents newData) {
        if (newData != null) {
            Set objOutputSet = null;
            if (!InstanceGuard.flagged.contains(newData)) {
                try {
                    objOutputSet = newData.eventsByKey.keySet();
                } catch (Throwable e) {
                    InstanceGuard.handle(e, newData);
                }
            }

            if (objOutputSet == null) {
                return;
            }

            for (EventKey key : (Set<EventKey>) objOutputSet) {
                // getOrCreateStore is synchronized on the same monitor, which this thread already
                // holds, so the nested call does not block.
                EventStore store = this.getOrCreateStore(key);
                List listeners = null;
                if (!InstanceGuard.flagged.contains(newData)) {
                    try {
                        listeners = (List) newData.eventsByKey.get(key);
                    } catch (Throwable e) {
                        InstanceGuard.handle(e, newData);
                    }
                }

                if (listeners == null) {
                    continue;
                }

                for (AppEventRecord monitor : (List<AppEventRecord>) listeners) {
                    store.addEvent(monitor);
                }
            }

        }
    }

    /**
     * Both items present means the configured diff callback decides. Both null counts as the same
     * item. Exactly one null breaks the differ's assumptions and throws AssertionError.
     */
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        DiffRequest data = (DiffRequest) this.payload;
        Object old = ((List) data.oldItems).get(oldItemPosition);
        Object updated = ((List) data.newItems).get(newItemPosition);
        if (old != null && updated != null) {
            Object c = ((ListDifferHost) data.owner).config.diffCallback;
            return ((ItemDiffCallback) c).areItemsTheSame(old, updated);
        } else if (old != null || updated != null) {
            throw new AssertionError();
        } else {
            return true;
        }
    }

    /**
     * Same null handling as the identity check, but returns a plain boolean: contents match only
     * when both are null or the callback says they are equal.
     */
    public boolean getResultCode(int i, int i2) {
        DiffRequest b = (DiffRequest) this.payload;
        Object obj = ((List) b.oldItems).get(i);
        Object obj2 = ((List) b.newItems).get(i2);
        if (obj == null || obj2 == null) {
            return obj == null && obj2 == null;
        }

        Object callback = ((ListDifferHost) b.owner).config.diffCallback;
        return ((ItemDiffCallback) callback).areContentsTheSame(obj, obj2);

    }

    @Override
    public int getCaptureFormatByFourCc() {
        // Right edge of the content area: width 400 with right padding 16 gives 384.
        return ((ListLayoutManager) this.payload).width - ((ListLayoutManager) this.payload).paddingRight();
    }

    @Override
    public void onComplete(Task task) {
        IdStore instanceIdChimeraService = FirebaseInstanceId.j;
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public void onSuccess(Object result) {

        String barcodes = "";

        for (Barcode barcode : (List<Barcode>) result) {
            String rawValue = barcode.getRawValue();
            if (rawValue != null && rawValue.length() > barcodes.length()) {
                barcodes = rawValue;
            }
        }

        if (!barcodes.isEmpty()) {
            ((DetectorActivity) this.payload).barcodeResults.add(barcodes);
            String resultString = "Barcode detection: ".concat(barcodes);
            DetectorActivity.LOGGER.debug(resultString);
        }
    }

    @Override
    public void onFailure(HttpCall call, Throwable t) {
        if (this.kind == 16) {
            ((CompletableFuture) this.payload).completeExceptionally(t);
        } else {
            NullChecks.checkParameterNotNull(call, "call");
            Object result = ResultFactory.failure(t);
            ((CancellableResumer) this.payload).resumeWith(result);
        }
    }

    @Override
    public Object q() {
        Constructor ctr = (Constructor) this.payload;

        try {
            return ctr.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + ctr + " with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + ctr + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sorts the payload list in place, so the holder's own order changes. Returns a view of at
     * most maxLimit mapped items: five rectangles with maxLimit 3 give the first three. A negative
     * maxLimit makes subList throw.
     */
    public List sortAndTake(int maxLimit, RectItemMapper transformer) {
        ArrayList transformedItems = new ArrayList();
        List indexedRects = (List) this.payload;
        Collections.sort(indexedRects);

        for (IndexedRect rect : (List<IndexedRect>) indexedRects) {
            transformedItems.add(transformer.createItem(rect.bounds, rect.index));
        }

        return transformedItems.subList(0, Math.min(maxLimit, transformedItems.size()));
    }

    @Override
    public int getViewTopWithMargin(View view) {
        ItemLayoutParams wrapper = (ItemLayoutParams) view.getLayoutParams();
        ((ListLayoutManager) this.payload).getClass();
        ItemLayoutParams rect = (ItemLayoutParams) view.getLayoutParams();
        // Outer top edge including the decoration and the top margin: top 100, inset 8 and margin
        // 4 give 88.
        return view.getTop() - rect.decorInsets.top - wrapper.topMargin;
    }

    /**
     * True for "1" or any casing of "true"; a missing key reads as null and gives false.
     */
    public boolean isTvEnabled(String key) {
        String strValue = getString(key);
        return "1".equals(strValue) || Boolean.parseBoolean(strValue);
    }

    /**
     * Only checks that both positions hold items; either item being null throws AssertionError,
     * even when both are null.
     */
    public void validateMove(int oldItemPosition, int newItemPosition) {
        DiffRequest data = (DiffRequest) this.payload;
        Object old = ((List) data.oldItems).get(oldItemPosition);
        Object updated = ((List) data.newItems).get(newItemPosition);
        if (old != null && updated != null) {
            ItemDiffCallback callback = (ItemDiffCallback) ((ListDifferHost) data.owner).config.diffCallback;
            return;
        }

        throw new AssertionError();
    }

    /**
     * Sums the event counts across all stores, locking each store while reading its list. A
     * flagged store, or one whose read throws, contributes 0.
     */
    public synchronized int getTotalSize() {
        int size = 0;

        for (EventStore store : (Collection<EventStore>) ((HashMap) this.payload).values()) {
            int storeSize = 0;
            synchronized (store) {
                if (!InstanceGuard.flagged.contains(store)) {
                    try {
                        storeSize = store.events.size();
                    } catch (Throwable e) {
                        InstanceGuard.handle(e, store);
                        storeSize = 0;
                    }
                }
            }
            size += storeSize;
        }

        return size;

    }

    /**
     * "42" gives 42. An empty value returns null quietly, while "4.2" or an overflow such as
     * "99999999999" logs a warning and returns null.
     */
    public Integer getIntParam(String key) {
        String value = getString(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        try {
            int result = Integer.parseInt(value);
            return Integer.valueOf(result);
        } catch (NumberFormatException exception) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(key) + "(" + value + ") into an int");
            return null;
        }
    }

    /**
     * Shared parser for every JSON-valued key; a missing, empty or malformed value gives null so
     * each caller can fall back to its default.
     */
    public JSONArray getJsonArray(String key) {
        String value = getString(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        try {
            return new JSONArray(value);
        } catch (JSONException exception) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripPrefix(key) + ": " + value + ", falling back to default");
            return null;
        }
    }

    /**
     * Expects exactly three entries: a colour string for Color.parseColor, then two integers read
     * with optInt, where non-numeric values become 0. An unknown colour name throws
     * IllegalArgumentException, caught below with its message logged. Every failure returns null.
     */
    public int[] getLightSettings() {
        JSONArray lightSettings = getJsonArray("gcm.n.light_settings");
        if (lightSettings == null) {
            return null;
        } else {
            int[] result = new int[3];

            try {
                if (lightSettings.length() != 3) {
                    throw new JSONException("lightSettings don't have all three fields");
                } else {
                    result[0] = Color.parseColor(lightSettings.optString(0));
                    if (result[0] == -16777216) {
                        throw new IllegalArgumentException("Transparent color is invalid");
                    } else {
                        result[1] = lightSettings.optInt(1);
                        result[2] = lightSettings.optInt(2);
                        return result;
                    }
                }
            } catch (JSONException exception) {
                Log.w("NotificationParams", "LightSettings is invalid: " + lightSettings + ". Skipping setting LightSettings");
            } catch (IllegalArgumentException exception) {
                Log.w("NotificationParams", "LightSettings is invalid: " + lightSettings + ". " + exception.getMessage() + ". Skipping setting LightSettings");
            }

            return null;
        }
    }

    @Override
    public Object hashString(String value) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Delegates to the key store provider, always passing null as the second argument.
        return ((KeyStoreProvider) this.payload).getInstance(value, (String) null);
    }

}
