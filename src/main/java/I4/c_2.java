/*
 * Bundles an int with a three-argument, a one-argument and a two-argument Kotlin function. The
 * constructor rejects null functions with an exception naming the parameter, so every built
 * instance has all four public final fields set, and they are never reassigned here.
 */
package I4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 extends H4.a_2 {

    /**
     * Copied unchanged; the constructor applies no range check to it.
     */
    public final int a;
    public final Function3 b;
    public final Function1 c;
    public final Function2 d;

    /**
     * Stores an int with three objects; each object argument passes through Intrinsics.checkNotNullParameter, named,
     * before being stored.
     */
    public c_2(final int a, final Function3 on, Function1 initializerBlock, Function2 layoutInflater) {
        Intrinsics.checkNotNullParameter(on, "on");
        Intrinsics.checkNotNullParameter(initializerBlock, "initializerBlock");
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");

        this.a = a;
        this.b = on;
        this.c = initializerBlock;
        this.d = layoutInflater;
    }
}
