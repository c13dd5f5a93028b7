/*
 * Maps a list of domain Premise objects to PremiseItem view entries, keeping their order and
 * making one entry per premise.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

import premises.PremiseItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import hu.renvolio.android.domain.model.Premise;


import java.util.ArrayList;
import java.util.List;

public final class RendaZaToEntriesMapper extends Lambda implements Function1 {
    public static final RendaZaToEntriesMapper INSTANCE = new RendaZaToEntriesMapper(1);

    public RendaZaToEntriesMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object premises) {
        List<Premise> list = (List<Premise>) premises;
        // A null list throws here; an empty list yields an empty ArrayList.
        Intrinsics.checkNotNullParameter(list, "it");
        Iterable<Premise> iterable = list;
        // Presizes to the source size when the input is a Collection, and to 10 otherwise.
        List<PremiseItem> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Premise premise : iterable) {
            // Copies each premise's id, type and address into the new entry.
            arrayList.add(new PremiseItem(premise.getPremiseId(), premise.getType(), premise.getAddress(), 32));
        }
        return arrayList;
    }
}
