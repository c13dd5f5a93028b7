/*
 * Single shared completed state, compared by identity since equals is not overridden.
 */
package app.addressautocomplete;

public final class CompletedState extends AddressAutocompleteState {
    public static final CompletedState INSTANCE = new CompletedState();
}
