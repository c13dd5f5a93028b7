package app.premise.selector;

public final class PremiseSelectionDoneState extends PremiseViewState {
    /**
     * A single shared instance, used for HTTP errors and generic error results.
     */
    public static final PremiseSelectionDoneState INSTANCE = new PremiseSelectionDoneState();
}
