package bratalor;

/**
 * Base of the states of the installment billing screen.
 */
public abstract class BrataLorViewState {
}
