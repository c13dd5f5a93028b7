package garnelia;

import android.view.View;
import android.view.ViewGroup;

import barcode.encode.ViewBindingHelper;
import g8.k_2;

public final class ParentViewInflater extends k_2 implements f8.c_2 {
    public static final ParentViewInflater INSTANCE = new ParentViewInflater(2);

    @Override
    public final Object invoke(Object parentView, Object layoutId) {
        ViewGroup parent = (ViewGroup) parentView;
        // Inflates layoutId into parent without attaching it; layoutId must be a Number or the
        // cast fails.
        View view = ViewBindingHelper.inflate(parent, "parent", ((Number) layoutId).intValue(), parent, false);
        return view;
    }

    public ParentViewInflater(int arity) {
        super(arity);
    }
}
