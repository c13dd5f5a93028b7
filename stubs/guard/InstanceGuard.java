// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package guard;

public class InstanceGuard {
    public static <R> R handle(Object... a) { return null; }
    public static java.util.Set flagged;
}
