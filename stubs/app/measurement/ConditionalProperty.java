// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

public class ConditionalProperty {
    public static ValueSupplier valueSupplier;
    public static class ValueSupplier { public Object get() { return null; } }
}
