/*
 * Builds a lookup table at class load, indexed by EBill.BillingMethod ordinal: PAPER_BASED_BILL
 * maps to 1, E_BILL to 2 and any other constant to 0. Each assignment catches NoSuchFieldError, so
 * a constant missing at run time leaves its slot at 0 instead of failing class initialisation.
 */
package ebill.billingmethod;

import hu.renvolio.android.domain.model.EBill;

public abstract class BillingMethodSwitchMap {
    public static final int[] $SwitchMap$hu$eon$android$domain$model$EBill$BillingMethod;

    static {
        int[] iArr = new int[EBill.BillingMethod.values().length];
        try {
            iArr[EBill.BillingMethod.PAPER_BASED_BILL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EBill.BillingMethod.E_BILL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$hu$eon$android$domain$model$EBill$BillingMethod = iArr;
    }
}
