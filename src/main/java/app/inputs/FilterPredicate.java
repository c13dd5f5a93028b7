package app.inputs;

import g8.j_2;
import g8.k_2;

import java.util.List;

/**
 * Accepts only IdItem entries. The list and position arguments are cast but do not affect the
 * result.
 */
public final class FilterPredicate extends k_2 implements f8.d_2 {
    /**
     * One shared stateless instance with arity 3.
     */
    public static final FilterPredicate INSTANCE = new FilterPredicate(3);

    public FilterPredicate(int arity) {
        super(arity);
    }

    @Override
    public final Object f(Object item, Object items, Object position) {
        List list = (List) items;
        ((Number) position).intValue();
        j_2.g(list, "<anonymous parameter 1>");
        return Boolean.valueOf(item instanceof IdItem);
    }
}
