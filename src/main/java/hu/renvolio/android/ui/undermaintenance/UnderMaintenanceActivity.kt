/*
 * Shows a fixed maintenance-break error screen and runs StateSyncJob through the view model,
 * without blocking, on every resume. The resulting one-shot events navigate either to the
 * version-upgrade screen or to MainActivity with the dashboard fragment named as the next
 * fragment. Both paths clear the activities above the target and finish this activity. render
 * ignores the state it receives.
 */
package hu.renvolio.android.ui.undermaintenance

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeActivity
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.ErrorView
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.main.MainActivity
import hu.renvolio.android.ui.versionupgrade.VersionUpgradeActivity
import undermaintenance.NavigateToDashboard
import undermaintenance.NavigateToVersionUpgrade
import app.sync.StateSyncJob
import app.sync.UnderMaintenanceViewModel
import app.sync.UnderMaintenanceViewState

class UnderMaintenanceActivity : RainbowCakeActivity<UnderMaintenanceViewState, UnderMaintenanceViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_under_maintenance)
    }

    override fun onResume() {
        super.onResume()
        // Running this in onResume rechecks the state whenever the user returns to the screen, for
        // example from the background.
        viewModel.executeNonBlocking { StateSyncJob(viewModel).run() }
    }

    override fun onEvent(event: OneShotEvent) {
        when (event) {
            is NavigateToVersionUpgrade -> {
                val intent = Intent(this, VersionUpgradeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            is NavigateToDashboard -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The dashboard fragment's fully qualified class name is passed as a string under
                // this key.
                intent.putExtra("KEY_FRAGMENT_NEXT",
                    DashboardFragment::class.qualifiedName)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun provideViewModel(): UnderMaintenanceViewModel {
        val application = applicationContext as? EonApplication
        if (application != null) {
            val factory = application.injector.viewModelFactory()
            // If the factory is null, control falls through to the exception below, just as it
            // does for a non-EonApplication.
            if (factory != null) {
                return ViewModelProvider(this, factory).get(UnderMaintenanceViewModel::class.java)
            }
        }
        throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
    }

    override fun render(viewState: UnderMaintenanceViewState) {
        // The view state is not read, so every render sets the same error type.
        findViewById<ErrorView>(R.id.errorView).setType(ErrorType.MAINTENANCE_BREAK)
    }

}
