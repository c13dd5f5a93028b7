// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package com.google.android.gms.common.api.internal;

public class LifecycleCallback {
    public static <R> R onCreate(Object... a) { return null; }
    public static <R> R onStart(Object... a) { return null; }
    public static <R> R onResume(Object... a) { return null; }
    public static <R> R onStop(Object... a) { return null; }
    public static <R> R onDestroy(Object... a) { return null; }
}
