package ui.adapter;

import f8.d_2;
import g8.Intrinsics;
import g8.Lambda;

import java.util.List;

/**
 * Accepts only SingleCheckboxPresentationModel items. The list and the position never affect the
 * result.
 */
public final class CheckboxFilter extends Lambda implements d_2
{

    @Override
    public final Object f(Object item, Object items, Object position) {
        List itemList = (List)items;
        ((Number)position).intValue();
        Intrinsics.g(itemList, "<anonymous parameter 1>");
        return item instanceof SingleCheckboxPresentationModel;
    }

    public CheckboxFilter(int arity)
    {
        super(arity);
    }

    public static final CheckboxFilter CHECKBOX_FILTER = new CheckboxFilter(3);
}
