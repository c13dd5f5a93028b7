// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package parcel;

public class ParcelWriter {
    public static <R> R writeBinder(Object... a) { return null; }
    public static <R> R writeParcelable(Object... a) { return null; }
}
