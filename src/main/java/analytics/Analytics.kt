package analytics

import app.common.util.AnalyticsProvider
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's FirebaseAnalytics instance; AnalyticsProvider creates it once, on first use. */
val firebaseAnalytics: FirebaseAnalytics
    get() = AnalyticsProvider.ANALYTICS.invoke() as FirebaseAnalytics
