package I4;

import f8.Function2;
import f8.b_2;
import f8.d_2;

import g8.Intrinsics;

public final class c_2 extends H4.a_2 {

    public final int a;
    public final d_2 b;
    public final b_2 c;
    public final Function2 d;

    /**
     * Stores an int with three objects; each object argument passes through Intrinsics.g, named,
     * before being stored.
     */
    public c_2(final int a, final d_2 on, b_2 initializerBlock, Function2 layoutInflater) {
        Intrinsics.g(on, "on");
        Intrinsics.g(initializerBlock, "initializerBlock");
        Intrinsics.g(layoutInflater, "layoutInflater");

        this.a = a;
        this.b = on;
        this.c = initializerBlock;
        this.d = layoutInflater;
    }
}
