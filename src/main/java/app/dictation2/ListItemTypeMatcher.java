/*
 * Predicates over dictation list items: each shared instance takes an item, the item list and a
 * position, and answers whether the item is one specific DictationListItem subtype. matcherIndex
 * picks the subtype, with 0 to 3 mapping to the dictation, meter, empty and next-dictation states
 * and every other value to PremiseHeaderState.
 */
package app.dictation2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ListItemTypeMatcher extends Lambda implements Function3 {
    public static final ListItemTypeMatcher isDictationItem = new ListItemTypeMatcher(3, 0);

    public static final ListItemTypeMatcher isMeterItem = new ListItemTypeMatcher(3, 1);

    public static final ListItemTypeMatcher isEmptyStateItem = new ListItemTypeMatcher(3, 2);

    public static final ListItemTypeMatcher isNextDictationItem = new ListItemTypeMatcher(3, 3);

    public static final ListItemTypeMatcher isPremiseHeaderItem = new ListItemTypeMatcher(3, 4);

    public final int matcherIndex;

    public ListItemTypeMatcher(int arity, int matcherIndex) {
        super(arity);
        this.matcherIndex = matcherIndex;
    }

    /**
     * The list must be non-null and the position is ignored; a null item yields false, since
     * instanceof fails on null, and the result comes back as a boxed Boolean.
     */
    @Override
    public final Object invoke(Object item, Object items, Object position) {
        int matcherIndex = this.matcherIndex;
        List list = (List) items;
        switch (matcherIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
                return item instanceof DictationViewState;
            case 1:
                Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
                return item instanceof MeterState;
            case 2:
                Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
                return item instanceof EmptyDictationState;
            case 3:
                Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
                return item instanceof NextDictationState;
            default:
                Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
                return item instanceof PremiseHeaderState;
        }
    }

}
