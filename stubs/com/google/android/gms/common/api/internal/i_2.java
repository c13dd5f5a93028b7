// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package com.google.android.gms.common.api.internal;

public interface i_2 {
    default <R> R j(Object... a) { return null; }
    void i(Object apiClient, Object taskSource);
    void j(Object locationSource);
}
