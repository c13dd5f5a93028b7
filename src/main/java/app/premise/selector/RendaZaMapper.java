/*
 * Function that turns a list of Premise into a list of PremiseItem in the same order, copying the
 * id, type and address of each premise.
 */
package app.premise.selector;

import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.domain.model.Premise;

import java.util.ArrayList;
import java.util.List;

import premises.PremiseItem;

public final class RendaZaMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RendaZaMapper INSTANCE = new RendaZaMapper(1);

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "it");
        Iterable iterable = (Iterable) list;
        // Capacity is the input size when the input is a Collection and 10 otherwise; an empty
        // input yields an empty list.
        ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Premise premise : (Iterable<Premise>) iterable) {
            items.add(new PremiseItem(premise.getPremiseId(), premise.getType(), premise.getAddress(), 32));
        }
        return items;
    }

    public RendaZaMapper(int arity) {
        super(arity);
    }
}
