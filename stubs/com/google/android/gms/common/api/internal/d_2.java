// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package com.google.android.gms.common.api.internal;

import java.util.Map;
public class d_2 {
    public static java.util.Map k;
}
