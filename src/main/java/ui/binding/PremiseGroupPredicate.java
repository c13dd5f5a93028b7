/*
 * Tells whether a list item is a premise group model. The list and position arguments are checked
 * and unboxed but do not change the result.
 */
package ui.binding;

import java.util.List;

public final class PremiseGroupPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final PremiseGroupPredicate INSTANCE = new PremiseGroupPredicate(3);

    public PremiseGroupPredicate(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List<Object> list = (List) obj2;
        ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
        return obj instanceof PremiseGroupPresentationModel;
    }
}
