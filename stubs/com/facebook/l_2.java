// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package com.facebook;

public class l_2 {
    public <R> R a(Object... a) { return null; }
}
