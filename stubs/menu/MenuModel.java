// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package menu;

public abstract class MenuModel implements android.view.Menu {
    public static menu.MenuModel getRootMenu(Object... a) { return null; }
    public void close(boolean allMenusAreClosing) {}
}
