// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package com.google.android.gms.common.api;

public class f_2 {
    public static com.google.android.gms.common.api.f_2 b(Object... a) { return null; }
    public <R> R continueWith(Object... a) { return null; }
}
