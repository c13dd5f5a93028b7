package app.billing.installment;

import android.view.View;
import android.view.ViewGroup;

import barcode.encode.ViewBindingHelper;

import f8.c_2;

import g8.j_2;
import g8.k_2;

public final class ParentLayoutInflater extends k_2 implements c_2 {
    public static final ParentLayoutInflater INSTANCE = new ParentLayoutInflater(2);

    public ParentLayoutInflater(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object parent, Object layoutId) {
        // Expects a ViewGroup parent and a Number layout id. Any other argument types fail here
        // with a ClassCastException before inflation.
        ViewGroup viewGroup = (ViewGroup) parent;
        View view = ViewBindingHelper.inflate(viewGroup, "parent", ((Number) layoutId).intValue(), viewGroup, false);
        j_2.b(view, "LayoutInflater.from(pare\u2026          false\n        )");
        return view;
    }
}
