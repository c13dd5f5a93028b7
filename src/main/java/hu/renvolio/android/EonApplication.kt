package hu.renvolio.android

import com.google.firebase.FirebaseApp
import app.common.util.ServiceStatusMapper
import android.app.Activity
import co.zsmb.rainbowcake.dagger.RainbowCakeApplication

/**
 * Builds the object graph on start and hands out its view-model factory through [injector].
 */
class EonApplication : RainbowCakeApplication() {

    override lateinit var injector: AppComponent

    /** The same graph under the name the push service uses. */
    val appComponent: AppComponent get() = injector

    /** The started MainActivity, set in its onStart and cleared in its onStop. */
    var component: Activity? = null

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        injector = AppComponent(this)
        // The analytics and screen helpers read the session through this static.
        ServiceStatusMapper.inMemoryDataSource = injector.inMemoryDataSourceProvider.get()
    }
}
