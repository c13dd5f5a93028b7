package app.premise.selector;

public final class NetworkErrorState extends PremiseViewState {
    /**
     * A single shared instance, used when the result is a network error.
     */
    public static final NetworkErrorState INSTANCE = new NetworkErrorState();
}
