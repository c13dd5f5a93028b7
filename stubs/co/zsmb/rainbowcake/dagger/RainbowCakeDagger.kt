// Stand-in for RainbowCake's Dagger helpers (co.zsmb:rainbow-cake-dagger), which Maven Central does
// not serve: only the members this app calls, written from its callers.
package co.zsmb.rainbowcake.dagger

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import co.zsmb.rainbowcake.base.RainbowCakeActivity
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import co.zsmb.rainbowcake.base.ViewModelScope

/** The object graph's entry point for view models. */
interface RainbowCakeComponent {
    fun viewModelFactory(): ViewModelProvider.Factory
}

/** An Application that holds the object graph. */
abstract class RainbowCakeApplication : Application() {
    abstract val injector: RainbowCakeComponent
}

fun factoryOf(app: Any?): ViewModelProvider.Factory =
    (app as? RainbowCakeApplication)?.injector?.viewModelFactory()
        ?: throw IllegalStateException(
            "InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication"
        )

/** The fragment's view model from the application's factory, kept in the given scope. */
inline fun <F : RainbowCakeFragment<VS, VM>, VS : Any, reified VM : RainbowCakeViewModel<VS>> F.getViewModelFromFactory(
    scope: ViewModelScope = ViewModelScope.Default
): VM {
    val factory = factoryOf(requireContext().applicationContext)
    return when (scope) {
        ViewModelScope.Default -> ViewModelProvider(this, factory).get(VM::class.java)
        ViewModelScope.ParentFragment -> ViewModelProvider(
            parentFragment ?: throw IllegalStateException("No parent Fragment"), factory
        ).get(VM::class.java)
        ViewModelScope.Activity -> ViewModelProvider(requireActivity(), factory).get(VM::class.java)
    }
}

/** The activity's view model from the application's factory. */
inline fun <A : RainbowCakeActivity<VS, VM>, VS : Any, reified VM : RainbowCakeViewModel<VS>> A.getViewModelFromFactory(): VM =
    ViewModelProvider(this, factoryOf(applicationContext)).get(VM::class.java)
