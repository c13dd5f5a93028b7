/*
 * Single shared state instance; handleResult sets it for cancelled or empty results.
 */
package app.premise.selector;

public final class HiddenState extends PremiseViewState {
    public static final HiddenState INSTANCE = new HiddenState();
}
