// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package connection;

import app.measurement.IMeasurementService;
public class ClientConnectionState {
    public static <R> R reportFailure(Object... a) { return null; }
    public static Object apiKey;
    public static Object manager;
    public static boolean ready;
    public static IMeasurementService client;
    public static Object accountAccessor;
    public static Object scopes;
}
