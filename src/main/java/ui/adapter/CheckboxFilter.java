/*
 * A three-argument predicate that tells whether an item is a SingleCheckboxPresentationModel. It
 * requires a non-null item list and a Number position, but only the item's type decides the
 * result.
 */
package ui.adapter;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CheckboxFilter extends Lambda implements kotlin.jvm.functions.Function3
{

    @Override
    public final Object invoke(Object item, Object items, Object position) {
        List itemList = (List)items;
        ((Number)position).intValue();
        Intrinsics.checkNotNullParameter(itemList, "<anonymous parameter 1>");
        return item instanceof SingleCheckboxPresentationModel;
    }

    public CheckboxFilter(int arity)
    {
        super(arity);
    }

    /**
     * Shared instance of arity 3, matching the three arguments that invoke takes.
     */
    public static final CheckboxFilter CHECKBOX_FILTER = new CheckboxFilter(3);
}
