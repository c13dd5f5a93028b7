// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package com.google.android.gms.internal.measurement;

public class T_2 {
    public static <R> R e(Object... a) { return null; }
    public static <R> R k(Object... a) { return null; }
    public static <R> R h(Object... a) { return null; }
    public static boolean c;
    public static Object b;
}
