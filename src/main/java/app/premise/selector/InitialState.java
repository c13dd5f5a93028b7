/*
 * Single shared state instance the view model starts in before any load.
 */
package app.premise.selector;

public final class InitialState extends PremiseViewState {
    public static final InitialState INSTANCE = new InitialState();
}
