/*
 * Kotlin Function3 predicate that matches a list item by its type alone; the list and position
 * arguments take no part in the answer.
 */
package app.billing.adapter;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class BannerItemMatcher extends Lambda implements Function3 {
    public static final BannerItemMatcher INSTANCE = new BannerItemMatcher(3);

    public BannerItemMatcher(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object item, Object items, Object position) {
        List list = (List) items;
        ((Number) position).intValue();
        // The list must still be non-null, or this check throws.
        Intrinsics.checkParameterIsNotNull(list, "<anonymous parameter 1>");
        // For example, a BannerItems with an empty banners list still matches, and any other item
        // type does not.
        return Boolean.valueOf(item instanceof BannerItems);
    }
}
