package partner.model;

import android.view.View;
import android.view.ViewGroup;

import barcode.encode.ViewBindingHelper;
import f8.Function2;
import g8.Intrinsics;
import g8.Lambda;

/**
 * Builds one list row from the parent ViewGroup and a layout id, returning the inflated View.
 */
public final class PartnerItemInflater extends Lambda implements Function2 {
    public static final PartnerItemInflater INSTANCE = new PartnerItemInflater(2);

    public PartnerItemInflater(int arity) {
        super(arity);
    }

    @Override // f8.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewGroup parent = (ViewGroup) obj;
        // The layout id arrives boxed as a Number, so any numeric type is accepted.
        View inflate = ViewBindingHelper.inflate(parent, "parent", ((Number) obj2).intValue(), parent, false);
        Intrinsics.b(inflate, "LayoutInflater.from(pare\u2026          false\n        )");
        return inflate;
    }
}
