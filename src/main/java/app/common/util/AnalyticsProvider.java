/*
 * Returns one of two lazily computed values from a single Kotlin function object, with the kind
 * field picking the branch. Kind 0 gives the process-wide FirebaseAnalytics instance, which is
 * created once from the default FirebaseApp. Any other kind gives a text built by decoding an
 * embedded string twice. ServiceStatusMapper hands ANALYTICS to a lazy initializer.
 */
package app.common.util;

import analytics.AnalyticsSingleton;

import android.util.Base64;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class AnalyticsProvider extends Lambda implements Function0 {

    public final int kind;

    public AnalyticsProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    public static final AnalyticsProvider ANALYTICS = new AnalyticsProvider(0, 0);
    public static final AnalyticsProvider DECODED_TEXT = new AnalyticsProvider(0, 1);

    @Override
    public final Object invoke() {
        // Only 0 is special-cased, so every other value, including 1 for DECODED_TEXT, takes the
        // decoding branch.
        switch (kind) {
            case 0:
                // Double-checked locking: the outer test skips the lock once the instance exists.
                // The inner test, run under AnalyticsSingleton.lock, stops two threads that both
                // saw null from each creating an instance.
                if (AnalyticsSingleton.instance == null) {
                    synchronized (AnalyticsSingleton.lock) {
                        if (AnalyticsSingleton.instance == null) {
                            // FirebaseApp.getInstance() throws IllegalStateException if the
                            // default app has not been initialized.
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.checkNotDeleted();
                            AnalyticsSingleton.instance = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsSingleton.instance;
                // Throws if the field is still null, so a caller never receives null from this
                // branch.
                Intrinsics.checkNotNull(firebaseAnalytics);
                return firebaseAnalytics;

            default:
                // Kétszeresen Base64-kódolt szöveg visszafejtése.
                byte[] decodedBytes = Base64.decode(
                        Base64.decode(
                                "UVVsNllWTjVRVVJzUW1KcVZsSnBjRkk0ZW5VeWVuVmtZME5VUkhkZldEbHFkMk5LWmtaMw==",
                                Base64.DEFAULT),
                        Base64.DEFAULT);
                Intrinsics.checkNotNullExpressionValue(decodedBytes, "decode(\n                \u2026e64.DEFAULT\n            )");
                // A new String is built on every call and nothing is cached here.
                return new String(decodedBytes, Charsets.UTF_8);
            }
    }
}
