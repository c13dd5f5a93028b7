/*
 * Inflates a layout resource into a new view using the parent's context and layout params, without
 * attaching it to the parent. The arguments must be a ViewGroup and an Integer layout id.
 */
package app.ebill.accounts;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BankAccountViewInflater extends Lambda implements Function2 {

    public static final BankAccountViewInflater instance = new BankAccountViewInflater(2);

    public BankAccountViewInflater(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object parent, Object layoutId) {
        return android.view.LayoutInflater.from(((ViewGroup) parent).getContext()).inflate((int) layoutId, (ViewGroup) parent, false);
    }
}
