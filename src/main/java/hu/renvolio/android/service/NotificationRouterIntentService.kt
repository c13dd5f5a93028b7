package hu.renvolio.android.service

import android.app.IntentService
import android.content.Intent
import hu.renvolio.android.EonApplication
import hu.renvolio.android.ui.billing.BillingFragment
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.dictation.DictationFragment
import hu.renvolio.android.ui.main.MainActivity
import hu.renvolio.android.ui.splash.SplashActivity

/**
 * Opens the screen a tapped push names. The push carries the fragment's simple name; MainActivity
 * takes the qualified one. A started MainActivity gets it directly; otherwise the app starts from
 * the splash, which logs in first.
 */
class NotificationRouterIntentService : IntentService("NotificationRouterIntentService") {

    @Deprecated("IntentService")
    override fun onHandleIntent(intent: Intent?) {
        val next = when (intent?.getStringExtra("KEY_FRAGMENT_NEXT")) {
            DashboardFragment::class.simpleName -> DashboardFragment::class.qualifiedName
            BillingFragment::class.simpleName -> BillingFragment::class.qualifiedName
            DictationFragment::class.simpleName -> DictationFragment::class.qualifiedName
            else -> null
        }
        val target = if ((application as EonApplication).component != null) {
            Intent(this, MainActivity::class.java).putExtra("KEY_FRAGMENT_NEXT", next)
        } else {
            Intent(this, SplashActivity::class.java)
        }
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(target)
    }
}
