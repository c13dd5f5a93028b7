// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package recycler;

public class ListLayoutManager {
    public static <R> R childAt(Object... a) { return null; }
    public static <R> R childCount(Object... a) { return null; }
    public static int paddingRight(Object... a) { return 0; }
    public int width;
}
