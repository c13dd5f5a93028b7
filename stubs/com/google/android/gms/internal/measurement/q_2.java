// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package com.google.android.gms.internal.measurement;

public class q_2 {
    public static <R> R c(Object... a) { return null; }
    public static <R> R a(Object... a) { return null; }
    public static Object c;
}
