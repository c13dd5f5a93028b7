// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.model;

public class Assertions {
    public static <R> R checkNotNull(Object... a) { return null; }
    public static <R> R checkArgument(Object... a) { return null; }
}
