package analytics

import app.common.util.AnalyticsProvider
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics: the one FirebaseAnalytics instance, made on first use. */
object Analytics {
    val firebaseAnalytics: FirebaseAnalytics
        get() = AnalyticsProvider.ANALYTICS.invoke() as FirebaseAnalytics
}
