// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

public abstract class JobRunner extends android.content.Context {
    public static <R> R finishJob(Object... a) { return null; }
}
