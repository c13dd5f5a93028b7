// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package com.google.android.gms.common.api.internal;

import connection.ClientConnectionState;
import java.util.Set;
public class y_2 {
    public static ClientConnectionState j;
    public static Finisher i;
    public static Set g;
    public static class Finisher { public void l() {} }
}
