// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package markers;

import java.util.Map;
public class MarkerLayer {
    public static java.util.Map markers;
}
