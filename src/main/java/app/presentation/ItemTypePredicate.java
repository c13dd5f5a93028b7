package app.presentation;

import f8.d_2;

import g8.Intrinsics;
import g8.Lambda;

import java.util.List;

/**
 * Matches only EBillPropertyPresentationModel items, whatever the list or position.
 */
public final class ItemTypePredicate extends Lambda implements d_2 {
    public static final ItemTypePredicate INSTANCE = new ItemTypePredicate(3);

    public ItemTypePredicate(int arity) {
        super(arity);
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        List list = (List) obj2;
        ((Number) obj3).intValue();
        Intrinsics.g(list, "<anonymous parameter 1>");
        return Boolean.valueOf(obj instanceof EBillPropertyPresentationModel);
    }

}
