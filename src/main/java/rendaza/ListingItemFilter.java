/*
 * Decides whether an item belongs to this delegate: it returns true only for a
 * PremisePresentationModel. The list and position are used only to check that the list is
 * non-null.
 */
package rendaza;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

import java.util.List;

import ui.premise.PremisePresentationModel;

public final class ListingItemFilter extends Lambda implements Function3 {

    public static final ListingItemFilter INSTANCE = new ListingItemFilter(3);

    public ListingItemFilter(int i10) {
        super(i10);
    }

    // Accepts only premise items
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
        return Boolean.valueOf(obj instanceof PremisePresentationModel);
    }
}
