// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package common;

public class Preconditions {
    public static <R> R checkNotEmpty(Object... a) { return null; }
    public static <R> R checkNotNull(Object... a) { return null; }
}
