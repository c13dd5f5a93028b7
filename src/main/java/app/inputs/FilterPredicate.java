/*
 * Predicate with a single shared INSTANCE that accepts an item only when it is an IdItem. It takes
 * the item, the whole list and a position, but decides from the item alone.
 */
package app.inputs;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class FilterPredicate extends Lambda<Boolean> implements Function3<Object, List, Integer, Boolean> {
    public static final FilterPredicate INSTANCE = new FilterPredicate(3);

    public FilterPredicate(int arity) {
        super(arity);
    }

    @Override
    public final Boolean invoke(Object item, List items, Integer position) {
        List list = (List) items;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
        // A null item is not an instance of IdItem, so it yields false.
        return Boolean.valueOf(item instanceof IdItem);
    }
}
