// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

import android.content.Context;
public class MeasurementRuntime {
    public static <R> R requireInit(Object... a) { return null; }
    public static <R> R requireNonNull(Object... a) { return null; }
    public static boolean isEnabled(Object... a) { return false; }
    public static <R> R requireReady(Object... a) { return null; }
    public static ServiceLogger logger;
    public static AppLogger appLogger;
    public static MeasurementUtils utils;
    public static PreferenceStore store;
    public static Config config;
    public static ServiceBridge bridge;
    public static android.content.Context context;
    public static EventFormatter formatter;
    public static class Config { public boolean isFlagEnabled(Object... a) { return false; } }
}
