/*
 * Stateless three-argument predicate that returns true only for EBillPremiseModel items; the list
 * and position arguments are ignored.
 */
package garnelia;

import kotlin.jvm.internal.Lambda;

public final class ItemTypeMatcher extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final ItemTypeMatcher INSTANCE = new ItemTypeMatcher(3);

    @Override
    public final Object invoke(Object item, Object items, Object position) {
        return item instanceof EBillPremiseModel;
    }

    public ItemTypeMatcher(int arity) {
        super(arity);
    }
}
