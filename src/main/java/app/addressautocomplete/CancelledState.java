/*
 * Shared cancelled state; equals is not overridden, so equality is by identity.
 */
package app.addressautocomplete;

public final class CancelledState extends AddressAutocompleteState {
    public static final CancelledState INSTANCE = new CancelledState();
}
