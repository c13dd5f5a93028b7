/*
 * Three-argument predicate that reports whether an item is a PartnerViewPresentationModel.
 */
package partner.model;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PartnerMatcher extends Lambda implements Function3 {
    public static final PartnerMatcher INSTANCE = new PartnerMatcher(3);

    public PartnerMatcher(int arity) {
        super(arity);
    }

    @Override // f8.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The list must be non-null and the third argument must unbox as a Number, although
        // neither one affects the answer.
        List items = (List) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(items, "<anonymous parameter 1>");
        return Boolean.valueOf(obj instanceof PartnerViewPresentationModel);
    }
}
