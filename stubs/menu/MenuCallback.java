// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package menu;

public interface MenuCallback {
    Object owner = null;
    void onMenuClosed(menu.MenuModel menu, boolean allMenusAreClosing);
    boolean onSubMenuSelected(menu.MenuModel subMenu);
}
