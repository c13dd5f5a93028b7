package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's one FirebaseAnalytics instance, created on first use under lock (AnalyticsProvider). */
public final class AnalyticsSingleton {

    public static final Object lock = new Object();

    public static volatile FirebaseAnalytics instance;

    private AnalyticsSingleton() {
    }
}
