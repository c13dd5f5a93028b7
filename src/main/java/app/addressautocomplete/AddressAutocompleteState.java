package app.addressautocomplete;

/**
 * View states of the address autocomplete screen.
 */
public abstract class AddressAutocompleteState {
}
