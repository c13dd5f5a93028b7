// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package camerasupport;

import menu.MenuCallback;
public class BitmapDecoder implements Runnable {
    public BitmapDecoder(Object... a) {}
    public static MenuCallback callback;
    public void run() {}
}
