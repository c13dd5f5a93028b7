// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

public class MeasurementUtils {
    public static <R> R parseCampaignParams(Object... a) { return null; }
    public static <R> R checkValue(Object... a) { return null; }
    public static <R> R putValue(Object... a) { return null; }
    public static <R> R createEvent(Object... a) { return null; }
}
