package hu.renvolio.android.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.O_2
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
import splash.Loading
import splash.MaintenanceBreakError
import splash.NoInternetError
import splash.ServerDownError
import app.startup.SplashDataEffect
import splash.SplashDataEvent
import app.startup.SplashErrorEffect
import splash.SplashErrorEvent
import splash.SplashLoadTask
import app.startup.SplashNavigateEffect
import splash.SplashNavigateEvent
import app.startup.SplashStartEffect
import splash.SplashStartEvent
import splash.SplashViewModel
import splash.SplashViewState
import splash.UnknownError
import splash.VersionUpgradeRequired
import util.animateVisibility

class SplashActivity : RainbowCakeActivity<SplashViewState, SplashViewModel>() {

    companion object {
        const val NO_FLAGS = 0
    }

    private var loadingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash)

        // A retry never passes the intent's URI. Only onStart hands the deep link to the load.
        findViewById<ErrorView>(R.id.errorView).setRefreshListener {
            viewModel.h(true, SplashLoadTask(viewModel, null, null))
        }
    }

    /**
     * This runs on every start, so coming back from the background begins a fresh load.
     */
    override fun onStart() {
        super.onStart()

        // A launch from the recent apps list must not replay the original deep link
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == NO_FLAGS) {
            viewModel.h(true, SplashLoadTask(viewModel, intent.data?.toString(), null))
        } else {
            viewModel.h(true, SplashLoadTask(viewModel, null, null))
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels the pending effect while the screen is not visible. The next onStart launches a
        // new load anyway.
        loadingJob?.cancel()
    }

    /**
     * The error and loading views are never shown together: the label and loader are hidden
     * whenever an error appears.
     */
    private fun showError(type: ErrorType) {
        findViewById<TextView>(R.id.applicationLoadingLabel).visibility = View.GONE
        findViewById<EonLoadingView>(R.id.eonLoadingView).visibility = View.GONE
        findViewById<ErrorView>(R.id.errorView).visibility = View.VISIBLE
        findViewById<ErrorView>(R.id.errorView).setType(type)
    }

    override fun onEvent(event: OneShotEvent) {
        when (event) {
            is SplashStartEvent -> {
                // The loader fades out over 200 ms as the effect starts. loadingJob holds only the
                // most recent job, which is the one onStop cancels.
                findViewById<EonLoadingView>(R.id.eonLoadingView).animateVisibility(false, 200L)
                loadingJob = GlobalScope.launch(
                    Dispatchers.Main,
                    block = SplashStartEffect(null, this))
            }
            is SplashDataEvent -> {
                findViewById<EonLoadingView>(R.id.eonLoadingView).animateVisibility(false, 200L)
                loadingJob = GlobalScope.launch(
                    Dispatchers.Main,
                    block = SplashDataEffect(null, this))
            }
            is SplashNavigateEvent -> {
                findViewById<EonLoadingView>(R.id.eonLoadingView).animateVisibility(false, 200L)
                loadingJob = GlobalScope.launch(
                    Dispatchers.Main,
                    block = SplashNavigateEffect(null, this))
            }
            is VersionUpgradeRequired -> {
                val intent = Intent(this, VersionUpgradeActivity::class.java)
                // Starting the upgrade screen and then finishing keeps back navigation from
                // returning to the splash.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            is SplashErrorEvent -> {
                findViewById<EonLoadingView>(R.id.eonLoadingView).animateVisibility(false, 200L)
                loadingJob = GlobalScope.launch(
                    Dispatchers.Main,
                    block = SplashErrorEffect(null, this, event))
            }
        }
    }

    override fun provideViewModel(): SplashViewModel {
        // Any other Application type, or a null factory, ends in the exception below.
        val application = applicationContext as? EonApplication
        if (application != null) {
            val factory = application.injector.viewModelFactory()
            if (factory != null) {
                return O_2.i(this, factory).n(SplashViewModel::class.java)
            }
        }
        throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
    }

    override fun render(viewState: SplashViewState) {
        when (viewState) {
            is Loading -> {
                // Loading brings back the label and loader and hides any error view that showError
                // made visible.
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
