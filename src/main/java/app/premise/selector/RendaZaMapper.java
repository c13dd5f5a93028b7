package app.premise.selector;

import hu.renvolio.android.domain.model.Premise;

import java.util.ArrayList;
import java.util.List;

import premises.PremiseItem;

public final class RendaZaMapper extends g8.k_2 implements f8.b_2 {
    /**
     * A stateless shared instance; arity 1 matches invoke's single argument.
     */
    public static final RendaZaMapper INSTANCE = new RendaZaMapper(1);

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        g8.j_2.f(list, "it");
        Iterable iterable = (Iterable) list;
        ArrayList items = new ArrayList<>(U7.l_2.i(iterable));
        for (Premise premise : (Iterable<Premise>) iterable) {
            // Makes one item per premise in input order, so an empty list gives an empty list; 32
            // is passed through unchanged.
            items.add(new PremiseItem(premise.getPremiseId(), premise.getType(), premise.getAddress(), 32));
        }
        return items;
    }

    public RendaZaMapper(int arity) {
        super(arity);
    }
}
