// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package recycler;

public class ItemDiffCallback {
    public static <R> R areItemsTheSame(Object... a) { return null; }
    public static <R> R areContentsTheSame(Object... a) { return null; }
}
