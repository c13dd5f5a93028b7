// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package X4;

public class c_2 {
    public <R> R a(Object... a) { return null; }
    public <R> R b(Object... a) { return null; }
}
