/*
 * Shared stateless MenuAction singleton that adds no behaviour of its own.
 */
package app.login.flow;

public final class NoOpMenuAction extends MenuAction {
    public static final NoOpMenuAction INSTANCE = new NoOpMenuAction();

    public NoOpMenuAction() {
    }
}
