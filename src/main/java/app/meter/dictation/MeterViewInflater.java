/*
 * Inflates a layout resource id into a new view using the parent's context and layout params,
 * without attaching it to the parent. The arguments must be a ViewGroup and an Integer.
 */
package app.meter.dictation;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MeterViewInflater extends Lambda implements Function2 {

    public static final MeterViewInflater instance = new MeterViewInflater(2);

    public MeterViewInflater(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object parent, Object layoutId) {
        return LayoutInflater.from(((ViewGroup) parent).getContext()).inflate((int) layoutId, (ViewGroup) parent, false);
    }
}
