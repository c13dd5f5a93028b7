package rendaza;

import g8.Intrinsics;
import g8.Lambda;

import f8.d_2;

import java.util.List;

import ui.premise.PremisePresentationModel;

public final class ListingItemFilter extends Lambda implements d_2 {

    /**
     * Stateless, so one shared instance serves every list.
     */
    public static final ListingItemFilter INSTANCE = new ListingItemFilter(3);

    public ListingItemFilter(int i10) {
        super(i10);
    }

    // Accepts only premise items
    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        List list = (List) obj2;
        ((Number) obj3).intValue();
        Intrinsics.g(list, "<anonymous parameter 1>");
        return Boolean.valueOf(obj instanceof PremisePresentationModel);
    }
}
