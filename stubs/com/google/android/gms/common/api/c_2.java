// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package com.google.android.gms.common.api;

public class c_2 {
    public static <R> R m(Object... a) { return null; }
    public static <R> R j(Object... a) { return null; }
    public static <R> R b(Object... a) { return null; }
    public static <R> R e(Object... a) { return null; }
    public static <R> R a(Object... a) { return null; }
}
