/*
 * Wraps one call of loadAddressData as a suspend lambda with a CoroutineScope receiver so the view
 * model's launch extension can run it; the given scope is ignored and the full-screen flag is
 * always passed as true.
 */
package app.addressautocomplete

import hu.renvolio.android.domain.model.Address
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AddressResolver(
    private val viewModel: ProfileAddressViewModel,
    private val type: AddressAutocompleteType,
    private val address: Address,
    private val endType: AddressAutocompleteType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = resolve()

    suspend fun resolve() {
        viewModel.loadAddressData(type, address, endType, true)
    }
}

/** Starts a step of the picker (loading suggestions, taking a selection) on the view model. */
fun ProfileAddressViewModel.launch(blocking: Boolean, block: suspend CoroutineScope.() -> Unit) = execute(blocking, block)
