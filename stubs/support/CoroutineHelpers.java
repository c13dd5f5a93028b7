// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package support;

public class CoroutineHelpers {
    public static kotlin.coroutines.Continuation<Object> intercept(Object... a) { return null; }
}
