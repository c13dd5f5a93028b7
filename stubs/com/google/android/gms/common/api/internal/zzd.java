// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;
public class zzd {
    public static int zza(Object... a) { return 0; }
    public static android.os.Bundle zzb(Object... a) { return null; }
}
