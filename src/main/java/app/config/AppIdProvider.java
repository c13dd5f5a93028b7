/*
 * A zero-argument Kotlin function object whose shared INSTANCE returns the same fixed identifier
 * string on every call.
 */
package app.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppIdProvider extends Lambda implements Function0 {

    public static final AppIdProvider INSTANCE = new AppIdProvider(0);

    public AppIdProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return "com.example.android.support";
    }
}
