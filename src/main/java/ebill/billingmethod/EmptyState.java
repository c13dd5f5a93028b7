/*
 * Shared ContentViewState with no fields; every use refers to the same INSTANCE.
 */
package ebill.billingmethod;

public final class EmptyState extends ContentViewState {
    public static final EmptyState INSTANCE = new EmptyState();
}
