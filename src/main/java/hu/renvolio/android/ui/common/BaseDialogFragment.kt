/*
 * Serves as a base for dialogs backed by a RainbowCake view model. onCreate obtains the view model
 * from the subclass, onCreateView inflates the subclass's layout, and onViewCreated observes the
 * view model's state and passes each non-null state to render. Subclasses supply the view model,
 * layout id and rendering. getViewModelFromFactory resolves a view model through the application's
 * injected factory.
 */
package hu.renvolio.android.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import co.zsmb.rainbowcake.base.ViewModelScope
import hu.renvolio.android.EonApplication

abstract class BaseDialogFragment<VS : Any, VM : RainbowCakeViewModel<VS>> : DialogFragment() {
    /**
     * Set in onCreate, so it is available to render and to any code running from onViewCreated
     * onward.
     */
    lateinit var viewModel: VM

    abstract fun provideViewModel(): VM
    abstract fun getViewResource(): Int
    abstract fun render(viewState: VS)

    inline fun <reified F : BaseDialogFragment<VS, VM>, VS : Any, reified VM : RainbowCakeViewModel<VS>> F.getViewModelFromFactory(
        scope: ViewModelScope = ViewModelScope.Default
    ): VM {
        // Throws when the application is not an EonApplication or its injector is null, and needs
        // the dialog to be attached to a context.
        val viewModelFactory = (requireContext().applicationContext as? EonApplication)?.injector?.viewModelFactory()
            ?: throw IllegalStateException(
                "InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication"
            )
        // Default resolves the view model against this dialog, ParentFragment against its parent
        // fragment (and throws without one), and Activity against the hosting activity.
        return when (scope) {
            ViewModelScope.Default -> ViewModelProvider(this, viewModelFactory).get(VM::class.java)
            ViewModelScope.ParentFragment -> {
                val targetFragment = this@BaseDialogFragment.parentFragment ?: throw IllegalStateException("No parent Fragment")
                ViewModelProvider(targetFragment, viewModelFactory).get(VM::class.java)
            }
            ViewModelScope.Activity -> ViewModelProvider(requireActivity(), viewModelFactory).get(VM::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView and onViewCreated, which depend on viewModel being set.
        viewModel = provideViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getViewResource(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to the dialog's current view, so
        // it stops when that view is destroyed and starts again for the next one.
        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            if (viewState != null) {
                render(viewState)
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to one-shot events.
     */
    open fun onEvent(event: OneShotEvent) {
    }
}
