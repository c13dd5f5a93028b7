package ui.binding;

import java.util.List;

public final class PremiseGroupPredicate extends g8.k_2 implements f8.d_2 {
    public static final PremiseGroupPredicate INSTANCE = new PremiseGroupPredicate(3);

    public PremiseGroupPredicate(int i) {
        super(i);
    }

    /**
     * Matches only PremiseGroupPresentationModel items. The list and int arguments are cast but
     * otherwise ignored, so a non-Number third argument throws ClassCastException.
     */
    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        List<Object> list = (List) obj2;
        ((Number) obj3).intValue();
        g8.j_2.g(list, "<anonymous parameter 1>");
        return obj instanceof PremiseGroupPresentationModel;
    }
}
