package app.installment.edit;

import android.view.View;
import android.view.ViewGroup;

import g8.j_2;
import g8.k_2;

public final class InflateItemView extends k_2 implements f8.c_2 {
    public static final InflateItemView INSTANCE = new InflateItemView(2);

    public InflateItemView(int arity) {
        super(arity);
    }

    /**
     * Expects the parent ViewGroup first and a layout resource id second; any other argument types
     * fail the casts with ClassCastException.
     */
    @Override
    public Object invoke(Object parent, Object integer) {
        ViewGroup parent2 = (ViewGroup) parent;
        int layoutResId = ((Number) integer).intValue();
        View inflate = u4.a_2.b(parent2, "parent", layoutResId, parent2, false);

        j_2.b(inflate, "LayoutInflater.from(pare…          false\n        )");
        return inflate;
    }
}
