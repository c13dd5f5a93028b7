// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package widget;

import menu.MenuCallback;
public class PopupMenuHelper {
    public static MenuCallback callback;
    public static Object menu;
    public int openSubMenuId;
}
