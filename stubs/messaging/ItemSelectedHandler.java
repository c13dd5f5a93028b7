// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package messaging;

import java.util.Map;
public class ItemSelectedHandler {
    public static <R> R fail(Object... a) { return null; }
    public static <R> R checkIdle(Object... a) { return null; }
    public static Object messenger;
    public static Object state;
    public static java.util.Map pendingRequests;
    public static class Client { public Object executor; }
    public Client client;
}
