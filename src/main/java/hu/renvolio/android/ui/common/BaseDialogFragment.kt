package hu.renvolio.android.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.O_2
import co.zsmb.rainbowcake.base.e_2
import co.zsmb.rainbowcake.base.k_2
import co.zsmb.rainbowcake.base.l_2
import co.zsmb.rainbowcake.base.m_2
import co.zsmb.rainbowcake.base.n
import co.zsmb.rainbowcake.base.o_2
import hu.renvolio.android.EonApplication

/**
 * Subclasses supply the view model, the layout and render. View states reach render only while the
 * view exists.
 */
abstract class BaseDialogFragment<VS : Any, VM : k_2> : DialogFragment() {
    lateinit var viewModel: VM

    abstract fun provideViewModel(): VM
    abstract fun getViewResource(): Int
    abstract fun render(viewState: VS)

    inline fun <reified F : BaseDialogFragment<VS, VM>, VS : Any, reified VM : k_2> F.getViewModelFromFactory(
        scope: o_2 = m_2
    ): VM {
        // Throws unless the application is an EonApplication with an injector.
        val viewModelFactory = (requireContext().applicationContext as? EonApplication)?.injector?.viewModelFactory()
            ?: throw IllegalStateException(
                "InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication"
            )
        // m_2 resolves the view model against this dialog, n against its parent fragment (and
        // throws without one), and l_2 against the hosting activity.
        return when (scope) {
            m_2 -> O_2.h(this, viewModelFactory).get(VM::class.java)
            is n -> {
                val targetFragment = this@BaseDialogFragment.parentFragment ?: throw IllegalStateException("No parent Fragment")
                O_2.h(targetFragment, viewModelFactory).get(VM::class.java)
            }
            is l_2 -> O_2.i(requireActivity(), viewModelFactory).get(VM::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created in onCreate, before any view exists, so provideViewModel must
        // not touch views.
        viewModel = provideViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getViewResource(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so observation stops with the view. Null states are
        // skipped.
        viewModel.e.e(viewLifecycleOwner) { viewState ->
            if (viewState != null) {
                render(viewState)
            }
        }
    }

    open fun onEvent(event: e_2) {
    }
}
