// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package messaging;

public class CapturedPicture {
    public static int rotation;
    public static Object data;
    public static Object format;
}
