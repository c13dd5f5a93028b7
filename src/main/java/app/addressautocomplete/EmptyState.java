/*
 * One shared instance stands for the empty state; compare it by reference.
 */
package app.addressautocomplete;

public final class EmptyState extends AddressAutocompleteState {
    public static final EmptyState INSTANCE = new EmptyState();
}
