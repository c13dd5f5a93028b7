package app.installment.edit;

import g8.j_2;
import g8.k_2;

import java.util.List;

/**
 * Three-argument predicate that matches an item purely by type, returning true only for an
 * EditBrataLorModel.
 */
public final class EditBillingModelMatcher extends k_2 implements f8.d_2 {
    public static final EditBillingModelMatcher INSTANCE = new EditBillingModelMatcher(3);

    public EditBillingModelMatcher(int arity) {
        super(arity);
    }

    @Override
    public Object f(Object o, Object o2, Object o3) {
        List items = (List) o2;
        ((Number) o3).intValue();
        j_2.g(items, "<anonymous parameter 1>");
        // The list and position are read but never change the result.
        return o instanceof EditBrataLorModel;
    }
}
