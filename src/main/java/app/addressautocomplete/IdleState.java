/*
 * Idle state kept as one shared instance with identity equality.
 */
package app.addressautocomplete;

public final class IdleState extends AddressAutocompleteState {
    public static final IdleState INSTANCE = new IdleState();
}
