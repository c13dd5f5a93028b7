package app.addressautocomplete

import hu.renvolio.android.domain.model.Address

class AddressResolver(
    private val viewModel: ProfileAddressViewModel,
    private val type: AddressAutocompleteType,
    private val address: Address,
    private val endType: AddressAutocompleteType
) {
    /**
     * Always asks for the full-screen layout, so the placeholder gets false.
     */
    suspend fun resolve() {
        viewModel.loadAddressData(type, address, endType, true)
    }
}
