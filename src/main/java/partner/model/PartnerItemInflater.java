/*
 * Two-argument function that inflates a layout resource into a new view for a parent view group,
 * using the parent's context.
 */
package partner.model;

import android.view.View;
import android.view.ViewGroup;

import android.view.LayoutInflater;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PartnerItemInflater extends Lambda implements Function2 {
    public static final PartnerItemInflater INSTANCE = new PartnerItemInflater(2);

    public PartnerItemInflater(int arity) {
        super(arity);
    }

    @Override // f8.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewGroup parent = (ViewGroup) obj;
        // attachToRoot is false, so the view gets the parent's layout parameters but is left for
        // the caller to add. The second argument must be a Number holding the layout id.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(((Number) obj2).intValue(), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026          false\n        )");
        return inflate;
    }
}
