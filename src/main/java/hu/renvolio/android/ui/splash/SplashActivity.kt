/*
 * Shows a full-screen splash that runs the startup flow through the view model and reacts to its
 * results. Each onStart runs StartupFlowLambda, passing the intent's deep link only for a fresh
 * launch, and the error view's refresh listener runs it again. render switches between the loading
 * views and the error view. Most one-shot events hide the loading indicator and launch a startup
 * effect on the main thread, keeping its Job so onStop can cancel it. A version-upgrade event
 * opens the upgrade screen instead.
 */
package hu.renvolio.android.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeActivity
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.EonLoadingView
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.ErrorView
import hu.renvolio.android.ui.versionupgrade.VersionUpgradeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.startup.ContinueEvent
import app.startup.DismissEvent
import app.startup.NavigateToLoginEvent
import app.startup.NavigateToZenteTo
import app.startup.StartupFlowLambda
import splash.Loading
import splash.MaintenanceBreakError
import splash.NoInternetError
import splash.ServerDownError
import app.startup.SplashDataEffect
import app.startup.SplashErrorEffect
import app.startup.SplashNavigateEffect
import app.startup.SplashStartEffect
import splash.SplashViewModel
import splash.SplashViewState
import splash.UnknownError
import splash.VersionUpgradeRequired
import util.animateVisibility

class SplashActivity : RainbowCakeActivity<SplashViewState, SplashViewModel>() {

    companion object {
        /**
         * A masked flag test equals zero exactly when the tested bit is absent from intent.flags.
         */
        const val NO_FLAGS = 0
    }

    /**
     * Holds the Job of the most recent effect launched in onEvent. It stays null until the first
     * such event, and onStop cancels it.
     */
    private var loadingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash)

        // A retry passes a null link, so the intent's deep link is not applied again after an
        // error.
        findViewById<ErrorView>(R.id.errorView).setRefreshListener {
            viewModel.execute(true) { StartupFlowLambda(viewModel, null)() }
        }
    }

    /**
     * onStart runs each time the activity becomes visible again, so the startup flow is started
     * anew on every return.
     */
    override fun onStart() {
        super.onStart()

        // A launch from the recent apps list must not replay the original deep link
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == NO_FLAGS) {
            // intent.data is null when the launch intent carries no URI, and the flow then
            // receives null as well.
            viewModel.execute(true) { StartupFlowLambda(viewModel, intent.data?.toString())() }
        } else {
            viewModel.execute(true) { StartupFlowLambda(viewModel, null)() }
        }
    }

    override fun onStop() {
        super.onStop()
        // The safe call makes this a no-op when no effect has been launched. Cancelling stops a
        // pending effect from running after the activity stops.
        loadingJob?.cancel()
    }

    /**
     * This is the reverse of the Loading branch in render: the label and indicator are hidden, and
     * the error view shows the given type.
     */
    private fun showError(type: ErrorType) {
        findViewById<TextView>(R.id.applicationLoadingLabel).visibility = View.GONE
        findViewById<EonLoadingView>(R.id.eonLoadingView).visibility = View.GONE
        findViewById<ErrorView>(R.id.errorView).visibility = View.VISIBLE
        findViewById<ErrorView>(R.id.errorView).setType(type)
    }

    override fun onEvent(event: OneShotEvent) {
        when (event) {
            is NavigateToLoginEvent -> {
                findViewById<EonLoadingView>(R.id.eonLoadingView).animateVisibility(false, 200L)
                // The effect gets this activity as its argument and runs on the main dispatcher
                // after the 200 ms fade-out starts.
                loadingJob = GlobalScope.launch(Dispatchers.Main) { SplashStartEffect(this@SplashActivity)() }
            }
            is ContinueEvent -> {
                findViewById<EonLoadingView>(R.id.eonLoadingView).animateVisibility(false, 200L)
                loadingJob = GlobalScope.launch(Dispatchers.Main) { SplashDataEffect(this@SplashActivity)() }
            }
            is DismissEvent -> {
                findViewById<EonLoadingView>(R.id.eonLoadingView).animateVisibility(false, 200L)
                loadingJob = GlobalScope.launch(Dispatchers.Main) { SplashNavigateEffect(this@SplashActivity)() }
            }
            is VersionUpgradeRequired -> {
                val intent = Intent(this, VersionUpgradeActivity::class.java)
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing upgrade screen already in the task is
                // reused, and activities above it are cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                // Finishing removes the splash, so Back from the upgrade screen does not return
                // here.
                finish()
            }
            is NavigateToZenteTo -> {
                findViewById<EonLoadingView>(R.id.eonLoadingView).animateVisibility(false, 200L)
                // Unlike the other effects, this one also receives the event itself.
                loadingJob = GlobalScope.launch(Dispatchers.Main) { SplashErrorEffect(this@SplashActivity, event)() }
            }
        }
    }

    override fun provideViewModel(): SplashViewModel {
        // Any other Application type ends in the exception below.
        val application = applicationContext as? EonApplication
        if (application != null) {
            // ViewModelProvider scopes the view model to this activity, so the same instance
            // survives configuration changes.
            val factory = application.injector.viewModelFactory()
            return ViewModelProvider(this, factory).get(SplashViewModel::class.java)
        }
        throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
    }

    override fun render(viewState: SplashViewState) {
        when (viewState) {
            is Loading -> {
                findViewById<TextView>(R.id.applicationLoadingLabel).visibility = View.VISIBLE
                findViewById<EonLoadingView>(R.id.eonLoadingView).visibility = View.VISIBLE
                findViewById<ErrorView>(R.id.errorView).visibility = View.GONE
            }
            is NoInternetError -> showError(ErrorType.NO_INTERNET)
            is MaintenanceBreakError -> showError(ErrorType.MAINTENANCE_BREAK)
            is ServerDownError -> showError(ErrorType.SERVER_DOWN)
            is UnknownError -> showError(ErrorType.UNKNOWN)
        }
    }

}
