package addressautocomplete

// The address picker's states and selection step under the names its fragment imports them by.

typealias ViewState = app.addressautocomplete.AddressAutocompleteState
typealias SuggestionSelection = app.addressautocomplete.AddressSelectionHandler
