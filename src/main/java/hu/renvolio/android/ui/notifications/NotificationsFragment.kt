/*
 * A screen that inflates fragment_notifications and gets its PolicyViewModel from the
 * EonApplication injector's factory. Every onStart asks that view model to load with forceRefresh,
 * running a PolicyTextLoader built over the same view model. render ignores every
 * ItemSelectedHandler state, so loading never changes this screen's views.
 */
package hu.renvolio.android.ui.notifications

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import co.zsmb.rainbowcake.base.RainbowCakeFragment

import notificationsmodel.ItemSelectedHandler
import app.privacy.text.PolicyTextLoader
import app.privacy.text.PolicyViewModel

import hu.renvolio.android.EonApplication
import hu.renvolio.android.R

class NotificationsFragment : RainbowCakeFragment<ItemSelectedHandler, PolicyViewModel>() {

    override fun getViewResource(): Int = R.layout.fragment_notifications

    /**
     * Throws when the fragment is detached (no context) or the application is not an
     * EonApplication.
     */
    override fun provideViewModel(): PolicyViewModel =
        (this.context?.applicationContext as? EonApplication)
            ?.injector
            ?.viewModelFactory()
            ?.let { factory ->
                ViewModelProvider(this, factory).get(PolicyViewModel::class.java)
            }
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")

    override fun render(viewState: ItemSelectedHandler) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // onStart runs each time the fragment becomes visible again, so with forceRefresh set the
        // load repeats on every return to this screen.
        viewModel.load(forceRefresh = true) { PolicyTextLoader(viewModel).load() }
    }
}
