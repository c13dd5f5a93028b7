/*
 * Three-argument predicate that answers by the item's type only. The list and position are checked
 * and then ignored.
 */
package app.customerservice;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

// Tells whether an item in the list belongs to the customer service delegate.
public final class ReadyItemMatcher extends Lambda implements Function3 {
    public static final ReadyItemMatcher INSTANCE = new ReadyItemMatcher(3);

    @Override
    public final Object invoke(Object item, Object items, Object position) {
        List list = (List) items;
        ((Number) position).intValue();
        Intrinsics.checkParameterIsNotNull(list, "<anonymous parameter 1>");
        // Matches ReadyState and any other CustomerServiceState subclass; a null item gives false.
        return Boolean.valueOf(item instanceof CustomerServiceState);
    }

    public ReadyItemMatcher(int i) {
        super(i);
    }
}
