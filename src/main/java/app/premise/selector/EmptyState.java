/*
 * Single shared state instance; handleResult sets it for a NoBillsResult.
 */
package app.premise.selector;

public final class EmptyState extends PremiseViewState {
    public static final EmptyState INSTANCE = new EmptyState();
}
