// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package O4;

public class t_2 {
    public static <R> R f(Object... a) { return null; }
    public static Object S;
    public static Object c;
}
