package hu.renvolio.android.ui.main

import app.login.flow.ContentViewState
import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The main screen's own start-up work (the session's login, which ends with a partner-change notice to
 * the current screen, and its check) has ended and the partners are known. Under load it can end after
 * the screen below has its answers, and a tap made before then is dropped or undone, so tests that tap
 * on the main screen wait for it first.
 */
fun MainActivity.startedUp(): Boolean {
    val scope = RainbowCakeViewModel::class.java.getDeclaredField("scope").apply { isAccessible = true }.get(viewModel) as CoroutineScope
    return viewModel.state.value is ContentViewState && scope.coroutineContext[Job]!!.children.none { it.isActive }
}
