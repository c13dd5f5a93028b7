package app.billing3;

/**
 * Base of the states of the e-bill screen.
 */
public abstract class ViewState {
}
