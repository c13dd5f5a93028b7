package app.login.flow;

/**
 * An action the drawer menu hands to the main screen; NoOpMenuAction is the one that does nothing.
 */
public abstract class MenuAction {
}
