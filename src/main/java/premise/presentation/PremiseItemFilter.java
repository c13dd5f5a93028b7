/*
 * A three-argument predicate that returns true only when the item argument is a
 * PhotoDicationPremiseModel. The list argument is only null-checked and the position is only
 * unboxed, so neither affects the result.
 */
package premise.presentation;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PremiseItemFilter extends Lambda implements Function3 {

    public static final PremiseItemFilter INSTANCE = new PremiseItemFilter(3);

    public PremiseItemFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkParameterIsNotNull(list, "<anonymous parameter 1>");
        return Boolean.valueOf(obj instanceof PhotoDicationPremiseModel);
    }
}
