package garnelia;

import g8.k_2;

public final class ItemTypeMatcher extends k_2 implements f8.d_2 {
    public static final ItemTypeMatcher INSTANCE = new ItemTypeMatcher(3);

    @Override
    public final Object f(Object item, Object items, Object position) {
        return item instanceof EBillPremiseModel;
    }

    public ItemTypeMatcher(int arity) {
        super(arity);
    }
}
