/*
 * Loading state as a single INSTANCE; without its own equals, only that object equals it.
 */
package app.addressautocomplete;

public final class LoadingState extends AddressAutocompleteState {
    public static final LoadingState INSTANCE = new LoadingState();
}
