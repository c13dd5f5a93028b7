package app.inputs;

import android.view.View;
import android.view.ViewGroup;

import g8.j_2;
import g8.k_2;

/**
 * Stateless shared instance. It inflates the layout id into the parent's context. The false flag
 * leaves attaching the view to the caller.
 */
public final class ViewInflater extends k_2 implements f8.c_2 {
    public static final ViewInflater INSTANCE = new ViewInflater(2);

    public ViewInflater(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object parent, Object layoutId) {
        ViewGroup viewGroup = (ViewGroup) parent;
        // layoutId must be a Number; any other type fails at the cast.
        View view = u4.a_2.b(viewGroup, "parent", ((Number) layoutId).intValue(), viewGroup, false);
        j_2.b(view, "LayoutInflater.from(pare\u2026          false\n        )");
        return view;
    }
}
