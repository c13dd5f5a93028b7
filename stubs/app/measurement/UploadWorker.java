// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

public class UploadWorker {
    public static <R> R openConnection(Object... a) { return null; }
    public static <R> R readResponse(Object... a) { return null; }
    public static Executor zzp(Object... a) { return null; }
    public static Object app;
    public static class Executor { public void execute(Object... a) {} }
}
