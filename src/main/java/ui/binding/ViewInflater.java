package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import barcode.encode.ViewBindingHelper;

public final class ViewInflater extends g8.k_2 implements f8.c_2 {
    public static final ViewInflater INSTANCE = new ViewInflater(2);

    public ViewInflater(int i) {
        super(i);
    }

    /**
     * The second argument must be a Number. Its int value is passed to ViewBindingHelper.inflate
     * together with parent and false.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewGroup parent = (ViewGroup) obj;

        View inflate = ViewBindingHelper.inflate(parent, "parent", ((Number) obj2).intValue(), parent, false);

        g8.j_2.b(inflate, "LayoutInflater.from(pare…          false\n        )");
        return inflate;
    }
}
