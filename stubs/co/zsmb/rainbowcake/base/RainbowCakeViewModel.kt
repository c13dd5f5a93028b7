// Stand-in for RainbowCake (co.zsmb:rainbow-cake-core), which Maven Central does not serve: only the
// members this app calls, written from its callers.
package co.zsmb.rainbowcake.base

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Holds a view state for its view and runs the screen's work in coroutines on the main thread.
 * View states go out through [state]; one-shot events through [events] and [queuedEvents].
 */
abstract class RainbowCakeViewModel<VS : Any>(initialState: VS) : ViewModel() {

    private val mutableState = MutableLiveData<VS>(initialState)

    /** The current view state, observed by the view. */
    val state: LiveData<VS> get() = mutableState

    var viewState: VS
        get() = mutableState.value!!
        set(value) {
            if (Looper.myLooper() == Looper.getMainLooper()) mutableState.value = value else mutableState.postValue(value)
        }

    /** Each posted event, wrapped so that it is handled once. */
    val events = MutableLiveData<EventHolder>()

    /** Queued events not yet handled, in order. */
    val queuedEvents = MutableLiveData<ArrayDeque<QueuedOneShotEvent>>(ArrayDeque())

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var blockingJob: Job? = null

    /**
     * Runs [block] on the main thread. A blocking call made while an earlier blocking one still runs
     * is dropped, and the running job is returned.
     */
    fun execute(blocking: Boolean = false, block: suspend CoroutineScope.() -> Unit): Job {
        if (blocking) {
            blockingJob?.let { if (it.isActive) return it }
        }
        val job = scope.launch(block = block)
        if (blocking) blockingJob = job
        return job
    }

    fun executeNonBlocking(block: suspend CoroutineScope.() -> Unit): Job = execute(false, block)

    fun postEvent(event: OneShotEvent) {
        onMain { events.value = EventHolder(event) }
    }

    fun postQueuedEvent(event: QueuedOneShotEvent) {
        onMain {
            queuedEvents.value!!.addLast(event)
            queuedEvents.value = queuedEvents.value
        }
    }

    private fun onMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else scope.launch { action() }
    }

    override fun onCleared() {
        scope.cancel()
    }

    /** An event and whether a view has handled it. */
    class EventHolder(val event: OneShotEvent) {
        var handled = false
    }
}

/** The older name of [RainbowCakeViewModel]. */
abstract class BaseViewModel<VS : Any>(initialState: VS) : RainbowCakeViewModel<VS>(initialState)
