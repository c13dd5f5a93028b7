package hu.renvolio.android

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelFactory
import co.zsmb.rainbowcake.dagger.RainbowCakeComponent
import javax.inject.Provider

/**
 * The app's object graph: one instance of each data source and repository, and a provider per
 * view model, which the factory builds on request.
 */
class AppComponent(private val context: Context) : RainbowCakeComponent {

    private val viewModelProviders: Map<Class<out ViewModel>, Provider<out ViewModel>> = mapOf()

    private val viewModelFactory by lazy { ViewModelFactory(viewModelProviders) }

    override fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory
}
