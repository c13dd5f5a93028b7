package app.premise.selector;

/** What the premise selector shows: initial, loading, the premises, or an empty or error state. */
public abstract class PremiseViewState {
}
