/*
 * Re-checks connectivity into isAvailable of a loaded editor state; any other state is left
 * untouched.
 */
package billing.installment

import extensions.isInternetAvailable

suspend fun refreshState(editorViewModel: BrataLorEditorViewModel) {
    val currentEditorViewModel = editorViewModel.viewState as? BrataLorEditorLoadedState
        ?: return
    editorViewModel.viewState = currentEditorViewModel.copy(
        isAvailable = isInternetAvailable()
    )
}
