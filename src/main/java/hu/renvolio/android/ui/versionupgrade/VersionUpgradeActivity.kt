package hu.renvolio.android.ui.versionupgrade

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import hu.renvolio.android.R
import ui.binding.ClickHandler

/**
 * Tells the user that this version is no longer served; its button opens the app's store page.
 */
class VersionUpgradeActivity : AppCompatActivity() {

    @JvmField
    val appPackageName: Lazy<String> = lazy { packageName }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_version_upgrade)
        findViewById<View>(R.id.versionUpgradeButton).setOnClickListener(ClickHandler(this, 1))
    }
}
