// Compile-only stand-in for a library internal used by a merged class's library case.
package recreation;

public class RecreateHelper {
    public static Class<?> activityClass;
    public static java.lang.reflect.Method invokeMethod;
    public static java.lang.reflect.Field pauseField;
    public static java.lang.reflect.Field resumeField;
    public static java.lang.reflect.Field activityField;
    public static java.lang.reflect.Field activityTokenField;
    public static android.os.Handler handler;
}
