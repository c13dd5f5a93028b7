// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package binder;

public class ProxyBase {
    public static <R> R obtainData(Object... a) { return null; }
    public static <R> R transact(Object... a) { return null; }
}
