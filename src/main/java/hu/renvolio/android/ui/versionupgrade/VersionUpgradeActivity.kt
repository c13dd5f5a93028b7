package hu.renvolio.android.ui.versionupgrade

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import hu.renvolio.android.R

/**
 * Tells the user that this version is no longer served; its button opens the app's store page.
 */
class VersionUpgradeActivity : AppCompatActivity() {

    @JvmField
    val appPackageName: Lazy<String> = lazy { packageName }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_version_upgrade)
        findViewById<View>(R.id.versionUpgradeButton).setOnClickListener { openStore() }
    }

    /** Opens the store app at this app's page, or the web store page without one. */
    private fun openStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${appPackageName.value}")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${appPackageName.value}")))
        }
    }
}
