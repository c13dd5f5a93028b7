// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package viewsupport;

import java.util.WeakHashMap;
public class ViewCompatHelper {
    public static WeakHashMap trackedViews;
}
