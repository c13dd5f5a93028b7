// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package delegate;

public class ToolbarWrapper {
    public static <R> R closeMenu(Object... a) { return null; }
    public android.view.Window window;
}
