// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package checks;

public class NullChecks {
    public static boolean areEqual(Object... a) { return false; }
    public static <R> R checkParameterNotNull(Object... a) { return null; }
    public static <R> R throwNpe(Object... a) { return null; }
    public static <R> R checkValueNotNull(Object... a) { return null; }
    public static <R> R checkExpressionNotNull(Object... a) { return null; }
}
