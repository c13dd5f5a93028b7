// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package common;

public class ArgumentChecks {
    public static <R> R requireNotEmpty(Object... a) { return null; }
}
