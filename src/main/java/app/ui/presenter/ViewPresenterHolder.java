/*
 * Holds a logger named after the class, plus view and navigator references that start null.
 */
package app.ui.presenter;

public final class ViewPresenterHolder implements PresenterContract {
    public static final M4.b_2 logger = M4.b_2.a(ViewPresenterHolder.class.getSimpleName());
    public i5.a_2 view = null;
    public h5.a_2 navigator = null;
}
