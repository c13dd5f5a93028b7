/*
 * No-argument function object that calls ZenteToFragmentActions.run on its fragment and returns
 * Unit.
 */
package app.dictation3;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment;

import kotlin.Unit;

public final class ZenteToStartAction extends Lambda implements Function0 {

    /**
     * Set at construction. The index picks a switch branch in invoke.
     */
    public final int index;
    public final ZenteToFragment fragment;

    public ZenteToStartAction(ZenteToFragment zenteToFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = zenteToFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every branch makes the same call with the same fragment, so the index does not change
        // the result.
        switch (this.index) {
            case 0:
                ZenteToFragmentActions.run(this.fragment);
                return unit;
            case 1:
                ZenteToFragmentActions.run(this.fragment);
                return unit;
            default:
                ZenteToFragmentActions.run(this.fragment);
                return unit;
        }
    }
}
