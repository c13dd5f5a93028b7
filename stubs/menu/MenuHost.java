// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package menu;

import android.os.Handler;
import java.util.List;
public class MenuHost {
    public static Handler handler;
    public static List<MenuEntry> showingMenus;
}
