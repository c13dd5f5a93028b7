/*
 * A three-argument predicate that returns true only when the item argument is an InfoDialogItem.
 * The list argument is only null-checked and the position is only unboxed; a null item gives
 * false.
 */
package ebill.delegates;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class InfoDialogItemFilter extends Lambda implements Function3 {

    public static final InfoDialogItemFilter INSTANCE = new InfoDialogItemFilter(3);

    public InfoDialogItemFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkParameterIsNotNull(list, "<anonymous parameter 1>");
        return Boolean.valueOf(obj instanceof InfoDialogItem);
    }
}
