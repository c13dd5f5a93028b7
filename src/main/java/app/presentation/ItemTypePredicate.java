/*
 * A Kotlin three-argument predicate, shared through INSTANCE, that answers whether an item is an
 * EBillPropertyPresentationModel.
 */
package app.presentation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemTypePredicate extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final ItemTypePredicate INSTANCE = new ItemTypePredicate(3);

    public ItemTypePredicate(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The list and the int are checked but otherwise unused: a non-List or non-Number argument
        // throws ClassCastException, and a null list fails the null check.
        List list = (List) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
        return Boolean.valueOf(obj instanceof EBillPropertyPresentationModel);
    }

}
