// Reads the lifecycle stage and saved state of the real play-services-basement zzd for
// app/dispatch2/DispatchTask's replay case: zzd keeps them in private fields (zzc, zzd) behind
// synthetic accessors that javac cannot call, so they are read by reflection.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public final class SupportLifecycleState {
    private SupportLifecycleState() {}

    public static int zza(zzd host) { return (Integer) field(host, "zzc"); }

    public static Bundle zzb(zzd host) { return (Bundle) field(host, "zzd"); }

    private static Object field(zzd host, String name) {
        try {
            java.lang.reflect.Field f = zzd.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(host);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
