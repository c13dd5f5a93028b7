// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package O4;

import camerasupport.Logger;
public class t_2 {
    public static <R> R f(Object... a) { return null; }
    public static camerasupport.Logger S;
    public static EngineCallback c;
    public static class EngineCallback { public void dispatchError(Object... a) {} }
}
