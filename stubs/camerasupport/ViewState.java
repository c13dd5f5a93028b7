// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package camerasupport;

public class ViewState {
    public static camerasupport.Logger logger;
    public static Object cameraView;
}
