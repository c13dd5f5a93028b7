/*
 * Matches list items that are EBillBankAccountItem instances and ignores the other two arguments.
 * The single shared instance holds no state, so it can be reused.
 */
package app.ebill.accounts;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class BankAccountSelectedPredicate extends Lambda implements Function3 {

    public static final BankAccountSelectedPredicate instance = new BankAccountSelectedPredicate(3);

    public BankAccountSelectedPredicate(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object item, Object ignored, Object ignored2) {
        return item instanceof EBillBankAccountItem;
    }
}
