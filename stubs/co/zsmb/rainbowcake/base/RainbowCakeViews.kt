// Stand-in for RainbowCake (co.zsmb:rainbow-cake-core), which Maven Central does not serve: only the
// members this app calls, written from its callers.
package co.zsmb.rainbowcake.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Where a view model lives: the view itself, its parent fragment, or its activity. */
sealed class ViewModelScope {
    object Default : ViewModelScope()
    object ParentFragment : ViewModelScope()
    object Activity : ViewModelScope()
}

/** Sends the view model's states to render and its events to onEvent while owner is started. */
internal fun <VS : Any> RainbowCakeViewModel<VS>.observe(
    owner: LifecycleOwner,
    render: (VS) -> Unit,
    onEvent: (OneShotEvent) -> Unit,
) {
    state.observe(owner, Observer { render(it) })
    events.observe(owner, Observer { holder ->
        if (holder != null && !holder.handled) {
            holder.handled = true
            onEvent(holder.event)
        }
    })
    queuedEvents.observe(owner, Observer { queue ->
        while (queue.isNotEmpty()) onEvent(queue.removeFirst())
    })
}

/** A fragment with a view model: it inflates getViewResource and renders each view state. */
abstract class RainbowCakeFragment<VS : Any, VM : RainbowCakeViewModel<VS>> : Fragment() {

    lateinit var viewModel: VM

    abstract fun provideViewModel(): VM

    abstract fun getViewResource(): Int

    abstract fun render(viewState: VS)

    open fun onEvent(event: OneShotEvent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = provideViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getViewResource(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observe(viewLifecycleOwner, { render(it) }, { onEvent(it) })
    }
}

/** An activity with a view model; the subclass sets its content view after super.onCreate. */
abstract class RainbowCakeActivity<VS : Any, VM : RainbowCakeViewModel<VS>> : AppCompatActivity() {

    lateinit var viewModel: VM

    abstract fun provideViewModel(): VM

    abstract fun render(viewState: VS)

    open fun onEvent(event: OneShotEvent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = provideViewModel()
        viewModel.observe(this, { render(it) }, { onEvent(it) })
    }
}
